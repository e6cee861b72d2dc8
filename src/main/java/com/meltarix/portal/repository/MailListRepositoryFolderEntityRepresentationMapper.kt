/*
 * Stateless function object that maps a non-null FolderEntity to its FolderRepresentation, so it
 * can be passed wherever such a lambda is expected.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.toFolderRepresentation

internal object MailListRepositoryFolderEntityRepresentationMapper : Function1<FolderEntity, FolderRepresentation> {
    override fun invoke(it: FolderEntity): FolderRepresentation = it.toFolderRepresentation()
}
