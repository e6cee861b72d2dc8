/*
 * Maps a flow of raw outbox representations to mail list adapter updates for one folder. Each
 * collection runs the upstream again through a new OutboxFolderCollector, which converts, styles
 * and wraps every emitted list.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseOutboxMapper(
    private val upstream: Flow<Any?>,
    private val useCase: CollectMailListUseCase,
    private val folder: Folder,
    private val parameters: CreateFlowParameters
) : Flow<MailListAdapterUpdate> {

    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        // Each upstream list becomes exactly one downstream update, and collection ends when the
        // upstream ends.
        upstream.collect(
            OutboxFolderCollector(
                downstream = collector,
                useCase = useCase,
                folder = folder,
                parameters = parameters
            )
        )
    }
}
