/*
 * Room access to attachment rows: inserting and deleting batches, and loading every attachment
 * that belongs to one revision by its revision_id column.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment

@Dao
interface DraftAttachmentDao {

    @Insert
    fun insertAttachments(attachments: List<DraftAttachment>)

    @Delete
    fun deleteAttachments(attachments: List<DraftAttachment>): Int

    @Query("SELECT * FROM DraftAttachment WHERE revision_id = :revisionId")
    fun getAttachmentsForRevision(revisionId: Long): List<DraftAttachment>
}
