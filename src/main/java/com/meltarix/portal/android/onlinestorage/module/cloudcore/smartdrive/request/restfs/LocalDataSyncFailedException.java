/*
 * Checked exception type, declared by syncLocalDB methods such as the one in
 * UpdateResourceNameOperation; each of its four constructors forwards message and cause unchanged
 * to Exception.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

public class LocalDataSyncFailedException extends Exception {
    public LocalDataSyncFailedException() {
        super();
    }

    public LocalDataSyncFailedException(String detailMessage) {
        super(detailMessage);
    }

    public LocalDataSyncFailedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public LocalDataSyncFailedException(Throwable throwable) {
        super(throwable);
    }
}
