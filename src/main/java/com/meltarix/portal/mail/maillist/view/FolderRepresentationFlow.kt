/*
 * Exposes only the folder representations of a mail list representation flow; collecting it runs
 * the source through FolderRepresentationCollector, so nulls and other kinds never reach the
 * collector.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderRepresentationFlow(private val source: Flow<MailListRepresentation?>) : Flow<FolderRepresentation> {

    override suspend fun collect(collector: FlowCollector<FolderRepresentation>) {
        source.collect(FolderRepresentationCollector(collector))
    }
}
