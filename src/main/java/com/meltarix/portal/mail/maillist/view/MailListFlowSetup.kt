package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import kotlinx.coroutines.flow.cancellable

/**
 * Subscribes and updates the mailList depending on the mailListType (search or folder).
 */

internal class MailListFlowSetup(
    private val list: MailList,
    private val viewModel: MailListFragmentViewModel,
    private val accountId: Long
) {

    /**
     * Search and order lists update the view model once and return at once; folder lists keep
     * collecting until the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        when {
            list is SearchQuery || list is Order -> {
                viewModel.onMailListChanged(
                    list.toFolderRepresentation(accountId)
                )
                // Only this branch completes the deferred, so anything awaiting it resumes only
                // after a search or order list has loaded.
                viewModel.deferredUntilMailListLoaded?.complete(Unit)
            }
            list is Folder -> {
                if (viewModel.isAccountUnified(accountId)) {
                    // cancellable() lets collection stop at the next emission once the scope is
                    // cancelled, even if the repository flow does not check for it.
                    viewModel.mailListRepo.getUnifiedFolderFlow().cancellable().collect { model ->
                        viewModel.onUnifiedInboxFoldersChanged(accountId, model)
                    }
                } else {
                    // New flags are cleared only for virtual folders of a non-unified account,
                    // before the first emission is collected.
                    if (list is Folder.VirtualFolder) {
                        viewModel.mailListModuleAdapter.removeNewFlagsFor(accountId, list as Folder.VirtualFolder)
                    }
                    viewModel.mailListRepo.getFolderFlow(list as Folder).cancellable().collect {
                        viewModel.onMailListChanged(it)
                    }
                }
            }
            else -> throw IllegalArgumentException("Failed requirement.")
        }
    }
}
