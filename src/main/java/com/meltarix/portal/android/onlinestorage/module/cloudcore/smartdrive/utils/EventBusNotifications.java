package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.UploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands transfer steps on to the screens through the EventBus: download steps as
 * {@link DownloadProgressEvent}, upload steps as sticky {@link UploadProgressEvent} (so a queue
 * screen opened later still sees the latest progress).
 */
public class EventBusNotifications implements SmartDriveNotifications {

    @Override
    public void notifyDownloadCacheHit(String idInTable) {
        post(DownloadProgressEvent.RESULT_CACHE_HIT, idInTable, 100);
    }

    @Override
    public void notifyDownloadStart(String idInTable, long fileSize, String fileName) {
        post(DownloadProgressEvent.RESULT_STARTED, idInTable, 0);
    }

    @Override
    public void notifyDownloadProgress(String idInTable, int progress, String fileName, String resKey, long fileSize) {
        post(DownloadProgressEvent.RESULT_PROGRESS, idInTable, progress);
    }

    @Override
    public void notifyDownloadCancelled(String idInTable, String fileName) {
        post(DownloadProgressEvent.RESULT_CANCELLED, idInTable, 0);
    }

    @Override
    public void notifyDownloadError(String idInTable, String fileName) {
        post(DownloadProgressEvent.RESULT_ERROR, idInTable, 0);
    }

    @Override
    public void notifyDownloadSuccess(String idInTable) {
        post(DownloadProgressEvent.RESULT_SUCCESS, idInTable, 100);
    }

    @Override
    public void notifyUploadStart(long fileSize, String fileName, String idInTable) {
        EventBus.getDefault().postSticky(
                new UploadProgressEvent(UploadProgressEvent.RESULT_FILE_COPYING_STARTED, idInTable, 0));
    }

    @Override
    public void notifyUploadProgress(int progress, String fileName, String resKey, String idInTable, long fileSize,
                                     boolean isAutomatic) {
        EventBus.getDefault().postSticky(new UploadProgressEvent(UploadProgressEvent.RESULT_PROGRESS, idInTable, progress));
    }

    @Override
    public void notifyUploadCancelled(String fileName) {
        // The queue screens learn about cancelled uploads from the queue itself.
    }

    @Override
    public void notifyUploadSuccess() {
        // The queue screens learn about finished uploads from the queue itself.
    }

    private void post(int resultCode, String idInTable, int progress) {
        EventBus.getDefault().post(new DownloadProgressEvent(resultCode, idInTable, progress));
    }
}
