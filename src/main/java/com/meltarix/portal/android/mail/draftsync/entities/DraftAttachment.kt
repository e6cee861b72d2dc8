package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

/**
 * An attachment of one revision of a draft; deleting the revision deletes it.
 */
@Entity(
    tableName = "DraftAttachment",
    foreignKeys = [ForeignKey(entity = Revision::class, parentColumns = ["id"], childColumns = ["revision_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("revision_id")]
)
data class DraftAttachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "revision_id") val revisionId: Long,
    val name: String?,
    @ColumnInfo(name = "attachment_uri") val attachmentUri: String?,
    @ColumnInfo(name = "source_uri") val sourceUri: String? = null,
    @ColumnInfo(name = "thumbnail_uri") val thumbnailUri: String?,
    val size: Long?,
    @ColumnInfo(name = "content_type") val contentType: String?,
    @ColumnInfo(name = "source_type") val draftSourceType: DraftAttachmentSourceType?
)
