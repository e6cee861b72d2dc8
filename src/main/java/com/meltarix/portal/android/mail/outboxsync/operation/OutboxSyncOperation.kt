/*
 * Sends each queued outgoing mail of an account and settles its local row by how the send failed.
 * syncOutbox reads the account's outbox rows and hands each to sendMail, which marks the row
 * SENDING, submits it with its attachments, and on success deletes the row and the attachment
 * files. Transient failures mark the row ERROR, show a notification and propagate, so the row
 * stays queued. Permanent or unexpected failures move the mail to drafts, then delete the row.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import android.net.Uri
import androidx.core.net.toFile
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.exception.MailSentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor
import dagger.Reusable
import timber.log.Timber

@Reusable
class OutboxSyncOperation constructor(
    private val outboxDao: OutboxDao,
    private val attachmentDao: OutboxAttachmentDao,
    private val networkExecutor: OutboxNetworkExecutor,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    private val representationConverter: RepresentationConverter,
    private val mailSentEventDispatcher: MailSentEventDispatcher,
    private val errorsNotificationHelper: MailErrorsNotificationHelper
) {
    @Throws(NonPermanentException::class)
    fun syncOutbox(accountId: Long) {
        // Only the most recent transient failure is kept, so one failing mail does not stop the
        // rest of the outbox from being tried; earlier failures are dropped.
        var lastFailure: NonPermanentException? = null
        val mails = outboxDao.getAllMails(accountId)
        mails.forEach { mail ->
            try {
                sendMail(mail)
            } catch (e: NonPermanentException) {
                lastFailure = e
            }
        }
        // The failure is rethrown only after every mail was attempted, telling the caller that at
        // least one send should be retried.
        lastFailure?.let { throw it }
    }

    @Throws(NonPermanentException::class)
    private fun sendMail(outboxMail: OutboxMail) {
        Timber.v("sendMail %s", outboxMail)
        // Clears notifications left by earlier failed attempts of this mail before trying again.
        errorsNotificationHelper.removeMailSendErrorNotifications(outboxMail)
        val attachments = attachmentDao.getAttachmentsForMail(outboxMail.id)
        outboxDao.updateSyncState(outboxMail.id, OutboxSyncState.SENDING, "")
        // sent becomes true only after the row is deleted, so it stays false on every exception
        // path.
        var sent = false
        try {
            networkExecutor.submitMail(outboxMail, attachments)
            // The row is deleted only after submitMail returns, so a throwing submission leaves
            // the mail queued.
            outboxDao.deleteMailById(outboxMail.id)
            if (attachments.isNotEmpty()) {
                deleteLocalAttachments(attachments)
            }
            sent = true
        } catch (e: PermanentException) {
            handleNonRecoverableExceptions(e, outboxMail)
            return
        } catch (e: NonPermanentException) {
            // Server-side events store the server's status text on the row; other transient
            // failures set ERROR without it.
            if (e is NonPermanentServerSideEventException) {
                outboxDao.updateSyncState(outboxMail.id, OutboxSyncState.ERROR, e.responseStatus.status)
            } else if (e is NonPermanentFailureException) {
                outboxDao.updateSyncState(outboxMail.id, OutboxSyncState.ERROR)
            }
            errorsNotificationHelper.showErrorNotification(outboxMail, e.errorType, 1)
            // Rethrowing leaves the row in the outbox for a later sync and hands the failure to
            // syncOutbox's collector.
            throw e
        } catch (e: Exception) {
            // Any other exception is wrapped as an UNKNOWN permanent failure, so the mail leaves
            // the outbox instead of being retried; this catch must stay below the two specific
            // ones.
            handleNonRecoverableExceptions(PermanentFailureException("UNKNOWN", e), outboxMail)
            return
        } finally {
            // Report the outcome exactly once, whichever path was taken
            val statusText = if (sent) R.string.message_been_sent_status_text else R.string.message_sent_failed_status_text
            mailSentEventDispatcher.dispatch(MailSentEvent(outboxMail.accountId, statusText, true, sent))
        }
    }

    private fun deleteLocalAttachments(attachments: List<OutboxAttachment>) {
        try {
            // Only the first attachment with a file scheme is used, and its whole parent directory
            // is deleted, which removes the other attachments only if they share that directory.
            val firstFileAttachmentUri = attachments
                .asSequence()
                .filter { it.attachmentUri != null }
                .map { Uri.parse(it.attachmentUri) }
                .first { it.scheme == "file" }

            firstFileAttachmentUri.toFile().parentFile?.deleteRecursively()
        } catch (e: Exception) {
            Timber.w(e, "Error while deleting old attachment files")
        }
    }

    private fun handleNonRecoverableExceptions(exception: MailSentException, outboxMail: OutboxMail) {
        Timber.v(exception, "Can not handle this exception therefore lets send it to DraftDB")
        // Only mails with an empty pgpType are saved as drafts; the others are dropped with the
        // row below.
        if (outboxMail.pgpType.isEmpty()) {
            val attachments = attachmentDao.getAttachmentsForMail(outboxMail.id)
            val converted = representationConverter.convertOutboxAttachmentsToAttachmentRepresentations(attachments)
            // Whether the draft has attachments comes from the converted list, not from the raw
            // rows.
            val mailRep = representationConverter.convertOutboxMailToOutboxMailRepresentation(outboxMail, converted.isNotEmpty())
            outboxSyncModuleAdapter.saveAsDraft(mailRep, converted)
        }
        outboxDao.deleteMailById(outboxMail.id)
        errorsNotificationHelper.showErrorNotification(outboxMail, exception.errorType, 1)
    }
}
