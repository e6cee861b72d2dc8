/*
 * Queued operation that refreshes one folder of one account. On execution it looks up the account
 * by its stored id, builds the folder from the stored folder id and virtual flag, and runs a sync
 * only when the syncer's pre-sync check returns true. Nothing happens before queueing, and errors
 * are only logged.
 */
package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperations
import timber.log.Timber

class RefreshFolderOperation(
    data: RefreshFolderOperationData,
    val preferences: Preferences,
    val mailSyncer: MailSyncer
) : Operation<RefreshFolderOperationData>(data) {

    override val type: OperationType
        get() = MailOperations.REFRESH_FOLDER

    override fun preQueueStep() {
        // Intentionally left blank
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId)
            ?: return OperationResult.FAILED("Account is null")

        val folder = Folder.withFolderId(data.sourceFolderId, data.isVirtual)
        // A false pre-sync result skips the sync, but the operation still returns SUCCESS.
        if (mailSyncer.preSync(account, folder)) {
            mailSyncer.sync(account, folder)
        }

        return OperationResult.SUCCESS()
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }
}
