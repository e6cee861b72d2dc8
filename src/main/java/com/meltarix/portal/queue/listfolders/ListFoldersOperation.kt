/*
 * Refreshes one account's folder list as a queued operation and then updates the favourites folder
 * in the UI. onExecute resolves the account from Preferences and delegates the listing to
 * ListSmartFolderOperation by account uuid. It then stops the folder-list spinner, reads two
 * favourite mail counts from MailRepository and hands them to RestUiController. The listing's own
 * result is returned unchanged.
 */
package com.meltarix.portal.queue.listfolders

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationResult.FAILED
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.ui.SpinnerStateManager

import timber.log.Timber

open class ListFoldersOperation(data: ListFoldersOperationData,
                                private val preferences: Preferences,
                                private val restUiController: RestUiController,
                                private val spinnerStateManager: SpinnerStateManager,
                                private val listSmartFolderOperation: ListSmartFolderOperation,
                                private val mailRepository: MailRepository) : Operation<ListFoldersOperationData>(data) {

    override val type get() = MailOperations.LIST_FOLDERS

    override fun preQueueStep() {
        //nothing to do here
    }

    override fun onExecute(): OperationResult {
        // A missing account ends the run here, before the listing, the spinner stop and the
        // favourites update.
        val account = preferences.getAccount(data.accountId) ?: return FAILED("Account is null")
        val operationResult = listSmartFolderOperation.listFolders(account.uuid)
        stopListFolderSpinner()
        // The two counts differ only in the filter: the first passes setOf(true), the second uses
        // the repository's default. Both are computed whatever the listing returned.
        val read = mailRepository.getFavouriteMailsCount(account.uuid, setOf(true))
        val unread = mailRepository.getFavouriteMailsCount(account.uuid)
        restUiController.setupFavoritesFolder(account, read, unread)
        return operationResult
    }

    private fun stopListFolderSpinner() {
        spinnerStateManager.stopListFolderSpinner()
    }

    /**
     * Failures are only logged here; no message is published and no state is reset.
     */
    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }
}
