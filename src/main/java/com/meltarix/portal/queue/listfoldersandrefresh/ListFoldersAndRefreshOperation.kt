/*
 * Refreshes an account's folder list and then syncs selected IMAP folders. The listing runs first,
 * through the injected ListFoldersOperation. Only when it returns SUCCESS are the account's
 * folders read back from FolderRepository. Each requested folder still among them is pre-synced
 * and, if that passes, synced.
 */
package com.meltarix.portal.queue.listfoldersandrefresh

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.listfolders.ListFoldersOperation

import timber.log.Timber

class ListFoldersAndRefreshOperation(
    data: ListFoldersAndRefreshOperationData,
    private val listFoldersOperation: ListFoldersOperation,
    private val preferences: Preferences,
    private val mailSyncer: MailSyncer,
    private val folderRepository: FolderRepository
) : Operation<ListFoldersAndRefreshOperationData>(data) {

    private val imapFolders: List<Folder.ImapFolder> = data.imapFolders

    override val type: OperationType
        get() = MailOperations.LIST_FOLDERS_AND_REFRESH

    override fun preQueueStep() {}

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        val result = listFoldersOperation.onExecute()

        if (result is OperationResult.SUCCESS) {
            // Builds a set of the folders stored after the listing, so requested folders that are
            // no longer stored are skipped.
            val actualFolderSet = folderRepository.getAllFoldersSortedBySortingPath(account.uuid, true).map {
                it.toImapFolder()
            }.toSet()

            imapFolders.forEach {
                if (it in actualFolderSet) {
                    // A false preSync skips the sync for that folder only, and the loop goes on.
                    if (mailSyncer.preSync(account, it)) {
                        mailSyncer.sync(account, it)
                    }
                }
            }
            return OperationResult.SUCCESS()
        }

        // Any non-SUCCESS result from the listing is returned unchanged, and no folder is synced.
        return result
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }

}
