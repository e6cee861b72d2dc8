/*
 * Converts between three kinds of object: stored outbox entities (OutboxMail, OutboxAttachment),
 * the representation objects exchanged with the host, and the mail database's list and attachment
 * entities. Each method builds a new object field by field and keeps no state between calls. Null
 * text becomes an empty string on the way into representations, and every mail entering the outbox
 * is marked PENDING. For attachments read from the database, the source type is derived from the
 * URI scheme.
 */
package com.meltarix.portal.android.mail.outboxsync.conversion

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.net.URI
import java.util.Date

class RepresentationConverter {

    /**
     * The state is always set to PENDING, whatever the representation holds. The representation's
     * id and hasAttachments are not copied, and its date becomes creationDate.
     */
    fun convertOutboxMailRepresentationToOutboxMail(
        representation: OutboxMailRepresentation
    ): OutboxMail {
        return OutboxMail(
            subject = representation.subject,
            sender = representation.sender,
            from = representation.from,
            previewText = representation.previewText,
            to = representation.to,
            cc = representation.cc,
            bcc = representation.bcc,
            priority = representation.priority,
            dispositionNotificationRequested = representation.dispositionNotificationRequested,
            bodyUri = representation.bodyUri,
            creationDate = representation.date,
            outboxSyncState = OutboxSyncState.PENDING,
            accountId = representation.accountId,
            forwardedQuotedMailId = representation.forwardedQuotedMailId,
            replayedQuotedMailId = representation.replayedQuotedMailId,
            isHtml = representation.isHtmlContent,
            pgpType = representation.pgpContentType
        )
    }

    /**
     * hasAttachments comes from the caller rather than from the mail. Null subject, previewText,
     * to, cc and bcc become empty strings through orEmpty.
     */
    fun convertOutboxMailToOutboxMailRepresentation(
        outboxMail: OutboxMail,
        hasAttachments: Boolean,
    ): OutboxMailRepresentation {
        return OutboxMailRepresentation(
            id = outboxMail.id,
            accountId = outboxMail.accountId,
            date = outboxMail.creationDate,
            outboxSyncState = outboxMail.outboxSyncState,
            bodyUri = outboxMail.bodyUri,
            subject = outboxMail.subject.orEmpty(),
            sender = outboxMail.sender,
            from = outboxMail.from,
            previewText = outboxMail.previewText.orEmpty(),
            to = outboxMail.to.orEmpty(),
            cc = outboxMail.cc.orEmpty(),
            bcc = outboxMail.bcc.orEmpty(),
            priority = outboxMail.priority,
            dispositionNotificationRequested = outboxMail.dispositionNotificationRequested,
            hasAttachments = hasAttachments,
            forwardedQuotedMailId = outboxMail.forwardedQuotedMailId,
            replayedQuotedMailId = outboxMail.replayedQuotedMailId,
            isHtmlContent = outboxMail.isHtml,
            pgpContentType = outboxMail.pgpType
        )
    }

    /**
     * Every attachment gets mailId 0L, so the results are not yet tied to any mail.
     */
    fun convertAttachmentRepresentationsToOutboxAttachments(
        attachmentRepresentations: List<OutboxAttachmentRepresentation>,
    ): List<OutboxAttachment> {
        return attachmentRepresentations.map {
            OutboxAttachment(
                mailId = 0L,
                name = it.name,
                attachmentUri = it.attachmentUri,
                thumbnailUri = it.thumbnailUri,
                size = it.size,
                contentType = it.contentType,
                attachmentSourceType = it.attachmentSourceType
            )
        }
    }

    /**
     * mailId is not carried over, so a round trip through representations loses the link to the
     * owning mail.
     */
    fun convertOutboxAttachmentsToAttachmentRepresentations(
        list: List<OutboxAttachment>,
    ): List<OutboxAttachmentRepresentation> {
        return list.map {
            OutboxAttachmentRepresentation(
                name = it.name,
                attachmentUri = it.attachmentUri,
                thumbnailUri = it.thumbnailUri,
                size = it.size,
                contentType = it.contentType,
                attachmentSourceType = it.attachmentSourceType
            )
        }
    }

    /**
     * The id is 0 and the state is PENDING. Quoted-mail ids are null, disposition notification is
     * off and content is always treated as HTML. For example, an entity with a null date and a
     * null subject yields Date(0) and an empty subject.
     */
    fun convertMailEntityToOutboxMailRepresentation(
        accountId: Long,
        mailEntity: MailListEntity,
    ): OutboxMailRepresentation {
        return OutboxMailRepresentation(
            id = 0L,
            accountId = accountId,
            date = Date(mailEntity.date ?: 0L),
            outboxSyncState = OutboxSyncState.PENDING,
            bodyUri = mailEntity.bodyUri ?: "",
            subject = mailEntity.subject ?: "",
            sender = mailEntity.sender ?: "",
            from = mailEntity.from ?: "",
            previewText = mailEntity.preview ?: "",
            to = mailEntity.to ?: "",
            cc = mailEntity.cc ?: "",
            bcc = mailEntity.bcc ?: "",
            priority = OutboxMailPriority.fromInt(mailEntity.priority),
            dispositionNotificationRequested = false,
            hasAttachments = mailEntity.hasAttachments,
            forwardedQuotedMailId = null,
            replayedQuotedMailId = null,
            isHtmlContent = true,
            pgpContentType = mailEntity.pgpType ?: ""
        )
    }

    /**
     * The thumbnail is always null, because the database entity supplies none.
     */
    fun convertAttachmentEntityToOutboxAttachmentRepresentation(
        attachmentEntity: AttachmentEntity,
    ): OutboxAttachmentRepresentation {
        return OutboxAttachmentRepresentation(
            name = attachmentEntity.name,
            attachmentUri = attachmentEntity.uri,
            thumbnailUri = null,
            size = attachmentEntity.size,
            contentType = attachmentEntity.contentType,
            attachmentSourceType = mapUriSchemeToOutboxAttachmentSourceType(attachmentEntity.uri)
        )
    }

    private fun mapUriSchemeToOutboxAttachmentSourceType(
        uriString: String?,
    ): OutboxAttachmentSourceType {
        // URI.create throws IllegalArgumentException for strings that are not valid URIs, such as
        // ones containing spaces. A null uriString gives a null scheme, which falls through to the
        // else branch.
        val uriScheme = uriString?.let { URI.create(it).scheme }

        return when (uriScheme) {
            "file", "content" -> OutboxAttachmentSourceType.LOCAL_FILESYSTEM
            "smartdrive" -> OutboxAttachmentSourceType.SMART_DRIVE
            "trinity" -> OutboxAttachmentSourceType.FORWARDED
            // relative paths point to attachments of a forwarded mail
            else -> if (uriString?.startsWith("../../") == true) {
                OutboxAttachmentSourceType.FORWARDED
            } else {
                // This covers null URIs and any other scheme or relative path.
                OutboxAttachmentSourceType.LOCAL_FILESYSTEM
            }
        }
    }
}
