/*
 * Turns each upstream value into a mail list adapter update by collecting the upstream through a
 * new CombinedWithAdsCollector every time this flow is collected.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseCombinedWithAdsMapper(
    private val upstream: Flow<Any?>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : Flow<MailListAdapterUpdate> {

    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        // Suspends until the upstream completes; the collector is built per call, so separate
        // collections share no state.
        upstream.collect(
            CombinedWithAdsCollector(
                downstream = collector,
                useCase = useCase,
                parameters = parameters
            )
        )
    }
}
