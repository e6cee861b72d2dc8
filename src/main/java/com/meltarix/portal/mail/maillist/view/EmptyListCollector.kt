/*
 * Maps each adapter update to whether its new item list is empty, emitting one Boolean per update.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

class EmptyListCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MailListAdapterUpdate> {

    override suspend fun emit(value: MailListAdapterUpdate) {
        // Equal consecutive values are still emitted, since nothing here drops repeats.
        collector.emit(value.newListItems.isEmpty())
    }
}
