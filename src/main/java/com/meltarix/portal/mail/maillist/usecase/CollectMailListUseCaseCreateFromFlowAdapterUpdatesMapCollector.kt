/*
 * Maps each Int from upstream to a MailListAdapterUpdate built from the fixed mailList and
 * parameters, then emits it downstream before returning.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseCreateFromFlowAdapterUpdatesMapCollector(
    private val downstream: FlowCollector<MailListAdapterUpdate>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters,
    private val mailList: List<MailListMailItem>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The third argument is always an empty list, and the mail list is restyled on every
        // value, so only the incoming Int differs between updates.
        val adapterUpdate = useCase.toAdapterUpdate(
            parameters,
            useCase.style(mailList),
            emptyList(),
            value
        )

        downstream.emit(adapterUpdate)
    }
}
