package com.meltarix.portal.notifications.message

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.database.orm.ExtendedMail
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.notifications.BaseNotificationBuilder
import com.meltarix.portal.service.MessageNotificationIntentHandlingService
import com.meltarix.portal.ui.maillist.MailComposeStarter
import de.web.mobile.android.mail.R

/**
 * Builds and posts the new-mail notifications of an account: one per mail (with the actions mark
 * as read, delete and reply), a group summary with the number of new mails, and the notice that
 * the device could not fetch mails announced by a push.
 */
class MessageNotificationBuilder(
    private val context: Context,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailComposeStarter: MailComposeStarter,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val baseNotificationBuilder: BaseNotificationBuilder,
    private val featureManager: FeatureManager,
    private val virtualFolderRepository: VirtualFolderRepository
) {

    /**
     * Posts the notification of one new mail under the tag [MAIL_TAG]; it rings only when
     * [alert] is set.
     */
    fun showMailNotification(
        account: Account,
        mail: ExtendedMail,
        unreadCount: Int,
        alert: Boolean,
        notificationManager: NotificationManagerCompat
    ) {
        val requestCode = getRequestCode(account, mail.id)
        val sender = mail.from?.takeIf { it.isNotBlank() } ?: mail.sender
        val builder = baseNotificationBuilder.buildBaseNotification(context, account, unreadCount, alert)
            .setContentTitle(sender)
            .setContentText(mail.subject)
            .setStyle(NotificationCompat.BigTextStyle().bigText(mail.preview ?: mail.subject))
            .setWhen(mail.internalDate)
            .setShowWhen(true)
            .setGroup(groupKey(account))
            .setOnlyAlertOnce(!alert)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setPublicVersion(publicVersion(account, unreadCount))
            .setContentIntent(openMailListIntent(account, mail.id, requestCode))
            .setDeleteIntent(serviceIntent(account, mail.id, requestCode,
                MessageNotificationIntentHandlingService.getPendingIntentActionDismissNotification(context)))
            .addAction(0, context.getString(R.string.message_list_mark_read_action),
                serviceIntent(account, mail.id, requestCode,
                    MessageNotificationIntentHandlingService.getPendingIntentActionMarkMailRead(context)))
            .addAction(0, context.getString(R.string.delete_action),
                serviceIntent(account, mail.id, requestCode,
                    MessageNotificationIntentHandlingService.getPendingIntentActionMailDelete(context)))
            .addAction(0, context.getString(R.string.reply_action), replyIntent(mail.id, requestCode))
        notify(notificationManager, MAIL_TAG, requestCode, builder)
    }

    /**
     * Posts (or replaces) the summary of the account's new mails; [count] mails are new.
     */
    fun showGroupSummaryNotification(account: Account, count: Int, notificationManager: NotificationManagerCompat) {
        val title = context.resources.getQuantityString(R.plurals.notification_new_messages, count, count)
        val builder = baseNotificationBuilder.buildBaseNotification(context, account, count, false)
            .setSmallIcon(R.drawable.ic_notification_stacked_mail)
            .setContentTitle(title)
            .setContentText(account.email)
            .setGroup(groupKey(account))
            .setGroupSummary(true)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setContentIntent(openMailListIntent(account, -1L, summaryId(account)))
            .setDeleteIntent(serviceIntent(account, -1L, summaryId(account),
                MessageNotificationIntentHandlingService.getPendingIntentActionDismissNotification(context)))
        notify(notificationManager, SUMMARY_TAG, summaryId(account), builder)
    }

    fun cancelGroupSummaryNotification(account: Account, notificationManager: NotificationManagerCompat) {
        notificationManager.cancel(SUMMARY_TAG, summaryId(account))
    }

    /**
     * Tells the user that new mails were announced while the device had no network (for example
     * in doze mode), so they could not be fetched yet.
     */
    fun showDozeNotification(context: Context, account: Account) {
        val builder = baseNotificationBuilder.buildBaseNotification(context, account, 0, false)
            .setContentTitle(context.getString(R.string.notification_doze_title))
            .setContentText(context.getString(R.string.notification_doze_content_text))
            .setAutoCancel(true)
            .setContentIntent(openMailListIntent(account, -1L, dozeId(account)))
        notify(NotificationManagerCompat.from(context), DOZE_TAG, dozeId(account), builder)
    }

    private fun notify(
        notificationManager: NotificationManagerCompat,
        tag: String,
        id: Int,
        builder: NotificationCompat.Builder
    ) {
        try {
            notificationManager.notify(tag, id, builder.build())
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted: nothing is shown.
        }
    }

    private fun publicVersion(account: Account, unreadCount: Int) =
        baseNotificationBuilder.buildBaseNotification(context, account, unreadCount, false)
            .setContentTitle(context.getString(R.string.notification_public_sensitive_text))
            .build()

    private fun openMailListIntent(account: Account, mailId: Long, requestCode: Int): PendingIntent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        intent.action = MessageNotificationIntentHandlingService.getPendingIntentActionOpenMailList(context)
        intent.putExtra(MessageNotificationIntentHandlingService.PENDING_INTENT_EXTRA_ACCOUNT_UID, account.uuid)
        intent.putExtra(MessageNotificationIntentHandlingService.PENDING_INTENT_EXTRA_MESSAGE_ID, mailId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(context, requestCode, intent, PENDING_INTENT_FLAGS)
    }

    private fun serviceIntent(account: Account, mailId: Long, requestCode: Int, action: String): PendingIntent {
        val intent = Intent(context, MessageNotificationIntentHandlingService::class.java)
            .setAction(action)
            .putExtra(MessageNotificationIntentHandlingService.PENDING_INTENT_EXTRA_ACCOUNT_UID, account.uuid)
            .putExtra(MessageNotificationIntentHandlingService.PENDING_INTENT_EXTRA_MESSAGE_ID, mailId)
            .putExtra(MessageNotificationIntentHandlingService.PENDING_INTENT_EXTRA_REQUEST_CODE, requestCode)
        return PendingIntent.getService(context, requestCode, intent, PENDING_INTENT_FLAGS)
    }

    private fun replyIntent(mailId: Long, requestCode: Int): PendingIntent {
        val intent = mailComposeStarter.getReplyMessageIntent(context, mailId, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, requestCode, intent, PENDING_INTENT_FLAGS)
    }

    private fun getRequestCode(account: Account, mailId: Long): Int =
        baseNotificationBuilder.generateNotificationId(account, (mailId % MAIL_ID_RANGE).toInt() + 2)

    private fun summaryId(account: Account): Int = baseNotificationBuilder.generateNotificationId(account, 0)

    private fun dozeId(account: Account): Int = baseNotificationBuilder.generateNotificationId(account, 1)

    private fun groupKey(account: Account) = GROUP_KEY_PREFIX + account.uuid

    companion object {
        /** Tag of the single mail notifications; the intent service cancels them by it. */
        const val MAIL_TAG = "mail"
        private const val SUMMARY_TAG = "mail_summary"
        private const val DOZE_TAG = "mail_doze"
        private const val GROUP_KEY_PREFIX = "new_mails_"
        private const val MAIL_ID_RANGE = 9998L
        private const val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
