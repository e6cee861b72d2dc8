package com.meltarix.portal.android.lib.util;

import timber.log.Timber;

/**
 * I/O helpers.
 */
public final class Io {

    private Io() {
    }

    /**
     * Closes the resource, if there is one; a failure to close is logged, not thrown.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Timber.w(e, "Could not close %s", closeable);
        }
    }
}
