package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

/**
 * One saved state of a draft; the newest revision of a draft is its current content. Deleting
 * the draft deletes its revisions.
 */
@Entity(
    tableName = "Revision",
    foreignKeys = [ForeignKey(entity = Draft::class, parentColumns = ["id"], childColumns = ["draft_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("draft_id")]
)
data class Revision(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "draft_id") val draftId: Long,
    @ColumnInfo(name = "previous_revision_id") val previousRevisionId: Long? = null,
    val subject: String?,
    val sender: String,
    val from: String?,
    @ColumnInfo(name = "preview_text") val previewText: String? = null,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val priority: DraftPriority,
    @ColumnInfo(name = "disposition_notification_requested") val dispositionNotificationRequested: Boolean,
    val bodyUri: String?,
    val localQuoteUri: String? = null,
    @ColumnInfo(name = "sync_state") val draftSyncState: DraftSyncState,
    @ColumnInfo(name = "creation_date") val creationDate: Date
) {
    /** Whether the body is stored on this device: a file uri, not a uri on the server. */
    fun hasLocalBodyUri(): Boolean = !bodyUri.isNullOrEmpty() && bodyUri.startsWith("file:")
}
