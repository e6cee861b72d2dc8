/*
 * Exposes a flow of nullable FolderEntity as a flow of FolderRepresentation. The source is read
 * only when collect is called, and each collect starts a fresh collection through
 * FolderRepresentationCollector.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MailListRepositoryImapFolderRepresentationMapper(
    private val source: Flow<FolderEntity?>
) : Flow<FolderRepresentation?> {
    override suspend fun collect(collector: FlowCollector<FolderRepresentation?>) {
        source.collect(
            FolderRepresentationCollector(
                collector
            )
        )
    }
}
