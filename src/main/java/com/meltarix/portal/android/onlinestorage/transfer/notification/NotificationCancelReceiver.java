/*
 * Dismisses a notification when a broadcast carries both a notification ID and an account ID.
 * onReceive reads the two extras and cancels that notification through NotificationManagerProxy,
 * using the account's value as the tag. If either extra is missing, it only logs an error and
 * cancels nothing.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import timber.log.Timber;

public class NotificationCancelReceiver extends BroadcastReceiver {

    /**
     * QuotaNotificationBuilder sets this action on its dismiss intent, but onReceive never checks
     * the action itself.
     */
    public static final String CANCEL_ACTION = "com.meltarix.portal.android.onlinestorage.CANCEL_ACTION";
    public static final String NOTIFICATION_ACCOUNT_ID = "NOTIFICATION_ACCOUNT_ID";
    public static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(NOTIFICATION_KEY) && intent.hasExtra(NOTIFICATION_ACCOUNT_ID)) {
            int notificationId = intent.getExtras().getInt(NOTIFICATION_KEY);
            AccountId accountId = intent.getExtras().getParcelable(NOTIFICATION_ACCOUNT_ID);
            NotificationManagerProxy notificationManager = new NotificationManagerProxy(context);
            notificationManager.cancel(accountId.getValue(), notificationId);
        } else {
            Timber.e("Called NotificationCancelReceiver without notification key extra.");
        }
    }
}
