/*
 * Coordinates draft work for the compose screen across the converters, the draft repository and
 * the attachment handler. Saving converts the mail and each attachment to repository
 * representations, persists them, and returns the draft id the repository reports. Deleting hides
 * and purges a stored draft and can also remove local attachment files. Refreshing attachments
 * converts them to repository form and converts the repository's answer back.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.database.sqlite.SQLiteException
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import dagger.Reusable
import java.io.IOException

@Reusable
class DraftHandler(
    private val attachmentHandler: AttachmentHandler,
    private val draftEntityConverter: DraftEntityConverter,
    private val draftRepo: DraftRepo,
    private val draftRepresentationConverter: DraftRepresentationConverter
) {

    /**
     * Public entry point that delegates both the work and the exception mapping to
     * persistDraftInDraftRepo.
     */
    @Throws(DraftPersistenceException::class)
    fun saveDraft(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail?
    ): Long {
        return persistDraftInDraftRepo(composeMailRepresentation, attachments, quotedMail)
    }

    @Throws(DraftPersistenceException::class)
    private fun persistDraftInDraftRepo(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail?
    ): Long {
        // Conversion runs outside the try block, so conversion errors propagate unchanged. Only an
        // SQLiteException thrown by persistDraft is rethrown as DraftPersistenceException,
        // carrying just its fixed message.
        val draftRepresentation =
            draftRepresentationConverter.convertToDraftRepresentation(composeMailRepresentation, quotedMail)
        val attachmentRepresentations =
            attachments
                .map { draftRepresentationConverter.convertToAttachmentRepresentation(it) }
        try {
            val mailRepresentation = draftRepo.persistDraft(draftRepresentation, attachmentRepresentations)
            return mailRepresentation.draftId
        } catch (sqLiteException: SQLiteException) {
            throw DraftPersistenceException("Something went wrong with inserting / updating the draft in the local database")
        }
    }

    @Throws(IOException::class)
    fun convertMailEntity(mailEntity: MailEntity, fromIdentity: ComposeIdentity): ComposeMailRepresentation =
        draftEntityConverter.convertToComposeMailRepresentation(mailEntity, fromIdentity)

    fun deleteDraft(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>?,
        deleteAttachmentFiles: Boolean
    ) {
        with(composeMailRepresentation.composeMailData) {
            // A draft that was never stored has nothing in the repository, so the repository is
            // touched only when isNewDraft is false.
            if (isNewDraft.not()) {
                draftRepo.setDraftItemHidden(listOf(draftMailId), accountId)
                // The draft is marked hidden first, and the purge that follows is given only the
                // account id, not the draft id.
                draftRepo.deleteHiddenDrafts(accountId)
            }
        }

        // When requested, only attachments from the local filesystem are removed and other sources
        // are left in place. A null attachment list skips this step.
        if (deleteAttachmentFiles) {
            attachments?.forEach { attachment ->
                if (attachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM) {
                    attachmentHandler.removeLocalAttachment(attachment)
                }
            }
        }
    }

    /**
     * A null attachment list becomes empty before conversion. The returned list is built from what
     * the repository answers, so it can differ from the input attachments.
     */
    fun getUpdatedAttachments(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>?
    ): List<ComposeAttachmentRepresentation> {
        val attachmentRepresentations =
            attachments?.map {
                draftRepresentationConverter.convertToAttachmentRepresentation(it)
            } ?: listOf()
        return draftRepo
            .getUpdatedDraftAttachments(
                draftRepresentationConverter
                    .convertToDraftRepresentation(composeMailRepresentation),
                attachmentRepresentations
            ).map { draftRepresentationConverter.convertFromAttachmentRepresentation(it) }
    }
}
