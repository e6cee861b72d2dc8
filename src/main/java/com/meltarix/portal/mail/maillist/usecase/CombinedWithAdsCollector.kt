package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

class CombinedWithAdsCollector(
    private val downstream: FlowCollector<MailListAdapterUpdate>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values must be a Pair whose first and second are both lists; anything else throws
        // ClassCastException and fails the collecting flow.
        val temp = value as Pair<*, *>
        val list = temp.first as List<*>
        // The second of the pair holds the One Inbox folder items that travel beside the mails.
        @Suppress("UNCHECKED_CAST")
        val adData = temp.second as List<MailListVirtualFolderItem>

        // The mail list (with its ads) is styled first, then put into one adapter update with the
        // folder items.
        val result = useCase.toAdapterUpdate(
            parameters = parameters,
            data = useCase.style(list),
            mailListFolderItems = adData
        )
        downstream.emit(result)
    }
}
