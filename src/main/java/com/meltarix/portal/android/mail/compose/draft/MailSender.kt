/*
 * Turns a composed mail into an outbox record and schedules its delivery on the IO dispatcher.
 * Plain mails have their attachments resolved through DraftHandler, are saved to the outbox with
 * the converted attachments, and then lose their draft. PGP mails arrive as a prepared body at a
 * URI and are saved with no attachments, and their draft is not removed. Both paths enqueue the
 * outbox sync worker for the mail's account only after the save.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI

class MailSender(
    private val draftHandler: DraftHandler,
    private val restMailEntityCreator: RestMailEntityCreator,
    private val outboxRepo: OutboxRepo,
    private val outboxRepresentationConverter: OutboxRepresentationConverter,
    private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer
) {

    suspend fun sendMail(
        composeMailRepresentation: ComposeMailRepresentation,
        attachments: List<ComposeAttachmentRepresentation>,
        quotedMail: QuotedMail? = null
    ): Unit = withContext(Dispatchers.IO) {
        val updatedAttachments = draftHandler.getUpdatedAttachments(composeMailRepresentation, attachments)
        val outboxMailRepresentation =
            restMailEntityCreator.createOutboxRepresentation(composeMailRepresentation, quotedMail)
        val outboxAttachments =
            updatedAttachments.map { outboxRepresentationConverter.convertToAttachmentRepresentation(it) }

        // The outbox row is written before the draft is deleted and before the worker is enqueued,
        // so the mail is already in the outbox when sync runs. If this save throws, the draft
        // stays in place.
        outboxRepo.saveMail(outboxMailRepresentation, outboxAttachments)
        // This receives the attachments as passed in, not the updated list.
        draftHandler.deleteDraft(composeMailRepresentation, attachments, false)
        outboxSyncWorkerEnqueuer.enqueue(outboxMailRepresentation.accountId)
    }

    suspend fun sendPgpMail(
        uri: URI,
        composeMailRepresentation: ComposeMailRepresentation,
        quotedMail: QuotedMail? = null
    ): Unit = withContext(Dispatchers.IO) {
        val outboxMailRepresentation =
            restMailEntityCreator.createPgpOutboxRepresentation(composeMailRepresentation, uri, quotedMail)

        outboxRepo.saveMail(outboxMailRepresentation, emptyList())
        outboxSyncWorkerEnqueuer.enqueue(outboxMailRepresentation.accountId)
    }

}
