/*
 * Posts and clears the notifications shown when an outbox mail fails to send.
 * showErrorNotification takes its text from MailSentErrorType, and tapping the notification opens
 * the drafts folder of the mail's account. Each notification is posted under a fixed tag, with an
 * id worked out from the mail's id, so the two remove methods can find it again. One remove method
 * cancels that single id, and the other cancels every active notification that carries the tag.
 */
package com.meltarix.portal.android.mail.outboxsync.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import dagger.Reusable

@Reusable
class MailErrorsNotificationHelper(
    private val context: Context,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
) {

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Posting again for the same mail replaces the earlier notification, because the tag and id
     * are unchanged; a mail with id 5 always uses id 6705. failedMailsCount is only passed on to
     * the error type.
     */
    internal fun showErrorNotification(outboxMail: OutboxMail, errorType: MailSentErrorType, failedMailsCount: Int = 0) {
        val title = context.getString(R.string.message_sent_failed_notification_title)
        val description = errorType.getErrorDescription(context, failedMailsCount)

        val draftsIntent = outboxSyncModuleAdapter.getDraftFolderIntent(accountId = outboxMail.accountId)
        // The request code is the notification's id, so each notification keeps its own pending
        // intent and FLAG_UPDATE_CURRENT does not hand it the drafts intent of another account.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NOTIFICATION_BASE_ID + outboxMail.id.toInt(),
            draftsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Auto-cancel clears the notification once the user taps it and the drafts intent starts.
        // BigTextStyle shows a long description in full when the notification is expanded.
        val notification = NotificationCompat.Builder(context, MISC_CHANNEL)
            .setSmallIcon(R.drawable.notification_icon_outbox_sync)
            .setContentTitle(title)
            .setContentText(description)
            .setTicker(title)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))

        notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_BASE_ID + outboxMail.id.toInt(), notification.build())
    }

    /**
     * Only this app's active notifications that carry the outbox tag are matched, so the app's
     * other notifications stay visible.
     */
    internal fun removeAllMailSendErrorNotifications() {
        notificationManager.activeNotifications
            .filter { NOTIFICATION_TAG == it.tag }
            .forEach {
                notificationManager.cancel(it.tag, it.id)
            }
    }

    internal fun removeMailSendErrorNotifications(outboxMail: OutboxMail) {
        // Uses the same tag and id formula as showErrorNotification, so it removes exactly that
        // mail's notification.
        notificationManager.cancel(NOTIFICATION_TAG, NOTIFICATION_BASE_ID + outboxMail.id.toInt())
    }

    companion object {
        private const val MISC_CHANNEL = "misc_channel"
        private const val NOTIFICATION_TAG = "outbox_sync"
        private const val NOTIFICATION_BASE_ID = 6700
    }
}
