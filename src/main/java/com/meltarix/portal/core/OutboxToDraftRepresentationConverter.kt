/*
 * Maps outbox sync models onto draft sync models so that an outbox mail can appear in the draft
 * list. Mail conversion copies the body, subject and address fields. It sets the date to the
 * current time from the injected TimeProvider and marks the draft PENDING. Attachment conversion
 * turns the URIs into strings. Priority and attachment source type are carried across by their
 * integer values rather than by enum identity.
 */
package com.meltarix.portal.core

import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.util.TimeProvider

import java.util.Date

/**
 * To convert a models from OutboxSync representation to a models to for the DraftList
 */
class OutboxToDraftRepresentationConverter(private val timeProvider: TimeProvider) {

    /**
     * The draft date is the moment of conversion taken from timeProvider, not any date of the
     * outbox mail, and every converted draft starts as PENDING. Priority goes through its integer
     * code, so it is correct only while the outbox and draft priority enums use the same codes.
     */
    fun convertToDraftRepresentation(outboxMailRepresentation: OutboxMailRepresentation): DraftRepresentation {
        return DraftRepresentation(
                accountId = outboxMailRepresentation.accountId,
                date = Date(timeProvider.currentTimeMillis),
                draftSyncState = DraftSyncState.PENDING,
                bodyUri = outboxMailRepresentation.bodyUri,
                subject = outboxMailRepresentation.subject,
                sender = outboxMailRepresentation.sender,
                from = outboxMailRepresentation.from,
                to = outboxMailRepresentation.to,
                cc = outboxMailRepresentation.cc,
                bcc = outboxMailRepresentation.bcc,
                priority = DraftPriority.fromInt(outboxMailRepresentation.priority.priorityInt),
                dispositionNotificationRequested =
                outboxMailRepresentation.dispositionNotificationRequested,
                previewText = outboxMailRepresentation.previewText
        )
    }

    /**
     * Both URIs are stored as strings via toString(). The source type is matched by its numeric
     * value, so the outbox and draft source-type enums must agree on those values.
     */
    fun convertToAttachmentRepresentation(outboxAttachmentRepresentation: OutboxAttachmentRepresentation): AttachmentRepresentation {
        return AttachmentRepresentation(
                attachmentUri = outboxAttachmentRepresentation.attachmentUri.toString(),
                name = outboxAttachmentRepresentation.name,
                thumbnailUri = outboxAttachmentRepresentation.thumbnailUri.toString(),
                size = outboxAttachmentRepresentation.size,
                contentType = outboxAttachmentRepresentation.contentType,
                draftSourceType =
                DraftAttachmentSourceType.fromInt(outboxAttachmentRepresentation.attachmentSourceType.value)
        )
    }
}
