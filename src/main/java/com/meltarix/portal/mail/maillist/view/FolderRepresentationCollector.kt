/*
 * Filters a stream of optional mail list representations down to folder representations, keeping
 * their order.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderRepresentationCollector(private val collector: FlowCollector<FolderRepresentation>) :
    FlowCollector<MailListRepresentation?> {

    override suspend fun emit(value: MailListRepresentation?) {
        // The check drops nulls and every non-folder representation, and smart-casts value so it
        // can be emitted as a FolderRepresentation.
        if (value is FolderRepresentation) {
            collector.emit(value)
        }
    }
}
