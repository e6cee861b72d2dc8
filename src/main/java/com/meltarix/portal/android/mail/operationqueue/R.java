package com.meltarix.portal.android.mail.operationqueue;

public final class R {
    private R() {
        // prevent instances
    }
}
