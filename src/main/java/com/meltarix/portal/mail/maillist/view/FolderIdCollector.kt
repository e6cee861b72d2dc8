/*
 * Passes on only the id of each folder representation, so downstream collectors get plain Long
 * values, one per representation.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<FolderRepresentation> {

    override suspend fun emit(value: FolderRepresentation) {
        collector.emit(value.id)
    }
}
