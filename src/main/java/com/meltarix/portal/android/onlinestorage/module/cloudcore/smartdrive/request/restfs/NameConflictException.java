/*
 * Subtype of LocalDataSyncFailedException, so any catch block for that type also receives it; each
 * constructor forwards message and cause unchanged up the chain.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

public class NameConflictException extends LocalDataSyncFailedException {
    public NameConflictException() {
        super();
    }

    public NameConflictException(String detailMessage) {
        super(detailMessage);
    }

    public NameConflictException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NameConflictException(Throwable throwable) {
        super(throwable);
    }
}
