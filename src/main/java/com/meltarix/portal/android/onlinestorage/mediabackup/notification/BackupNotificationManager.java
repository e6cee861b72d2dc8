/*
 * Gives the rest of the app one entry point for new-folder notifications by forwarding both calls
 * to a BackupFolderNotification that it creates itself.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;

import dagger.Reusable;

@Reusable
public class BackupNotificationManager {

    private final BackupFolderNotification backupFolderNotification;

    public BackupNotificationManager(@NonNull Context context, NotificationManagerProxy notificationManagerProxy) {
        backupFolderNotification = new BackupFolderNotification(context, notificationManagerProxy);

    }

    public void cancelNotification(int notificationId) {
        backupFolderNotification.cancelNotification(notificationId);
    }

    public void showNewFolderNotification(@NonNull BackupFolder backupFolder) {
        backupFolderNotification.showNewFolderNotification(backupFolder);
    }
}
