/*
 * Loads older mails for one account's folder or, when given the unified account id, for the stored
 * inbox of every configured account. The public loadMoreMails picks the case and hands each
 * account to triggerLoadMoreForAccount. That method resets the unified-inbox etag when needed and
 * logs any exception instead of throwing it. The private loadMoreMails then asks MailSyncer for
 * more mails and, on the unified path for WEBDE accounts, also for the stored FOLDER_TYPE_UNKNOWN
 * folder.
 */
package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import dagger.Reusable
import timber.log.Timber

@Reusable
class LoadMoreMailsCommand(
        private val preferences: Preferences,
        private val folderRepository: FolderRepository,
        private val mailSyncer: MailSyncer) {

    /**
     * For the unified id the passed folder is ignored, and accounts with no stored inbox are
     * skipped; any other id without a matching account only logs a warning.
     */
    fun loadMoreMails(accountId: Long, folder: Folder) {
        when (accountId) {
            // unified inbox: load more for the inbox of every account that has one stored
            AccountTypes.UNIFIED_ACCOUNT_ID ->
                preferences.accounts.forEach { account: Account ->
                    val inbox = folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_INBOX) ?: return@forEach
                    triggerLoadMoreForAccount(account, Folder.ImapFolder(inbox.id), true)
                }
            else -> preferences.getAccount(accountId)
                    ?.let { triggerLoadMoreForAccount(it, folder, false) }
                    ?: Timber.w("load more messages called for invalid account")
        }
    }

    private fun triggerLoadMoreForAccount(account: Account, folder: Folder, isUnifiedInbox: Boolean) {
        if (isUnifiedInbox) {
            // In the unified loop this reset runs once per account, before that account's load.
            folderRepository.resetEtagForUnifiedInbox()
        }
        // Catching every Exception keeps one account's failure from stopping the loop over the
        // remaining accounts.
        try {
            loadMoreMails(account, folder, isUnifiedInbox)
        } catch (e: Exception) {
            Timber.w(e, "Failed to load more mails")
        }
    }

    private fun loadMoreMails(account: Account, folder: Folder, loadForSecondaryFolder: Boolean) {
        mailSyncer.loadMore(account, folder)
        // isUnifiedInbox arrives here as loadForSecondaryFolder, so this second load happens only
        // on the unified path.
        if (loadForSecondaryFolder && account.isWEBDE) {
            // secondary folder of folder type 6
            folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_UNKNOWN)?.let {
                mailSyncer.loadMore(account, Folder.ImapFolder(it.id));
            }
        }
    }
}
