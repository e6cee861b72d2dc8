package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

/**
 * Listener of the transfers of the storage service: each upload and download reports its start,
 * progress (in percent) and end to the listeners it was given.
 */
public interface SmartDriveNotifications {

    void notifyDownloadCacheHit(String idInTable);

    void notifyDownloadStart(String idInTable, long fileSize, String fileName);

    void notifyDownloadProgress(String idInTable, int progress, String fileName, String resKey, long fileSize);

    void notifyDownloadCancelled(String idInTable, String fileName);

    void notifyDownloadError(String idInTable, String fileName);

    void notifyDownloadSuccess(String idInTable);

    void notifyUploadStart(long fileSize, String fileName, String idInTable);

    void notifyUploadProgress(int progress, String fileName, String resKey, String idInTable, long fileSize, boolean isAutomatic);

    void notifyUploadCancelled(String fileName);

    void notifyUploadSuccess();
}
