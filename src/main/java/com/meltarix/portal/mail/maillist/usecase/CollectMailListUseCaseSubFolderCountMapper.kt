/*
 * Turns an upstream Int flow into MailListAdapterUpdate values for a fixed mail list by handing
 * each value to CollectMailListUseCaseCreateFromFlowAdapterUpdatesMapCollector. The mailList and
 * parameters are captured at construction, so only the Int changes between emitted updates.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseSubFolderCountMapper(
    private val upstream: Flow<Int>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters,
    private val mailList: List<MailListMailItem>
) : Flow<MailListAdapterUpdate> {
    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        upstream.collect(
            CollectMailListUseCaseCreateFromFlowAdapterUpdatesMapCollector(
                downstream = collector,
                useCase = useCase,
                parameters = parameters,
                mailList = mailList
            )
        )
    }
}
