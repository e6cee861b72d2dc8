package com.meltarix.portal.android.mail.tracking;

public final class R {
    private R() {
    }

}
