/*
 * Posts a notification warning that a sync would delete many local entries for one account and
 * content provider, and opens TooManyDeletesActivity when tapped. The constructor captures the
 * authority, account and deletion count, and process reads the notification service and the
 * provider's label from the given Context. One id, built from the account and authority, keys the
 * notification and the PendingIntent request code, and is passed to the activity as an extra.
 */
package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;

import androidx.core.app.NotificationCompat;

import com.meltarix.davsync.syncservice.ui.TooManyDeletesActivity;

import org.dmfs.jems.procedure.Procedure;

public final class ShowTooManyDeletesProc implements Procedure<Context> {

    private final String authority;
    private final Account account;
    /**
     * Passed to the activity as the numSyncDeletes extra.
     */
    private final long localDeletionsCount;

    public ShowTooManyDeletesProc(String authority, Account account, long localDeletionsCount) {
        this.authority = authority;
        this.account = account;
        this.localDeletionsCount = localDeletionsCount;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void process(Context context) {
        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        PackageItemInfo providerInfo = context.getPackageManager().resolveContentProvider(authority, 0);
        // If the notification service is missing or no provider resolves for the authority,
        // nothing is shown and nothing fails.
        if (notificationManager != null && providerInfo != null) {
            String providerName = providerInfo.loadLabel(context.getPackageManager()).toString();
            // The id depends only on the account and authority, so a repeated call for the same
            // pair replaces the earlier notification instead of adding a second one.
            int notificationId = account.hashCode() ^ authority.hashCode();
            Intent notificationIntent = new Intent(context, TooManyDeletesActivity.class);
            notificationIntent.putExtra("account", account);
            notificationIntent.putExtra("authority", authority);
            notificationIntent.putExtra("numSyncDeletes", localDeletionsCount);
            notificationIntent.putExtra("notificationId", notificationId);
            // Because the request code is that same id, FLAG_UPDATE_CURRENT refreshes the extras
            // of an existing PendingIntent for the pair, for example a newer deletion count.
            PendingIntent activity = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // The description string is filled in below with the provider's label through
            // String.format.
            String contentText = context.getString(
                    com.meltarix.davsync.R.string.contentServiceTooManyDeletesNotificationDesc);
            Notification notification = new NotificationCompat.Builder(context, "misc_channel")
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setContentTitle(context.getString(com.meltarix.davsync.R.string.contentServiceSyncNotificationTitle))
                    .setContentText(String.format(contentText, providerName))
                    .setContentIntent(activity)
                    .build();
            // The ongoing flag keeps the notification from being swiped away by the user.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // The tag "dav" and the id together identify this notification, so cancelling it needs
            // both.
            notificationManager.notify("dav", notificationId, notification);
        }

    }
}
