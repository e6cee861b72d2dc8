/*
 * Turns database change flows for the selected folder into one stream of bare notifications and
 * forwards each one to a listener on the main thread. The caller sets currentFolder and the update
 * listener, then calls register. getMatchingFlow chooses which repository flows to watch, and
 * register collects them in a job on the main-thread scope. A second register cancels the earlier
 * job first, and unregister cancels it. On an error, the failure is reported and observation
 * restarts.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MailDbRoomObserver(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val crashManager: CrashManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MailListObserver {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    private var mailListUpdateObserver: MailListUpdateObserver? = null
    /**
     * Must be set before register, which dereferences it with !!.
     */
    var currentFolder: CurrentFolder? = null

    override fun register() {
        job?.let {
            if (it.isActive && !it.isCancelled) {
                it.cancel()
            }
        }
        // Repository work runs on ioDispatcher, while onEach and the listener call run in uiScope
        // on the main thread.
        job = getMatchingFlow(currentFolder!!)
            .flowOn(ioDispatcher)
            .onEach {
                Timber.d("new update from Flow")
                mailListUpdateObserver?.onFolderContentChanged()
            }.catch {
                // report the failure and restart observing
                Timber.e(it.toString())
                crashManager.submitHandledCrash(it, "Failed to fetch mails for selected folder")
                // Cancels the failed job and starts a new collection for whatever currentFolder
                // holds at that moment.
                unregister()
                register()
            }.launchIn(uiScope)
    }

    private fun getMatchingFlow(currentFolder: CurrentFolder): Flow<Unit> {
        return (if (isUnifiedInbox(currentFolder)) {
            mailRepository.getFolderMailUpdatesFlow()
        } else if (FolderTypes.isVirtualFolderType(currentFolder.folderType)) {
            val mailUpdateFlowByAccount = mailRepository.getFolderMailUpdatesFlowByAccount(currentFolder.accountId)
            currentFolder.folderId?.let {
                // The values are discarded because only the fact that a source emitted matters;
                // combine first emits once both sources have emitted.
                combine(
                    folderRepository.getFolderUpdate(Folder.ImapFolder(it)), mailUpdateFlowByAccount
                ) { _, _ -> }
            } ?: run {
                // With no folderId, the account's folder of this type is looked up; if none
                // exists, only the account's mail changes are watched.
                val folder = folderRepository.getMailFolder(currentFolder.accountId, currentFolder.folderType)
                folder?.let { mailFolder ->
                    combine(
                        folderRepository.getFolderUpdate(mailFolder.toImapFolder()), mailUpdateFlowByAccount
                    ) { _, _ -> }
                } ?: mailUpdateFlowByAccount
            }
        } else {
            // For an ordinary folder, both its mails and its folder row are watched; without a
            // folderId, this falls back to all mail updates.
            currentFolder.folderId?.let {
                combine(
                    mailRepository.getFolderMailUpdatesFlowByFolder(Folder.ImapFolder(it)),
                    folderRepository.getFolderUpdate(Folder.ImapFolder(it))
                ) { _, _ -> }
            } ?: mailRepository.getFolderMailUpdatesFlow()
        }).map { }
    }

    private fun isUnifiedInbox(currentFolder: CurrentFolder): Boolean {
        // For example, accountId -1 selects the unified inbox, while 0 and above select a single
        // account.
        return currentFolder.accountId < 0L
    }

    override fun unregister() {
        job?.let {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
    }

    override fun setMailListUpdateObserver(mailListUpdateObserver: MailListUpdateObserver) {
        this.mailListUpdateObserver = mailListUpdateObserver
    }
}
