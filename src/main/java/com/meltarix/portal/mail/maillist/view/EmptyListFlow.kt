/*
 * Derives a flow of emptiness flags from adapter updates; each collect runs the source through
 * EmptyListCollector, so every update yields true or false.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyListFlow(private val source: Flow<MailListAdapterUpdate>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(EmptyListCollector(collector))
    }
}
