/*
 * Room access to drafts and their revisions. Content lives in Revision rows that point to a Draft
 * by draftId, and attachments point to a revision. The transactional default methods insert a
 * draft, a revision and its attachments in a single transaction and fill in the placeholder ids
 * left by RepresentationConverter. The latest revision is the one with the highest id, and
 * cleanRevisionsForDraft can remove all the others. Changes can be observed through a Flow of
 * drafts or a Flowable over the DraftRevision view.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

@Suppress("TooManyFunctions")
@Dao
interface DraftDao {

    /**
     * REPLACE means that inserting a Draft whose primary key already exists overwrites that row.
     * The returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDraft(draft: Draft): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRevision(revision: Revision): Long

    /**
     * Both inserts run in one transaction, so a failure leaves no orphan draft. The result is the
     * draft id, not the revision id.
     */
    @Transaction
    fun insertDraftWithAttachments(draft: Draft, attachments: List<DraftAttachment>, revision: Revision): Long {
        val draftId = insertDraft(draft)
        return insertNewRevisionForDraft(draftId, attachments, revision)
    }

    @Transaction
    fun insertNewRevisionForDraft(draftId: Long, attachments: List<DraftAttachment>, revision: Revision): Long {
        // The revision's draftId placeholder is overwritten, and the returned row id is needed
        // before the attachments can be linked.
        val revisionId = insertRevision(revision.copy(draftId = draftId))
        // Each attachment is re-pointed at the revision just inserted. An empty list inserts
        // nothing.
        insertAttachments(attachments.map { it.copy(revisionId = revisionId) })
        return draftId
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDrafts(drafts: List<Draft>): Int

    @Query("UPDATE Draft SET uid=:draftUid WHERE id=:draftId")
    fun updateUidForDraft(draftId: Long, draftUid: String)

    @Query("DELETE FROM Draft WHERE uid IN (:uidList)")
    fun deleteDraftsByUid(uidList: List<String>)

    @Query("DELETE FROM Draft WHERE id=:id")
    fun deleteDraftById(id: Long)

    @Query("DELETE FROM Draft WHERE accountId=:accountId")
    fun deleteDraftsByAccountId(accountId: Long)

    @Query("UPDATE Revision SET bodyUri = :mailBodyUri WHERE id = :revisionId")
    fun updateBodyUriForDraft(revisionId: Long, mailBodyUri: String)

    @Query("UPDATE Revision SET previewText = :previewText WHERE id = :revisionId")
    fun updateDraftRevisionPreviewText(revisionId: Long, previewText: String)

    @Query("SELECT * FROM Draft WHERE id=:id")
    fun getDraftById(id: Long): Draft

    /**
     * hiddenState is compared as an integer against the isHidden column. The Flow variant below
     * runs the same query but emits again when the table changes.
     */
    @Query("SELECT * FROM Draft WHERE accountId=:accountId AND isHidden=:hiddenState")
    fun getAllDraftsWithHiddenState(accountId: Long, hiddenState: Int): List<Draft>

    @Query("SELECT * FROM Draft WHERE accountId=:accountId")
    fun getAllDrafts(accountId: Long): List<Draft>

    @Query("SELECT * FROM Draft WHERE accountId=:accountId AND isHidden=:hiddenState")
    fun getDraftsFlowWithHiddenState(accountId: Long, hiddenState: Int): Flow<List<Draft>>

    @Query("SELECT * FROM Draft WHERE uid=:uid")
    fun getDraftByUid(uid: String): Draft

    @Query("SELECT * FROM Revision WHERE id=:id")
    fun getRevisionById(id: Long): Revision

    @Insert
    fun insertAttachments(attachmentList: List<DraftAttachment>)

    /**
     * "Latest" relies on revision ids growing with each insert. The return type is non-null, so
     * call this only for a draft that has at least one revision.
     */
    @Query("SELECT * FROM Revision WHERE draftId=:draftId ORDER BY id DESC LIMIT 1")
    fun getLatestRevision(draftId: Long): Revision

    // Deletes every revision of the draft except the one to keep and returns the number of removed rows
    @Query("DELETE FROM Revision WHERE draftId=:draftId AND id<>:revisionIdToKeep")
    fun cleanRevisionsForDraft(revisionIdToKeep: Long, draftId: Long): Int

    /**
     * Emits the whole DraftRevision view again each time Room sees its underlying tables change.
     */
    @Query("SELECT * FROM DraftRevision")
    fun getDraftUpdates(): Flowable<List<DraftRevisionView>>

    /**
     * Returns null when the draft has no revisions, unlike getLatestRevision.
     */
    @Query("SELECT id FROM Revision WHERE draftId = :draftId ORDER BY id DESC LIMIT 1")
    fun getLatestRevisionIdForDraft(draftId: Long): Long?

    @Query("UPDATE Revision SET draftSyncState = :draftSyncState WHERE id = :revisionId")
    fun updateSyncState(revisionId: Long, draftSyncState: DraftSyncState)

    /**
     * The account filter stops ids that belong to another account from being changed.
     */
    @Query("UPDATE Draft SET isHidden = :hiddenState WHERE id in (:draftIds) AND accountId = :accountId")
    fun updateDraftHiddenState(draftIds: List<Long>, hiddenState: Int, accountId: Long)
}
