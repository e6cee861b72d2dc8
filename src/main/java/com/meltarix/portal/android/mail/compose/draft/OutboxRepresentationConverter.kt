/*
 * Maps compose data into the outbox model that is stored for sending: one method builds the mail
 * record and the other builds each attachment record. The mail record is stamped with the current
 * time from TimeProvider and starts in the PENDING sync state. Its sender address is formatted
 * through AddressParser. MailSender calls the attachment conversion once for each updated
 * attachment before saving them with the mail.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.TimeProvider
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.net.URI
import java.util.Date
import kotlin.math.min

class OutboxRepresentationConverter(
    private val addressParser: AddressParser,
    private val timeProvider: TimeProvider
) {

    fun convertToOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        bodyUri: URI,
        isHtmlContent: Boolean,
        quotedMail: QuotedMail? = null
    ): OutboxMailRepresentation {
        // The body is trimmed and its newlines become spaces, so the preview is a single line.
        val previewSource = composeMailRepresentation.composeMailBody.trim().replace("\n", " ")
        // The preview keeps indices 0 through min(length - 1, 500). A 1000-char body gives 501
        // characters, a 40-char body keeps all 40, and an empty body gives the empty range 0..-1
        // and so an empty preview. A quoted mail fills at most one of forwardedQuotedMailId and
        // replayedQuotedMailId, chosen by its action. Encrypted mails are tagged with the PGP MIME
        // content type.
        return OutboxMailRepresentation(
            accountId = composeMailRepresentation.composeMailData.accountId,
            date = Date(timeProvider.currentTimeMillis),
            outboxSyncState = OutboxSyncState.PENDING,
            bodyUri = bodyUri.toString(),
            subject = composeMailRepresentation.subject,
            sender = composeMailRepresentation.fromIdentity.name,
            from = extractMailAddress(composeMailRepresentation.fromIdentity),
            previewText = previewSource.substring(0..min(previewSource.length - 1, 500)),
            to = composeMailRepresentation.toAddresses,
            cc = composeMailRepresentation.carbonCopyAddresses,
            bcc = composeMailRepresentation.blindCarbonCopyAddresses,
            priority = OutboxMailPriority.fromInt(composeMailRepresentation.priorityCompose.priority),
            dispositionNotificationRequested = composeMailRepresentation.readReceiptEnabled,
            isHtmlContent = isHtmlContent,
            forwardedQuotedMailId = quotedMail
                ?.takeIf { it.action == QuotedMailAction.FORWARDED }
                ?.trinityMailId,
            replayedQuotedMailId = quotedMail
                ?.takeIf { it.action == QuotedMailAction.ANSWERED }
                ?.trinityMailId,
            pgpContentType = if (composeMailRepresentation.isEncrypted) MailEntity.PgpType.MIME.value else ""
        )
    }


    /**
     * Combines the address and display name through AddressParser and falls back to an empty
     * string when parsing yields null.
     */
    private fun extractMailAddress(composeIdentity: ComposeIdentity) =
        addressParser.parseToString(composeIdentity.address, composeIdentity.name) ?: ""

    fun convertToAttachmentRepresentation(composeAttachment: ComposeAttachmentRepresentation): OutboxAttachmentRepresentation {
        // Remote sources (SMART_DRIVE, FORWARDED) keep their uri, while LOCAL_FILESYSTEM
        // attachments use localUri. Because this when is used as a value, it must cover every
        // AttachmentSource, so adding a source needs a branch here.
        val outboxAttachmentUriString = when (composeAttachment.attachmentSource) {
            AttachmentSource.SMART_DRIVE, AttachmentSource.FORWARDED -> composeAttachment.uri
            AttachmentSource.LOCAL_FILESYSTEM -> composeAttachment.localUri
        }
        // The outbox source type is looked up by the source's integer value, and a value with no
        // match defaults to LOCAL_FILESYSTEM.
        return OutboxAttachmentRepresentation(
            attachmentUri = outboxAttachmentUriString.toString(),
            name = composeAttachment.name,
            attachmentSourceType = OutboxAttachmentSourceType.fromInt(composeAttachment.attachmentSource.value)
                ?: OutboxAttachmentSourceType.LOCAL_FILESYSTEM,
            thumbnailUri = composeAttachment.thumbnailUri.toString(),
            contentType = composeAttachment.contentType,
            size = composeAttachment.size
        )
    }
}
