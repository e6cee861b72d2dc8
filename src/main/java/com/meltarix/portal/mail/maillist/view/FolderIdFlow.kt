/*
 * Wraps a folder representation flow as a flow of folder ids; each collect call collects the
 * source again through FolderIdCollector.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderIdFlow(private val source: Flow<FolderRepresentation>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(FolderIdCollector(collector))
    }
}
