package com.meltarix.portal.android.types;

public final class R {
    private R() {
    }
}
