/*
 * Forwards each emitted list of unified inbox folders, tagged with a fixed account id, to the view
 * model, then updates ad placement.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation

import kotlinx.coroutines.flow.FlowCollector

internal class UnifiedFoldersCollector(
    private val viewModel: MailListFragmentViewModel,
    private val accountId: Long
) : FlowCollector<List<FolderRepresentation>> {
    override suspend fun emit(value: List<FolderRepresentation>) {
        viewModel.onUnifiedInboxFoldersChanged(accountId, value)
        viewModel.setAdPlacement(viewModel.currentMailList)
        // The safe call skips completion when no waiter is set.
        viewModel.deferredUntilMailListLoaded?.complete(Unit)
    }
}
