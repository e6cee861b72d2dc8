package com.meltarix.portal.notifications.message

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.orm.ExtendedMail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.notifications.BaseNotificationBuilder
import com.meltarix.portal.notifications.launcher.LauncherBadge

/**
 * Decides which new mails of an account get a notification. New are the unread mails of synced
 * folders that arrived after the user last entered the account; each is notified once (the
 * account remembers the newest notified mail), and a group summary counts all new mails.
 */
class MessageNotificationManager(
    private val mailProviderClient: MailProviderClient,
    private val mailRepository: MailRepository,
    private val preferences: Preferences,
    private val launcherBadge: LauncherBadge,
    private val baseNotificationBuilder: BaseNotificationBuilder,
    private val context: Context,
    private val messageNotificationBuilder: MessageNotificationBuilder
) {

    /**
     * Whether the account has new mails that have not been notified yet.
     */
    fun isNotificationUpdateNecessary(account: Account): Boolean =
        getMailsNotNotifiedYet(account).isNotEmpty()

    /**
     * Notifies the account's new mails that were not notified yet (the newest with sound), updates
     * the group summary and the launcher badge.
     */
    fun showNotificationAboutNewMailsIfEnabled(account: Account) {
        if (isNotificationEnabled(account)) {
            val notNotified = getMailsNotNotifiedYet(account)
            if (notNotified.isNotEmpty()) {
                val notificationManager = NotificationManagerCompat.from(context)
                val newMails = getNewMails(account)
                val toNotify = notNotified.sortedBy { it.internalDate }.takeLast(MAX_SINGLE_NOTIFICATIONS)
                toNotify.forEachIndexed { index, mail ->
                    messageNotificationBuilder.showMailNotification(
                        account,
                        mail,
                        newMails.size,
                        index == toNotify.lastIndex,
                        notificationManager
                    )
                }
                updateGroupSummaryNotificationIfEnabled(account, notificationManager, newMails)
                account.lastNotifiedInternalDate = notNotified.maxOf { it.internalDate }
                account.save(preferences)
            }
        }
        launcherBadge.showShortcutBadge()
    }

    /**
     * Shows the summary of the account's new mails ([newMails], or read again when null), or
     * removes it when there are none (left).
     */
    fun updateGroupSummaryNotificationIfEnabled(
        account: Account,
        notificationManager: NotificationManagerCompat,
        newMails: List<ExtendedMail>?
    ) {
        val mails = newMails ?: getNewMails(account)
        if (isNotificationEnabled(account) && mails.isNotEmpty()) {
            messageNotificationBuilder.showGroupSummaryNotification(account, mails.size, notificationManager)
        } else {
            messageNotificationBuilder.cancelGroupSummaryNotification(account, notificationManager)
        }
    }

    private fun isNotificationEnabled(account: Account): Boolean =
        account.notificationSetting.isMailNotificationEnabled && account.shouldShowNotifications()

    private fun getNewMails(account: Account): List<ExtendedMail> =
        mailProviderClient.getListOfNewMailsInSyncedFolder(account, account.lastTimeUserEnteredAccount)

    private fun getMailsNotNotifiedYet(account: Account): List<ExtendedMail> =
        mailProviderClient.getListOfNewMailsInSyncedFolderNotNotifiedYet(
            account.id,
            maxOf(account.lastTimeUserEnteredAccount, account.lastNotifiedInternalDate)
        )

    private companion object {
        /** At most this many single mail notifications are posted at once; the summary counts all. */
        const val MAX_SINGLE_NOTIFICATIONS = 5
    }
}
