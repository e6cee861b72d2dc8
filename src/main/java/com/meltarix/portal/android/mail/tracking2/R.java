package com.meltarix.portal.android.mail.tracking2;

public final class R {

    private R() {
        // no instance
    }
}
