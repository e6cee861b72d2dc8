/*
 * Room row for one outbox attachment, linked to its outbox mail through mailId.
 */
package com.meltarix.portal.android.mail.outboxsync.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * A null id lets Room generate the key on insert, and OutboxDao copies in the row id returned for
 * the inserted mail as mailId.
 */
@Entity(tableName = "outbox_attachments")
data class OutboxAttachment(

    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val mailId: Long,
    val name: String?,
    val attachmentUri: String?,
    val sourceUri: String? = null,
    val thumbnailUri: String? = null,
    val size: Long?,
    val contentType: String?,
    val attachmentSourceType: OutboxAttachmentSourceType
)
