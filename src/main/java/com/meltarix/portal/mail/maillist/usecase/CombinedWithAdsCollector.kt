package com.meltarix.portal.mail.maillist.usecase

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
        val adData = temp.second as List<*>

        // The mail list is styled first, then merged with the ad data into one adapter update.
        val result = useCase.toAdapterUpdate(
            parameters = parameters,
            data = useCase.style(list),
            adData = adData
        )
        downstream.emit(result)
    }
}
