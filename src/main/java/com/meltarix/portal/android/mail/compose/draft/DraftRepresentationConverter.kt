/*
 * Maps between the compose models and the draft-sync models in both directions. Going to a draft,
 * the body and any quoted content are written to files through MailBodyPersister, and only their
 * file URIs are stored. Coming back, the body text is read again from that URI through
 * FileWrapper. The URI read back must start with "file:"; otherwise the body comes back empty.
 * Attachments keep one URI string, which is parsed back into both URI fields. Apart from the
 * injected helpers, the class keeps no state between calls.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.TimeProvider
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser

import java.net.URI
import java.util.Date
import java.util.UUID

@Suppress("TooManyFunctions")
class DraftRepresentationConverter(
    private val addressParser: AddressParser,
    private val timeProvider: TimeProvider,
    private val bodyPersister: MailBodyPersister,
    private val attachmentHelper: AttachmentHelper,
    private val fileWrapper: FileWrapper,
    private val uriParser: UriParser
) {

    fun convertToDraftRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        quotedMail: QuotedMail? = null
    ): DraftRepresentation {

        // Every call writes a new body file. A failed write is only logged, so a URI is returned
        // even if the file was not written.
        val bodyUri = bodyPersister.saveBody(
            composeMailRepresentation.composeMailData.accountId,
            composeMailRepresentation.composeMailBody
        )

        // The quote is stored only when both quotedMail and its content are non-null; otherwise
        // the archived quote URI stays null.
        val archivedQuoteBodyUri = quotedMail?.content?.let {
            bodyPersister.saveBody(
                composeMailRepresentation.composeMailData.accountId,
                it.toString()
            )
        }

        // Only "\n" is replaced, not "\r". The inclusive range keeps at most 501 characters: an
        // 800-character body gives 0..500, a 10-character one gives 0..9, and an empty one gives
        // 0..-1, which yields "".
        val previewText = composeMailRepresentation.composeMailBody
            .trim()
            .replace("\n", " ")
            .let { it.substring(0..minOf(it.length - 1, 500)) }

        // Arguments are positional, so their order must match the DraftRepresentation constructor.
        // Every converted draft is marked PENDING and stamped with timeProvider's current time.
        return DraftRepresentation(
            composeMailRepresentation.composeMailData.draftMailId,
            composeMailRepresentation.composeMailData.accountId,
            Date(timeProvider.currentTimeMillis),
            DraftSyncState.PENDING,
            bodyUri.toString(),
            archivedQuoteBodyUri?.toString(),
            composeMailRepresentation.subject,
            composeMailRepresentation.fromIdentity.name,
            extractMailAddress(composeMailRepresentation.fromIdentity),
            previewText,
            null,
            composeMailRepresentation.toAddresses,
            composeMailRepresentation.carbonCopyAddresses,
            composeMailRepresentation.blindCarbonCopyAddresses,
            DraftPriority.fromInt(composeMailRepresentation.priorityCompose.priority),
            composeMailRepresentation.readReceiptEnabled,
            null,
            false,
            false
        )
    }

    /**
     * Falls back to an empty string when the parser returns null.
     */
    private fun extractMailAddress(composeIdentity: ComposeIdentity): String {
        return addressParser.parseToString(composeIdentity.address, composeIdentity.name) ?: ""
    }

    fun convertToAttachmentRepresentation(composeAttachment: ComposeAttachmentRepresentation): AttachmentRepresentation {
        // Because it is used as an expression, this when must cover every AttachmentSource. Smart
        // drive and forwarded attachments keep their remote uri, while local files keep localUri.
        val uriToSerialize = when (composeAttachment.attachmentSource) {
            AttachmentSource.SMART_DRIVE, AttachmentSource.FORWARDED -> composeAttachment.uri
            AttachmentSource.LOCAL_FILESYSTEM -> composeAttachment.localUri
        }

        // The source type is matched by its int value, so AttachmentSource and
        // DraftAttachmentSourceType must share the same values.
        return AttachmentRepresentation(
            name = composeAttachment.name,
            attachmentUri = uriToSerialize.toString(),
            thumbnailUri = composeAttachment.thumbnailUri.toString(),
            size = composeAttachment.size,
            contentType = composeAttachment.contentType,
            draftSourceType = DraftAttachmentSourceType.fromInt(composeAttachment.attachmentSource.value)
        )
    }

    /**
     * The sixth positional argument is always false. The draft's uid becomes mailUri, and the body
     * text is loaded from the file that bodyUri points to.
     */
    fun convertFromDraftRepresentation(draftRepresentation: DraftRepresentation, fromIdentity: ComposeIdentity): ComposeMailRepresentation {
        return ComposeMailRepresentation(
            fromIdentity,
            draftRepresentation.to,
            draftRepresentation.cc,
            draftRepresentation.bcc,
            draftRepresentation.subject,
            false,
            priorityCompose = ComposeMailPriority.CREATOR.fromInt(draftRepresentation.priority.priorityInt),
            readReceiptEnabled = draftRepresentation.dispositionNotificationRequested,
            composeMailBody = loadDraftMailBodyText(draftRepresentation),
            composeMailData = ComposeMailData(
                accountId = draftRepresentation.accountId,
                draftMailId = draftRepresentation.draftId,
                mailUri = draftRepresentation.uid
            )
        )
    }

    /**
     * Both uri and localUri are parsed from the same stored attachmentUri. A null size is treated
     * as 0 for the base64 estimate. Each call creates a fresh random temporaryUuid, so converting
     * the same attachment twice gives different ids. A null draftSourceType, or an int that
     * AttachmentSource does not know, throws NullPointerException.
     */
    fun convertFromAttachmentRepresentation(attachmentRepresentation: AttachmentRepresentation): ComposeAttachmentRepresentation {
        return ComposeAttachmentRepresentation(
            attachmentRepresentation.name,
            attachmentRepresentation.id,
            attachmentRepresentation.contentType,
            size = attachmentRepresentation.size,
            base64EncodedSize = attachmentHelper.calculateBase64Size(attachmentRepresentation.size ?: 0L),
            localUri = uriParser.parseUriString(attachmentRepresentation.attachmentUri),
            uri = uriParser.parseUriString(attachmentRepresentation.attachmentUri),
            thumbnailUri = uriParser.parseUriString(attachmentRepresentation.thumbnailUri),
            temporaryUuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.CREATOR.fromInt(attachmentRepresentation.draftSourceType!!.value)!!,
            attachmentStatus = AttachmentStatus.DOWNLOADED
        )
    }

    /**
     * Returns "" both when there is no local file URI and when readFileText returns null.
     */
    private fun loadDraftMailBodyText(mail: DraftRepresentation): String {
        return if (hasLocalBodyUri(mail)) {
            readFileContent(mail) ?: ""
        } else {
            ""
        }
    }

    private fun hasLocalBodyUri(draft: DraftRepresentation): Boolean =
        draft.bodyUri.let { !it.isNullOrEmpty() && it.startsWith("file:") }

    private fun readFileContent(draft: DraftRepresentation): String? {
        // Reached only after hasLocalBodyUri has passed, so bodyUri is non-null here. URI.create
        // throws IllegalArgumentException on a malformed string.
        val uri = URI.create(draft.bodyUri!!)
        return fileWrapper.readFileText(uri)
    }
}
