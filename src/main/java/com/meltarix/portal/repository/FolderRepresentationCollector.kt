/*
 * Adapts a FolderRepresentation collector so it can receive FolderEntity values, converting each
 * non-null entity and forwarding null as null.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

public class FolderRepresentationCollector(
    private val collector: FlowCollector<FolderRepresentation?>
) : FlowCollector<FolderEntity?> {
    /**
     * Each incoming value yields exactly one downstream emission, in the same order.
     */
    override suspend fun emit(value: FolderEntity?) {
        collector.emit(
            value?.toFolderRepresentation()
        )
    }
}
