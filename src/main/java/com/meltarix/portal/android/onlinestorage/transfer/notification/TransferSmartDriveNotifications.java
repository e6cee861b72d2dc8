/*
 * Bridges SmartDrive transfer callbacks to TransferNotificationManager by forwarding only progress
 * events; the cache-hit, start, cancel, error and success callbacks do nothing. Download progress
 * maps to type 1339, and upload progress maps to 1341 when automatic and 1337 otherwise.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

public class TransferSmartDriveNotifications implements SmartDriveNotifications {

    private final TransferNotificationManager notificationManager;

    public TransferSmartDriveNotifications(TransferNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public void notifyDownloadCacheHit(String idInTable) {
        // we do not show a notification here
    }

    @Override
    public void notifyDownloadStart(String idInTable, long fileSize, String fileName) {
    }

    /**
     * Only the progress and the file name reach the manager; the id, resource key and size are
     * dropped.
     */
    @Override
    public void notifyDownloadProgress(String idInTable, int progress, String fileName, String resKey, long fileSize) {
        notificationManager.progressChanged(1339, progress, fileName);
    }

    @Override
    public void notifyDownloadCancelled(String idInTable, String fileName) {
    }

    @Override
    public void notifyDownloadError(String idInTable, String fileName) {
    }

    @Override
    public void notifyDownloadSuccess(String idInTable) {

    }

    @Override
    public void notifyUploadStart(long fileSize, String fileName, String idInTable) {

    }

    /**
     * isAutomatic picks the type and therefore the snapshot that filters this progress: 1341 is
     * the one refreshed with autoupload true, 1337 the one refreshed with autoupload false.
     */
    @Override
    public void notifyUploadProgress(int progress, String fileName, String resKey, String idInTable, long fileSize, boolean isAutomatic) {
        if (isAutomatic) {
            notificationManager.progressChanged(1341, progress, fileName);
        } else {
            notificationManager.progressChanged(1337, progress, fileName);
        }
    }

    @Override
    public void notifyUploadCancelled(String fileName) {
    }

    @Override
    public void notifyUploadSuccess() {

    }
}
