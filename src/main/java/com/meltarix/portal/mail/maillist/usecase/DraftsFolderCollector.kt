/*
 * Converts each emitted list of draft representations into styled mail items tagged with the
 * folder's id, and sends one adapter update per list downstream.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector

class DraftsFolderCollector(
    private val downstream: FlowCollector<MailListAdapterUpdate>,
    private val useCase: CollectMailListUseCase,
    private val folder: Folder,
    private val parameters: CreateFlowParameters
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be a List, or this cast throws ClassCastException; its elements go to the
        // converter unchecked.
        val temp = value as List<*>
        val items: List<MailListItem> = useCase.style(
            data = useCase.draftItemConverter.convertDraftWithRevisionsToMailItem(
                representations = temp,
                folderId = folder.folderId
            )
        )

        val result = useCase.toAdapterUpdate(parameters = parameters, data = items)
        downstream.emit(result)
    }
}
