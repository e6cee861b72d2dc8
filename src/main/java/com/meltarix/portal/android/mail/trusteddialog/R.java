package com.meltarix.portal.android.mail.trusteddialog;

public final class R {

    private R() {
    }
}
