package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

/**
 * Posted (sticky) on the EventBus for each step of an upload: the copy of the file into the upload
 * cache starting, then the progress of sending it.
 */
public class UploadProgressEvent {

    public static final int RESULT_FILE_COPYING_STARTED = 10;
    public static final int RESULT_PROGRESS = 11;

    private final int resultCode;
    private final String idInTable;
    private final int progress;

    public UploadProgressEvent(int resultCode, String idInTable, int progress) {
        this.resultCode = resultCode;
        this.idInTable = idInTable;
        this.progress = progress;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * The id of the upload in the upload queue.
     */
    public String getIdInTable() {
        return idInTable;
    }

    public int getProgress() {
        return progress;
    }
}
