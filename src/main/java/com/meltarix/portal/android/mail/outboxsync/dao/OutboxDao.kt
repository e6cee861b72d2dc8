package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import kotlinx.coroutines.flow.Flow

@Dao
interface OutboxDao {

    /**
     * Emits Mails that are available in the Outbox
     */
    @Query("select * from outbox where accountId = :accountId order by sendAt asc")
    fun getAllMailsFlow(accountId: Long): Flow<List<OutboxMail>>

    /**
     * Unlike the per-account queries, this emits mails of every account, oldest sendAt first.
     */
    @Query("select * from outbox order by sendAt asc")
    fun getOutboxUpdates(): Flow<List<OutboxMail>>

    @Query("select * from outbox where accountId = :accountId order by sendAt asc")
    fun getAllMails(accountId: Long): List<OutboxMail>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMail(mail: OutboxMail): Long

    /**
     * Check whether there are mails in the outbox with mail->account Id equal to [accountId].
     */
    @Query("SELECT EXISTS(SELECT * FROM outbox WHERE accountId = :accountId)")
    suspend fun hasMailsInOutbox(accountId: Long): Boolean

    @Query("delete from outbox where id = :id")
    fun deleteMailById(id: Long)

    /**
     * Delete all outbox Mails by [accountId]
     */
    @Query("delete from outbox where accountId = :accountId")
    fun deleteMailByAccountId(accountId: Long)

    @Query("update outbox set syncStatus = :mailSyncState where id = :id")
    fun updateSyncState(id: Long, mailSyncState: OutboxSyncState)

    /**
     * Deletes a set of mails that are not inside the [OutboxSyncState.SENDING] state
     * and match a list of [ids]
     */
    @Query(
        "DELETE FROM outbox where id in (:ids) AND " +
            "accountId = :accountId AND syncStatus != 'SENDING'"
    )
    /**
     * Mails in SENDING survive even when their id is listed, and ids from another account are
     * ignored; an empty set deletes nothing.
     */
    fun deleteMailsNotCurrentlySendingByIds(
        ids: Set<Long>,
        accountId: Long
    )

    /**
     * Overload that also stores the enhanced status text alongside the new state.
     */
    @Query("update outbox set syncStatus = :mailSyncState, idmErrorMessage = :enhancedStatus where id = :id")
    fun updateSyncState(id: Long, mailSyncState: OutboxSyncState, enhancedStatus: String)

    @Insert
    fun insertAttachments(attachmentList: List<OutboxAttachment>)

    /**
     * Runs insert and attachment writes as one transaction, so a mail is never left with only part
     * of its attachments.
     */
    @Transaction
    fun insertMailWithAttachments(
        outboxMail: OutboxMail,
        attachments: List<OutboxAttachment>
    ) {
        // With REPLACE, an existing id is deleted and reinserted; the returned row id is what
        // links the attachments.
        val mailId = insertMail(outboxMail)
        // Update the attachment objects to have `mailId` as the outbox-mail-id
        val attachmentsWithMailMeta = attachments.map {
            // Any mailId on the incoming attachments is overwritten, so callers may pass
            // placeholder values.
            it.copy(mailId = mailId)
        }
        // Plain insert aborts on a duplicate attachment id, rolling back the whole transaction
        // including the mail.
        insertAttachments(attachmentsWithMailMeta)
    }
}
