/*
 * Sits between a VirtualFolderEntity flow and a FolderRepresentation collector, converting each
 * non-null entity and forwarding null unchanged.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.toFolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

public class VirtualFolderRepresentationCollector(
    private val collector: FlowCollector<FolderRepresentation?>
) : FlowCollector<VirtualFolderEntity?> {
    /**
     * Suspends until the downstream collector has handled the value, so backpressure reaches the
     * source flow.
     */
    override suspend fun emit(value: VirtualFolderEntity?) {
        collector.emit(
            value?.toFolderRepresentation()
        )
    }
}
