/*
 * Creates the notification channel for file operations and builds notifications that post to it.
 * The constructor keeps the given Context, and every method reads strings, colours and system
 * services through it. `createChannel` registers the channel under `GENERIC_CHANNEL_ID` and
 * deletes the channel kept under the legacy ID. `getFileNotificationBuilder` returns a builder
 * bound to that same channel ID with the default colour set. `buildBackgroundInfoNotification`
 * starts from that builder and returns a finished, persistent low-priority notification.
 */
package com.meltarix.portal.android.onlinestorage.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;

public class FileNotificationManager {

    /**
     * These notification IDs are public so other code can post, update or cancel notifications
     * under them. The ten values are all different, so notifications posted under different
     * constants do not replace each other.
     */
    public static final int UPLOAD_NOTIFICATION_ID = 1337;
    public static final int DOWNLOAD_NOTIFICATION_ID = 1339;
    public static final int AUTOUPLOAD_NOTIFICATION_ID = 1341;
    public static final int QUEUE_NOTIFICATION_ID = 2339;
    public static final int DOWNLOAD_SUCCESS_NOTIFICATION_ID = 1342;
    public static final int UPLOAD_SUCCESS_NOTIFICATION_ID = 1343;
    public static final int UPLOAD_ERROR_NOTIFICATION_ID = 1345;
    public static final int DOWNLOAD_ERROR_NOTIFICATION_ID = 1344;
    public static final int UPLOAD_PAUSED_NOTIFICATION_ID = 1346;
    public static final int DOWNLOAD_PAUSED_NOTIFICATION_ID = 1347;

    private static final String GENERIC_CHANNEL_ID = "CloudDefaultChannelId";

    private static final String LEGACY_GENERIC_CHANNEL_ID = "DefaultChannelId";

    private final Context context;

    public FileNotificationManager(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Create cloud channel for file operations.
     */
    public void createChannel() {
        NotificationManagerProxy notificationManager = new NotificationManagerProxy(context);

        // The channel name is a format string that gets the branded app name as its argument.
        String channelTitle =
                context.getString(R.string.cloud_notification_channel_name, context.getString(R.string.cloud_app_name_branded));

        NotificationChannel notificationChannel =
                new NotificationChannel(GENERIC_CHANNEL_ID, channelTitle, NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription(context.getString(R.string.cloud_file_notification_channel_description));
        // Passing null for the sound makes the channel silent. Together with the next lines,
        // notifications on this channel make no sound, vibration, light or launcher badge.
        notificationChannel.setSound(null, null);
        notificationChannel.enableVibration(false);
        notificationChannel.enableLights(false);
        notificationChannel.setShowBadge(false);

        // replace the legacy channel with the current one
        notificationManager.deleteNotificationChannel(LEGACY_GENERIC_CHANNEL_ID);
        // If a channel with this ID already exists, Android keeps the sound, vibration and
        // importance settings the user chose. Only the name and description are updated, so later
        // changes to those settings in this code do not reach devices that already have the
        // channel.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Build an ongoing, low priority notification with the given title and text.
     */
    public Notification buildBackgroundInfoNotification(String title, String text) {
        // The notification inherits the channel ID and colour from the shared builder.
        NotificationCompat.Builder notificationBuilder = getFileNotificationBuilder();
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        notificationBuilder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        // Ongoing together with no auto-cancel means the user cannot swipe the notification away
        // and tapping it does not dismiss it. It stays until the code that posted it cancels it.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(false);
        return notificationBuilder.build();
    }

    public NotificationCompat.Builder getFileNotificationBuilder() {
        // On Android 8 and later, a notification whose channel ID has not been registered is not
        // shown, so `createChannel` must run before anything built here is posted.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, GENERIC_CHANNEL_ID);
        notificationBuilder.setColor(context.getResources().getColor(R.color.cloud_default_notification_color));
        return notificationBuilder;
    }
}
