/*
 * Converts between the DraftRepresentation and AttachmentRepresentation models used outside this
 * package and the Room entities Draft, Revision and DraftAttachment. When writing, a
 * representation is split in two: a Draft row holds the account, read and flag state, and a
 * Revision row holds the message content. Foreign keys are left as placeholders (null ids, draftId
 * 0, revisionId 0), and DraftDao.insertNewRevisionForDraft replaces them with real ids during
 * insertion. When reading, a stored Draft and one of its Revisions are merged back into a single
 * representation, and null text fields become empty strings.
 */
package com.meltarix.portal.android.mail.draftsync.conversion

import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState

import java.util.Date

class RepresentationConverter {

    /**
     * Only the account and the read and flag state are taken from the representation; id and uid
     * stay null, so the result describes a draft that has not been stored yet.
     */
    fun convertDraftRepresentationToDraft(draftRepresentation: DraftRepresentation): Draft {
        return Draft(
            id = null,
            uid = null,
            accountId = draftRepresentation.accountId,
            isRead = draftRepresentation.isRead,
            isFlagged = draftRepresentation.isFlagged,
        )
    }

    /**
     * draftId 0 is a placeholder; DraftDao.insertNewRevisionForDraft copies the real draft id in
     * before inserting. Each new revision starts as PENDING and is stamped with the current time.
     * Leave previousRevisionId null for the first revision of a draft.
     */
    fun convertDraftRepresentationToRevision(draftRepresentation: DraftRepresentation, previousRevisionId: Long? = null): Revision {
        return Revision(
            draftId = 0L,
            previousRevisionId = previousRevisionId,
            subject = draftRepresentation.subject,
            sender = draftRepresentation.sender,
            from = draftRepresentation.from,
            previewText = draftRepresentation.previewText,
            to = draftRepresentation.to,
            cc = draftRepresentation.cc,
            bcc = draftRepresentation.bcc,
            priority = draftRepresentation.priority,
            dispositionNotificationRequested = draftRepresentation.dispositionNotificationRequested,
            bodyUri = draftRepresentation.bodyUri,
            localQuoteUri = draftRepresentation.localQuoteUri,
            draftSyncState = DraftSyncState.PENDING,
            creationDate = Date(),
        )
    }

     /**
      * revisionId 0 is a placeholder here as well; DraftDao.insertNewRevisionForDraft sets the id
      * of the revision just inserted. An empty input gives an empty list.
      */
     fun convertAttachmentRepresentations(attachmentRepresentations: List<AttachmentRepresentation>):
         List<DraftAttachment> {
        val attachmentRepresentationList = mutableListOf<DraftAttachment>()
        attachmentRepresentations.forEach {
            attachmentRepresentationList.add(
                DraftAttachment(
                    revisionId = 0L,
                    name = it.name,
                    attachmentUri = it.attachmentUri,
                    thumbnailUri = it.thumbnailUri,
                    size = it.size,
                    contentType = it.contentType,
                    draftSourceType = it.draftSourceType
                )
            )
        }
        // Returns a read-only copy, so callers cannot add to the list built above.
        return attachmentRepresentationList.toList()
    }

    /**
     * The draft must come from the database, because draft.id!! throws a NullPointerException for
     * a Draft just built by convertDraftRepresentationToDraft. Nullable subject, from, preview and
     * recipient fields map to "", while sender and uid pass through unchanged. The caller supplies
     * hasAttachments, since no attachment rows are read here.
     */
    fun convertToDraftRepresentation(draft: Draft, revision: Revision, hasAttachments: Boolean = false): DraftRepresentation {
        // creationTime reuses the revision creation time in milliseconds, so a newer
        // revision of the same draft gives a larger number as long as the clock moves forward.
        return DraftRepresentation(
            draftId = draft.id!!,
            accountId = draft.accountId,
            date = revision.creationDate,
            draftSyncState = revision.draftSyncState,
            bodyUri = revision.bodyUri,
            localQuoteUri = revision.localQuoteUri,
            subject = revision.subject ?: "",
            sender = revision.sender,
            from = revision.from ?: "",
            previewText = revision.previewText ?: "",
            uid = draft.uid,
            to = revision.to ?: "",
            cc = revision.cc ?: "",
            bcc = revision.bcc ?: "",
            priority = revision.priority,
            dispositionNotificationRequested = revision.dispositionNotificationRequested,
            isRead = draft.isRead,
            isFlagged = draft.isFlagged,
            creationTime = revision.creationDate.time,
            hasAttachments = hasAttachments
        )
    }

     /**
      * id carries the database id, so these representations can be matched back to
      * stored rows.
      */
     fun convertToAttachmentRepresentations(attachments: List<DraftAttachment>):
             List<AttachmentRepresentation> {

        // Input order is kept, and an empty list gives an empty list.
        return attachments.map {
            AttachmentRepresentation(
                    id = it.id,
                    name = it.name,
                    attachmentUri = it.attachmentUri,
                    thumbnailUri = it.thumbnailUri,
                    size = it.size,
                    contentType = it.contentType,
                    draftSourceType = it.draftSourceType
            )
        }.toList()
    }
}
