package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Links a mail to a virtual folder it belongs to; deleting either side deletes the link.
 */
@Entity(
    tableName = "mailVirtualFolderXRef",
    primaryKeys = ["mailId", "virtualFolderId"],
    foreignKeys = [
        ForeignKey(entity = MailEntity::class, parentColumns = ["_id"], childColumns = ["mailId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = VirtualFolderEntity::class, parentColumns = ["_id"], childColumns = ["virtualFolderId"], onDelete = ForeignKey.CASCADE)
    ]
)
data class MailVirtualFolderXRefEntity(
    val mailId: Long,
    val virtualFolderId: Long
)
