/*
 * Feeds the view model the mail list to show. Searches and orders are turned into one
 * representation at once. Folders are followed by collecting a repository flow: the unified folder
 * flow for unified accounts, otherwise the folder's own flow with nulls removed.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull

/**
 * Subscribes and updates the mailList depending on the mailListType (search or folder).
 */

internal class MailListFlowSetup(
    private val list: MailList,
    private val viewModel: MailListFragmentViewModel,
    private val accountId: Long
) {

    /**
     * Returns after one update for search or order lists, but suspends while a folder flow is
     * being collected; any other list type throws IllegalArgumentException.
     */
    suspend operator fun invoke() {
        when {
            list is SearchQuery || list is Order -> {
                viewModel.onMailListChanged(
                    list.toFolderRepresentation(accountId)
                )
                // Here the deferred is completed at once; for folders the collectors complete it
                // on the first folder row.
                viewModel.deferredUntilMailListLoaded?.complete(Unit)
            }
            list is Folder -> {
                // Unified accounts use the unified folder flow, and UnifiedFoldersCollector gets
                // the account id as well as the view model.
                if (viewModel.isAccountUnified(accountId)) {
                    viewModel.mailListRepo.getUnifiedFolderFlow().cancellable().collect(UnifiedFoldersCollector(viewModel, accountId))
                } else {
                    if (list is Folder.VirtualFolder) {
                        // New flags for a virtual folder are cleared before its flow is collected.
                        viewModel.mailListModuleAdapter.removeNewFlagsFor(accountId, list as Folder.VirtualFolder)
                    }
                    // filterNotNull keeps null folder rows from reaching MailListCollector, and
                    // cancellable makes the collection check for cancellation at each emission.
                    viewModel.mailListRepo.getFolderFlow(list as Folder).filterNotNull().cancellable().collect(MailListCollector(viewModel))
                }
            }
            else -> throw IllegalArgumentException("Failed requirement.")
        }
    }
}
