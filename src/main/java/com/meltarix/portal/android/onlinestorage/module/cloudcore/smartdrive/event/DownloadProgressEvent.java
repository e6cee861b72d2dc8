package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

/**
 * Posted on the EventBus for each step of a download, so screens showing it can follow; the
 * result code tells the step.
 */
public class DownloadProgressEvent {

    public static final int RESULT_STARTED = 1;
    public static final int RESULT_PROGRESS = 2;
    public static final int RESULT_SUCCESS = 3;
    public static final int RESULT_ERROR = 4;
    public static final int RESULT_CANCELLED = 5;
    public static final int RESULT_CACHE_HIT = 6;

    private final int resultCode;
    private final String idInTable;
    private final int progress;

    public DownloadProgressEvent(int resultCode, String idInTable, int progress) {
        this.resultCode = resultCode;
        this.idInTable = idInTable;
        this.progress = progress;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * The id of the download in the download queue (or the id of a one-off download).
     */
    public String getIdInTable() {
        return idInTable;
    }

    /**
     * Percent done; meaningful for {@link #RESULT_PROGRESS}.
     */
    public int getProgress() {
        return progress;
    }
}
