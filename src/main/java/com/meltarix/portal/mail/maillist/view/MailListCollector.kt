/*
 * Feeds each emitted folder representation to the view model, then updates ad placement and
 * releases any pending load waiter.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation

import kotlinx.coroutines.flow.FlowCollector

internal class MailListCollector(private val viewModel: MailListFragmentViewModel) :
    FlowCollector<FolderRepresentation> {
    override suspend fun emit(value: FolderRepresentation) {
        viewModel.onMailListChanged(value)
        // Must follow onMailListChanged so that currentMailList is already the value just
        // received.
        viewModel.setAdPlacement(viewModel.currentMailList)
        viewModel.deferredUntilMailListLoaded?.complete(Unit)
    }
}
