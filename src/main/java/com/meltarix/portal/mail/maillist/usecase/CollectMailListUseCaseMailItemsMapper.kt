/*
 * Wraps an upstream flow of MailListEntity lists so that collecting it runs each emitted list
 * through CollectMailListUseCaseCreateFromFlowMapCollector, yielding MailListMailItem lists.
 * Nothing runs until collect is called, and each call starts a fresh upstream collection.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseMailItemsMapper(
    private val upstream: Flow<List<MailListEntity>>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : Flow<List<MailListMailItem>> {
    override suspend fun collect(collector: FlowCollector<List<MailListMailItem>>) {
        upstream.collect(
            CollectMailListUseCaseCreateFromFlowMapCollector(
                downstream = collector,
                useCase = useCase,
                parameters = parameters
            )
        )
    }
}
