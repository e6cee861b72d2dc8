/*
 * Wraps a Long flow so each collected value passes through ComposeMailIdFlowCollector, which may
 * swap it for the mail's own account id.
 */
package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeViewModelComposeAccountIdMapper(
    private val value: Flow<Long>,
    private val compose: ComposeViewModelCompose
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        value.collect(ComposeMailIdFlowCollector(collector, compose))
    }
}
