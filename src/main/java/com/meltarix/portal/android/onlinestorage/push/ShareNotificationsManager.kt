/*
 * Posts, groups and cancels notifications about new files in writable shares. showNotification
 * turns a WritableShareChangeInfo into a notification on the shares channel; tapping it reopens
 * the launcher activity on the shares screen for that resource. Each notification is posted under
 * the tag "<accountId> <resourceId>" with one fixed id, and dismissNotification rebuilds the same
 * pair to cancel it. createChannel has to have run before posting, because the builder targets
 * SHARES_CHANNEL_ID.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import timber.log.Timber

class ShareNotificationsManager(
    private val context: Context,
    private val tracker: Tracker,
    private val notificationManagerProxy: NotificationManagerProxy
) {
    /**
     * Shows a notification on the device.
     */
    fun showNotification(message: WritableShareChangeInfo) {
        val notification = buildNotification(message)
        // The id is constant, so only the tag separates notifications: a second push for the same
        // account and resource replaces the earlier one instead of adding another.
        val tagForNotification = getTagForNotification(message.accountId, message.resourceId)
        Timber.d("adding notification, tag: $tagForNotification")

        tracker.callTracker(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_SHOW)
        notificationManagerProxy.notify(tagForNotification, SHARES_PUSH_NOTIFICATION_ID, notification)
    }

    private fun buildNotification(message: WritableShareChangeInfo): Notification {
        val notificationGroupId = getNotificationGroupId(message.accountId)

        val notificationBuilder = NotificationCompat.Builder(context, SHARES_CHANNEL_ID)
        notificationBuilder
            .setColor(ContextCompat.getColor(context, R.color.cloud_default_notification_color))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(getMessageTitle(message))
            .setContentText(getMessageBody(message))
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setAutoCancel(true)
            .setContentIntent(getShareIntent(message))

        // All notifications of one account share a group; for example, account "a1" gives the
        // group "a1_shares_pushes".
        notificationBuilder.setGroup(notificationGroupId)

        return notificationBuilder.build()
    }

    private fun getMessageBody(message: WritableShareChangeInfo): String {
        // Only counts above 1 use the multi-file text; a count of 0 falls through to the one-file
        // text.
        return if (message.changedFilesCount() > 1) {
            context.resources.getString(
                R.string.cloud_push_shares_multiple_files_added,
                message.changedFilesCount().toString(),
                message.resourceName
            )
        } else {
            context.resources.getString(
                R.string.cloud_push_shares_one_file_added, message.resourceName
            )
        }
    }

    private fun getMessageTitle(message: WritableShareChangeInfo): String {
        // The same count picks the plural form of the title.
        return context.resources.getQuantityString(
            R.plurals.cloud_push_shares_new_file_title, message.changedFilesCount()
        )
    }

    private fun getNotificationGroupId(accountId: String) = String.format("%s%s", accountId, "_shares_pushes")

    private fun getShareIntent(message: WritableShareChangeInfo): PendingIntent {
        val intent = ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent
        intent.action = "SWITCH_TO_ONLINE_STORAGE_TAB"
        intent.putExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET", "TARGET_SHARES_FRAGMENT")
        // The data URI makes each account/resource pair a distinct PendingIntent. Extras are not
        // part of PendingIntent identity, so without the URI every notification would share
        // request code 125, and FLAG_UPDATE_CURRENT would overwrite the launch params of the
        // others.
        intent.data = Uri.parse("${message.accountId}/${message.resourceId}")
        intent.putExtra(
            "SHARES_FRAGMENT_LAUNCH_PARAMS",
            SharesFragmentLaunchParams(
                openResourceId = message.resourceId,
                openResourceName = message.resourceName,
                accountId = message.accountId,
                fromNotification = true
            )
        )
        // FLAG_IMMUTABLE stops the sender's intent from being altered when it is fired, and
        // FLAG_UPDATE_CURRENT refreshes the extras when the same share notifies again.
        return PendingIntent.getActivity(
            context,
            125,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createChannel() {
        val name = context.getString(
            R.string.cloud_push_shares_channel_name, context.getString(R.string.cloud_app_name_branded)
        )
        // The channel name is the branded app name inserted into the channel-name string;
        // IMPORTANCE_DEFAULT pairs with the PRIORITY_DEFAULT set on the builder.
        val notificationChannel = NotificationChannel(SHARES_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.setShowBadge(true)
        notificationManagerProxy.createNotificationChannel(notificationChannel)
    }

    /**
     * Dismisses all notifications associated with the given [AccountId]
     */
    @SuppressLint("NewApi")
    fun dismissNotifications(accountId: AccountId) {
        Timber.d("canceling notifications for: " + accountId.value)
        // Passes only the account id as the label; every tag built by getTagForNotification starts
        // with it.
        notificationManagerProxy.cancelCloudNotificationsContainingLabel(accountId.value)
    }

    /**
     * Dismisses the notification associated with the given
     * [AccountId] and [shareResourceId]
     */
    @SuppressLint("NewApi")
    fun dismissNotification(accountId: AccountId, shareResourceId: String) {
        Timber.d("canceling notification for: $shareResourceId")
        // Rebuilds the tag and id used in showNotification, so only that share's notification is
        // cancelled.
        notificationManagerProxy.cancel(getTagForNotification(accountId.value, shareResourceId), SHARES_PUSH_NOTIFICATION_ID)
    }

    private fun getTagForNotification(accountId: String, shareId: String) = "$accountId $shareId"

    companion object {
        const val SHARES_CHANNEL_ID = "OnlineStorage.SharesPush"
        const val SHARES_PUSH_NOTIFICATION_ID = 65134
    }
}
