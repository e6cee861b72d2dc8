package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * The list representation of a real (IMAP) folder row.
 */
@Suppress("FunctionName")
fun ImapFolderRepresentation(folderEntity: FolderEntity): FolderRepresentation =
    folderEntity.toFolderRepresentation()

/**
 * The list representation of a virtual (smart inbox) folder row.
 */
@Suppress("FunctionName")
fun VirtualFolderRepresentation(virtualFolderEntity: VirtualFolderEntity): FolderRepresentation =
    virtualFolderEntity.toFolderRepresentation()
