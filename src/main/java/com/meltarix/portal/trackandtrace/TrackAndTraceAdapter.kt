/*
 * Bridges the track-and-trace module to the mail side: accounts are looked up by uuid through a
 * lazily obtained account manager, a per-account network communicator is handed out, and deleting,
 * restoring, starring and favoriting become calls on the persistent command enqueuer. A uid search
 * runs a blocking search first and then downloads text bodies for the same uids, where download
 * failures are only logged. Order-ad handling is forwarded to the inbox ad inserter.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.SearchRepo

import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject

import timber.log.Timber

/**
 * Dagger may reuse one instance across injections; the class keeps no mutable state beyond its
 * injected collaborators.
 */
@Reusable
class TrackAndTraceAdapter @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val searchRepo: SearchRepo,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val textBodyDownloader: TextBodyDownloader,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val accountManagerLazy: Lazy<AccountManager>
) : TrackAndTraceModuleAdapter {

    /**
     * Read through the Dagger Lazy on each access, so the account manager is only obtained on
     * first use.
     */
    private val accountManager: AccountManager
        get() = accountManagerLazy.get()

    /**
     * Maps the uuid to the account's id and asks the provider for the V3 track-and-trace
     * communicator bound to that id.
     */
    override fun getTrackAndTraceCommunicator(accountUuid: String): TrackAndTraceCommunicator {
        val account: Account2 = accountManager.getAccount(accountUuid)
        val accountId = account.accountId

        return mailCommunicatorProvider.getTrackAndTraceV3NetworkCommunicator(accountId)
    }

    override fun deleteMailsByUid(accountId: Long, mailUids: List<String>) {
        persistentCommandEnqueuer.deleteMessageByUId(accountId, mailUids.toTypedArray())
    }

    override fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>) {
        var target = folderHelperWrapper.getDefaultFolder(accountId)

        // Restore into the default folder unless it is the folder of type 12, then into the one of type 0
        if (target == folderHelperWrapper.getFolderForType(FolderTypes.FOLDER_TYPE_GENERAL, accountId)) {
            target = folderHelperWrapper.getFolderForType(FolderTypes.FOLDER_TYPE_INBOX, accountId)
        }

        // A single move command covers every uid and is enqueued before any star toggle.
        persistentCommandEnqueuer.moveMessagesByUid(accountId, mailUids.toTypedArray(), target.folderId)

        // Skipped when no restored mail was starred; otherwise the listed uids are set back to
        // starred.
        if (previouslyStarredMailUids.isNotEmpty()) {
            persistentCommandEnqueuer.toggleStarByMailUid(accountId, previouslyStarredMailUids.toTypedArray(), true)
        }
    }

    /**
     * Command failures reach the module as RequestException; body-download failures never get here
     * because the helper swallows them.
     */
    override fun searchAndPersistMailsByUids(mailUids: List<String>, accountUuid: String) {
        try {
            val account = accountManager.getAccount(accountUuid)
            // The search needs the numeric database id while the body download needs the uuid, so
            // both are read from the same account id.
            val accountId = account.accountId.databaseId

            searchRepo.searchBlocking(mailUids, accountId)
            downloadMessagesTextBody(account.accountId.uuid, mailUids)

        } catch (e: CommandException) {
            throw RequestException("CommandException", e)
        }
    }

    /**
     * Best effort: any exception is logged and dropped, so a failed download never fails the
     * surrounding search.
     */
    private fun downloadMessagesTextBody(accountUuid: String, mailUids: List<String>) {
        try {
            // Each uid gets the relative folder path prefixed, e.g. uid "42" becomes
            // "../../Mail/42".
            val mailIds = mailUids.map { folderPath + it }

            textBodyDownloader.download(accountUuid, mailIds)
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    override fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean) {
        persistentCommandEnqueuer.toggleStar(accountId, mailId, newFavoriteState)
    }

    override fun handleOrderAds(accountUid: String) {
        inboxAdDbInserter.handleOrderAds(accountUid)
    }

    companion object {
        /**
         * Prefix that turns a mail uid into the id form passed to the text body downloader.
         */
        private const val folderPath = "../../Mail/"
    }
}
