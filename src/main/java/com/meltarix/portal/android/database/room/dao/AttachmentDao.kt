/*
 * Provides Room access to attachment_table on top of the generic operations inherited from
 * BaseDao. Each row belongs to a mail through mailId and is split by an inline flag, which the
 * queries compare as 0 or 1. Methods without suspend run on the caller's thread, while suspend
 * ones are called from coroutines.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Dao
abstract class AttachmentDao : BaseDao<AttachmentEntity>() {

    @Query(
        "SELECT * " +
            "FROM attachment_table " +
            "WHERE mailId in (:mailIds) AND attachment_table.inline in (:isInline)"
    )
    /**
     * The default set {0, 1} matches both kinds, so every attachment of the listed mails is
     * returned; passing setOf(1) limits the result to inline ones.
     */
    abstract suspend fun getAttachments(
        mailIds: List<Long>,
        isInline: Set<Int> = setOf(0, 1)
    ): List<AttachmentEntity>

    @Query(
        "SELECT * FROM attachment_table " +
            "WHERE attachment_table.mailId = :mailId"
    )
    abstract fun getAttachments(mailId: Long): List<AttachmentEntity>

    @Query("SELECT * FROM attachment_table WHERE _id = :id")
    abstract fun getAttachmentBlocking(id: Long): AttachmentEntity

    @Query(
        "SELECT localPathUri FROM attachment_table WHERE _id = :id"
    )
    abstract fun getAttachmentLocalPathUri(id: Long): String

    @Query(
        "SELECT _id FROM attachment_table " +
            "WHERE attachment_table.mailId = :mailId AND attachmentId = :restAttachmentId"
    )
    /**
     * Translates an attachmentId value, scoped to one mail, into that row's _id.
     */
    abstract fun getAttachmentIdBlocking(mailId: Long, restAttachmentId: Long): Long

    @Query("UPDATE attachment_table SET status = :status WHERE attachment_table._id = :id")
    abstract fun updateAttachmentStatusById(id: Long, status: Int): Int

    @Query(
        "UPDATE attachment_table " +
            "SET status = :status, localPathUri = :attachmentPath " +
            "WHERE attachment_table._id = :id"
    )
    /**
     * Sets status and path in one statement, so both change together; a null path stores NULL in
     * localPathUri. Returns the number of rows updated, which is 0 for an unknown id.
     */
    abstract fun updateAttachmentLocalPathURI(id: Long, status: Int, attachmentPath: String?): Int

    @Query(
        "UPDATE attachment_table " +
            "SET uri = :remoteAttachmentUri " +
            "WHERE attachment_table.mailId = :mailId AND _id = :attachmentPrimaryId"
    )
    /**
     * Both mailId and _id must match, so a mismatched pair updates nothing.
     */
    abstract fun updateAttachmentURI(mailId: Long, attachmentPrimaryId: Long, remoteAttachmentUri: String)

    @Query("delete from attachment_table WHERE mailId in (:mailIds)")
    abstract fun deleteAttachmentsByMailIds(mailIds: List<Long>): Int

    @Query("SELECT * FROM attachment_table WHERE mailId = :mailId AND contentId = :contentId")
    abstract suspend fun getAttachmentForContentId(mailId: Long, contentId: String?): AttachmentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttachmentListBlocking(attachments: List<AttachmentEntity>)

    /**
     * Runs one query per id instead of a single IN query. Every id becomes a key, with an empty
     * list when the mail has no attachments, and a repeated id overwrites its earlier entry.
     */
    fun getAttachmentsForMultipleMailIdsBlocking(ids: List<Long>): Map<Long, List<AttachmentEntity>> {
        val map = mutableMapOf<Long, List<AttachmentEntity>>()

        ids.forEach { mailId ->
            map[mailId] = getAttachments(mailId)
        }

        return map
    }

    @Query(
        "SELECT * FROM attachment_table " +
            "WHERE attachment_table.mailId = :mailId AND attachment_table.inline = 0"
    )
    abstract suspend fun getAllNonInlineAttachments(mailId: Long): List<AttachmentEntity>

    @Query(
        "SELECT * FROM attachment_table " +
            "WHERE attachment_table.mailId = :mailId AND attachment_table.inline = 1"
    )
    abstract fun getAllInlineAttachmentsBlocking(mailId: Long): List<AttachmentEntity>

    @Query("SELECT localPathUri FROM attachment_table " +
        "WHERE attachment_table.mailId = :mailId AND contentId = :contentId")
    abstract fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String

    @Query("SELECT count(*) " +
        "FROM attachment_table " +
        "WHERE attachment_table.mailId = :mailId AND inline = 0")
    /**
     * Counts only rows with inline = 0, the same filter getAllNonInlineAttachments uses.
     */
    abstract fun getNonInlineAttachmentsCountBlocking(mailId: Long): Int

    @Query("DELETE FROM attachment_table")
    abstract suspend fun deleteAll()

    @RawQuery(observedEntities = [AttachmentEntity::class])
    abstract fun getAttachmentCursor(sqLiteQuery: SupportSQLiteQuery): Cursor
}
