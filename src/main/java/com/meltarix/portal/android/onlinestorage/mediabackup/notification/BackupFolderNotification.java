/*
 * Posts and cancels one notification per newly found media folder, asking whether to back it up.
 * The folder's bucket id, cast to int, is reused in four places: the notification id, the request
 * code, the data URI and the id extra. This keeps each folder's notification and pending intents
 * apart, and lets NotificationIntentHandlingService cancel the right one. Skip and Back up go to
 * that service, while tapping the body opens BackupFolderListActivity.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.module.R;

public class BackupFolderNotification {

    protected final Context context;

    private final NotificationManagerProxy notificationManagerProxy;

    BackupFolderNotification(@NonNull Context context, @NonNull NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    /**
     * The bucket id is used directly as the notification id, matching the int id used when
     * posting.
     */
    void cancelNotification(int bucketID) {
        notificationManagerProxy.cancel(bucketID);
    }

    void showNewFolderNotification(@NonNull BackupFolder backupFolder) {
        // The cast keeps only the low 32 bits of the long bucket id; the result feeds every id
        // below.
        int notificationId = (int) backupFolder.getBucketId();
        Notification notification =
                ComponentProvider.getApplicationComponent().getFileNotificationManager().getFileNotificationBuilder()
                        .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                        .setContentTitle(context.getString(R.string.cloud_notification_new_folder_found_title))
                        .setContentText(context.getString(R.string.cloud_notification_new_folder_description, backupFolder.getBucketName()))
                        .addAction(R.drawable.cloud_ic_action_cancel, context.getString(R.string.cloud_notification_new_folder_found_skip), createDismissPendingIntent(notificationId))
                        .addAction(R.drawable.cloud_ic_action_backup, context.getString(R.string.cloud_notification_new_folder_found_backup), createAddFolderPendingIntent(notificationId))
                        .setContentIntent(createContentIntent(notificationId))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .build();
        // Posting again for the same folder replaces its earlier notification rather than adding a
        // second one.
        notificationManagerProxy.notify(notificationId, notification);
    }

    /**
     * Every folder shares request code 0, so the per-bucket data URI is what keeps these pending
     * intents distinct. Without it, FLAG_UPDATE_CURRENT would overwrite one folder's extras with
     * another's. CLEAR_TOP together with SINGLE_TOP reuses a list activity that is already
     * running.
     */
    private PendingIntent createContentIntent(int bucketID) {
        Intent intent = new Intent(Intent.ACTION_VIEW, null, context, BackupFolderListActivity.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(bucketID)));
        intent.putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, bucketID);

        return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Carries the bucket id twice: once as the folder to enable and once as the notification to
     * cancel. It shares request code bucketID with the dismiss intent, which works because their
     * actions differ.
     */
    private PendingIntent createAddFolderPendingIntent(final int bucketID) {
        Intent addFolderIntent = new Intent(context, NotificationIntentHandlingService.class);
        addFolderIntent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(bucketID)));
        addFolderIntent.setAction(NotificationIntentHandlingService.getPendingIntentActionAddFolder(context));
        addFolderIntent.putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_BUCKET_ID, bucketID);
        addFolderIntent.putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, bucketID);

        return PendingIntent.getService(context, bucketID, addFolderIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Carries only the notification id, so the handler just cancels the notification and changes
     * nothing else.
     */
    private PendingIntent createDismissPendingIntent(int bucketID) {
        Intent dismissIntent = new Intent(context, NotificationIntentHandlingService.class);
        dismissIntent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(bucketID)));
        dismissIntent.setAction(NotificationIntentHandlingService.getPendingIntentActionDismissNotification(context));
        dismissIntent.putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, bucketID);

        return PendingIntent.getService(context, bucketID, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
