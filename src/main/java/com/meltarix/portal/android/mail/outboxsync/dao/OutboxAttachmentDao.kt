/*
 * Room access to outbox attachment rows keyed by mailId, used to check for, read, insert and
 * delete the attachments of one outbox mail.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment

@Dao
interface OutboxAttachmentDao {

    @Query("select exists (select 1 from outbox_attachments where mailId = :mailId)")
    fun hasAttachments(mailId: Long): Boolean

    /**
     * REPLACE overwrites any row with the same primary key, and rows with a null id get a
     * generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttachments(attachments: List<OutboxAttachment>)

    @Query("select * from outbox_attachments where mailId = :mailId")
    fun getAttachmentsForMail(mailId: Long): List<OutboxAttachment>

    /**
     * Rows are matched by primary key, and the return value is the count actually deleted.
     */
    @Delete
    fun deleteAttachments(attachments: List<OutboxAttachment>): Int
}
