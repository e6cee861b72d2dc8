/*
 * Exposes a flow of nullable VirtualFolderEntity as a flow of FolderRepresentation. Each collect
 * subscribes to the source anew and routes every value through
 * VirtualFolderRepresentationCollector, which converts it or passes null on.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MailListRepositoryVirtualFolderRepresentationMapper(
    private val source: Flow<VirtualFolderEntity?>
) : Flow<FolderRepresentation?> {
    override suspend fun collect(collector: FlowCollector<FolderRepresentation?>) {
        source.collect(
            VirtualFolderRepresentationCollector(
                collector
            )
        )
    }
}
