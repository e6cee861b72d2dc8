package com.meltarix.portal.android.mail.draftsync

import androidx.room.Room
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.HiddenState
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * A saved draft keeps its newest revision with that revision's attachments; hidden drafts drop
 * out of the visible list.
 */
@RunWith(RobolectricTestRunner::class)
class DraftDatabaseTest {

    private fun revision(subject: String) = Revision(
        draftId = 0, subject = subject, sender = "me", from = "me", to = "you", cc = null, bcc = null,
        priority = DraftPriority.HIGH, dispositionNotificationRequested = false, bodyUri = null,
        draftSyncState = DraftSyncState.PENDING, creationDate = Date(1000)
    )

    @Test
    fun newestRevisionAndItsAttachmentsAreKept() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DraftDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.draftDao()
        val attachment = DraftAttachment(
            revisionId = 0, name = "a.txt", attachmentUri = "file:///a.txt", thumbnailUri = null, size = 3,
            contentType = "text/plain", draftSourceType = DraftAttachmentSourceType.LOCAL_FILESYSTEM
        )
        val draftId = dao.insertDraftWithAttachments(Draft(accountId = 7, isRead = true, isFlagged = false), listOf(attachment), revision("first"))
        dao.insertNewRevisionForDraft(draftId, listOf(attachment), revision("second"))

        val latest = dao.getLatestRevision(draftId)
        assertEquals("second", latest.subject)
        assertEquals(DraftPriority.HIGH, latest.priority)
        assertEquals(1, db.draftAttachmentDao().getAttachmentsForRevision(latest.id!!).size)

        assertEquals(1, dao.cleanRevisionsForDraft(latest.id!!, draftId))
        dao.updateDraftHiddenState(listOf(draftId), HiddenState.UI_HIDDEN.ordinal, 7)
        assertEquals(0, dao.getAllDraftsWithHiddenState(7, HiddenState.VISIBLE.ordinal).size)
        db.close()
    }
}
