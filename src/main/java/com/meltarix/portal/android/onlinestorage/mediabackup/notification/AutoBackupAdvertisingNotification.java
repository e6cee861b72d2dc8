/*
 * Posts a high-priority notification that invites the user to turn on automatic photo backup,
 * shows the given thumbnail as its large icon, and then records a view event with the tracker.
 * Tapping the body or the first action opens the auto-upload settings screen on a back stack built
 * by TaskStackBuilder. The second action, and swiping the notification away, both send a dismiss
 * intent to NotificationIntentHandlingService. That service cancels the notification by the id
 * extra and records the dismiss event.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;

public class AutoBackupAdvertisingNotification {

    /**
     * Sent as the tracker campaign and as an extra on the settings intent.
     * NotificationIntentHandlingService tracks the dismiss event with the same literal, so the two
     * must stay equal.
     */
    private static final String TRACKER_CAMPAIGN_ID = "PhotoUploadNotification";
    /**
     * Serves as the posted notification id, the request code of both pending intents, and the id
     * extra that the dismiss handler cancels.
     */
    public static final int NOTIFICATION_ID = 12327;

    protected final Context context;

    private final NotificationManagerProxy notificationManagerProxy;
    private final Tracker tracker;

    public AutoBackupAdvertisingNotification(@NonNull Context context, @NonNull Tracker tracker, @NonNull NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.tracker = tracker;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    /**
     * Takes the builder from the shared file notification manager, posts the notification, and
     * only then tracks the view. The body text goes in twice, plain and in BigTextStyle, so the
     * expanded view shows all of it. With auto-cancel off, a tap leaves the notification in place;
     * the dismiss action or a swipe removes it.
     */
    public void showNotification(Bitmap thumbnailToShow) {
        String contentText = context.getString(R.string.cloud_autobackup_notification_text);
        Notification notification =
                ComponentProvider.getApplicationComponent().getFileNotificationManager().getFileNotificationBuilder()
                        .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                        .setContentTitle(context.getString(R.string.cloud_autobackup_notification_title))
                        .setContentText(contentText)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                        .setLargeIcon(thumbnailToShow)
                        .addAction(R.drawable.cloud_ic_action_settings, context.getString(R.string.cloud_autobackup_notification_yes), createSettingsPendingIntent())
                        .addAction(R.drawable.cloud_ic_action_close, context.getString(R.string.cloud_autobackup_notification_no), createDismissPendingIntent())
                        .setContentIntent(createSettingsPendingIntent())
                        .setDeleteIntent(createDismissPendingIntent())
                        .setAutoCancel(false)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .build();
        notificationManagerProxy.notify(NOTIFICATION_ID, notification);

        tracker.callTracker(TrackerSection.AUTO_UPLOAD_ADVERTISING_VIEW,
                "campaign=" + TRACKER_CAMPAIGN_ID);
    }

    /**
     * onHandleIntent matches the package-prefixed advertising-dismiss action. FLAG_UPDATE_CURRENT
     * refreshes the extras of an existing matching pending intent.
     */
    private PendingIntent createDismissPendingIntent() {
        Intent dismissIntent = new Intent(context, NotificationIntentHandlingService.class);
        dismissIntent.setAction(NotificationIntentHandlingService.getPendingIntentActionAdvertisingDismissNotification(context));
        dismissIntent.putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, NOTIFICATION_ID);

        return PendingIntent.getService(context, NOTIFICATION_ID, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * NO_HISTORY drops the settings screen once the user leaves it, and NEW_TASK is needed to
     * start it from a notification. addNextIntentWithParentStack places the declared parent
     * activities beneath it, so Back stays inside the app.
     */
    private PendingIntent createSettingsPendingIntent() {
        Intent autoUploadSettingsIntent = AutouploadPreferencesActivity.getIntent(context, null);
        autoUploadSettingsIntent.putExtra("info.layer.pcl.campaign", TRACKER_CAMPAIGN_ID);
        autoUploadSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(autoUploadSettingsIntent)
                .getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

}
