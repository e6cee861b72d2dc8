/*
 * Posts and cancels one password re-entry notification per account. All notifications share one
 * tag, and the id is computed from the account number, so showing and cancelling for the same
 * account address the same notification. Before posting, the active notifications are checked so
 * an account never gets a duplicate or a repeated tracking call. The notification and its action
 * button both open the re-entry screen through a pending intent keyed by the same id.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections

import dagger.Reusable

import de.web.mobile.android.mail.R

/**
 * Creates and hides the notification, which is shown if an account password needs to be re-entered.
 */
@Reusable
class EnterPasswordNotificationManager(
    private val context: Context,
    private val trackerHelper: Tracker
) {
    /**
     * Uses the same tag and computed id as showNotification, so it clears only this account's
     * notification.
     */
    fun cancelNotification(account: Account) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_TAG, getNotificationId(account))
    }

    fun showNotification(account: Account) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Returning early here also skips the tracking call below, so the event is counted once
        // per displayed notification.
        if (notificationIsAlreadyDisplayed(notificationManager, account)) return

        val notificationTitle = context.getString(R.string.reenter_password_notification_title)
        val intent = EnterPasswordActivity.createIntent(context, account, true)
        // The request code is the account's notification id, so each account keeps its own
        // pending intent and FLAG_UPDATE_CURRENT only replaces the extras for the same account.
        val pendingIntent = PendingIntent.getActivity(
                context,
                getNotificationId(account),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val text = context.getString(R.string.reenter_password_notification_content, account.email)
        // The account uuid is passed as the notification channel id, so a channel with that id
        // must exist for the notification to appear on Android 8 and later.
        val builder = NotificationCompat.Builder(
                ComponentProvider.getApplicationComponent().getApplicationContext(),
                account.uuid)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_notification_single)
                .setContentTitle(notificationTitle)
                .setContentText(text)
                .setTicker(notificationTitle)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_reenter_password_notification_action, context.getString(R.string.reenter_password_notification_action), pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        // The tag plus per-account id lets a later notify for the same account replace this one
        // instead of stacking.
        notificationManager.notify(NOTIFICATION_TAG, getNotificationId(account), builder.build())
        // Tracked only after a new notification has actually been posted.
        trackerHelper.callTracker(account.id, MailTrackerSections.LOGIN_FAILED_SHOW_NOTIFICATION)
    }

    private fun notificationIsAlreadyDisplayed(
        notificationManager: NotificationManager,
        account: Account
    ): Boolean {
        // Matches on id alone and ignores the tag, so any active notification from this app with
        // the same id counts as already displayed.
        for (statusBarNotification in notificationManager.activeNotifications) {
            if (statusBarNotification.id == getNotificationId(account)) {
                return true
            }
        }
        return false
    }

    private fun getNotificationId(account: Account): Int {
        // For example, account number 3 gives 0x20080 + 3 = 0x20083 (131203). Distinct account
        // numbers yield distinct ids, and those ids also serve as the pending-intent request
        // codes.
        return NOTIFICATION_ID_BASE + account.accountNumber
    }

    companion object {
        private const val NOTIFICATION_TAG = "enter_password"
        private const val NOTIFICATION_ID_BASE = 0x20080
    }
}
