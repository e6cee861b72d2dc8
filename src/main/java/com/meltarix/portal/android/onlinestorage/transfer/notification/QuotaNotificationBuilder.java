/*
 * Shows and cancels a high-priority notification that warns an account its storage space is
 * running out. showQuotaUpsellingNotification builds the title from the percentage of space left.
 * It attaches a tap intent and an upgrade button, both opening AccountInfoActivity, plus a dismiss
 * button that broadcasts to NotificationCancelReceiver. It then posts the notification with the
 * account's value as tag and the fixed UPSELLING_NOTIFICATION_ID, and reports a tracking event.
 * cancelNotifications and the dismiss receiver use that same tag and ID to remove it.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;

import dagger.Reusable;

/**
 * Builds an upselling notification.
 */
@Reusable
public class QuotaNotificationBuilder {

    /**
     * The notification ID.
     */
    public static final int UPSELLING_NOTIFICATION_ID = 1346;

    /**
     * Both activity PendingIntents use request code 124, and the dismiss broadcast uses 124 + 1 =
     * 125.
     */
    private static final int UPSELLING_PENDING_INTENT_ID = 124;
    private static final int CANCEL_PENDING_INTENT_ID = UPSELLING_PENDING_INTENT_ID + 1;

    private final Context context;
    private final FileNotificationManager fileNotificationManager;
    private final NotificationManagerProxy notificationManagerProxy;
    private final Tracker tracker;
    private final UpsellingLabelBuilder upsellingLabelBuilder;

    public QuotaNotificationBuilder(final Context context,
                                    FileNotificationManager fileNotificationManager,
                                    NotificationManagerProxy notificationManagerProxy,
                                    Tracker tracker,
                                    UpsellingLabelBuilder upsellingLabelBuilder) {
        this.context = context;
        this.fileNotificationManager = fileNotificationManager;
        this.notificationManagerProxy = notificationManagerProxy;
        this.tracker = tracker;
        this.upsellingLabelBuilder = upsellingLabelBuilder;
    }

    public void showQuotaUpsellingNotification(final AccountId accountId, final int percentageOfSpaceLeft) {

        // The percentage both selects the plural form and is inserted as text, so 15 selects the
        // form for 15 and shows "15%".
        final String title = context.getResources().getQuantityString(R.plurals.cloud_notification_storage_space_running_out_title,
                percentageOfSpaceLeft, percentageOfSpaceLeft + "%");

        final String message = context.getResources().getString(R.string.cloud_notification_storage_space_running_out_text);

        // Auto-cancel is off, so tapping the notification leaves it visible; it goes away through
        // the dismiss action or cancelNotifications.
        Notification notification = fileNotificationManager.getFileNotificationBuilder()
                .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(createUpsellingPendingIntent(accountId, "UPGRADE_STORAGE_NOTIFICATION"))
                .addAction(R.drawable.cloud_ic_notification_add_shopping_cart,
                        context.getString(R.string.cloud_notification_storage_space_running_out_button),
                        createUpsellingPendingIntent(accountId, "UPGRADE_STORAGE_BUTTON"))
                .addAction(R.drawable.cloud_ic_action_close,
                        context.getString(R.string.cloud_notification_storage_space_running_out_button2),
                        createDismissPendingIntent(accountId))
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        // The tag is the account's value, so accounts sharing the fixed ID still get separate
        // notifications.
        notificationManagerProxy.notify(accountId.getValue(), UPSELLING_NOTIFICATION_ID, notification);

        tracker.callTracker(TrackerSection.UPSELLING_NOTIFICATION,
                upsellingLabelBuilder.build(context.getString(R.string.cloud_ott_upsell_campaign_notifications)));
    }

    /**
     * Both upselling intents share a request code and target activity and differ only in their
     * action strings. Because PendingIntent matching compares actions, each gets its own
     * PendingIntent instead of one replacing the other's extras under FLAG_UPDATE_CURRENT.
     */
    private PendingIntent createUpsellingPendingIntent(final AccountId accountId, final String distinctAction) {
        Intent intent = AccountInfoActivity.getLaunchIntent(context, accountId, true);
        intent.setAction(distinctAction);
        return PendingIntent.getActivity(context, UPSELLING_PENDING_INTENT_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Fills in both extras that NotificationCancelReceiver requires; without either one, the
     * receiver only logs an error.
     */
    private PendingIntent createDismissPendingIntent(final AccountId accountId) {
        Intent intent = new Intent(context, NotificationCancelReceiver.class);
        intent.setAction(NotificationCancelReceiver.CANCEL_ACTION);
        intent.putExtra(NotificationCancelReceiver.NOTIFICATION_ACCOUNT_ID, accountId);
        intent.putExtra(NotificationCancelReceiver.NOTIFICATION_KEY, UPSELLING_NOTIFICATION_ID);
        return PendingIntent.getBroadcast(context, CANCEL_PENDING_INTENT_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Uses the same tag and ID as the notify call, so it removes only this account's quota
     * notification.
     */
    public void cancelNotifications(final AccountId accountId) {
        notificationManagerProxy.cancel(accountId.getValue(), UPSELLING_NOTIFICATION_ID);
    }
}
