package com.meltarix.portal.helper

import com.meltarix.portal.android.mail.mailsync.response.AttachmentStatus
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.Attachment
import io.reactivex.Observable

/**
 * Downloads the inline attachments of a mail (the images its HTML body shows) that are not on the
 * device yet.
 */
class InlineAttachmentDownloader(
    private val commandFactory: CommandFactory,
    private val attachmentRepository: AttachmentRepository
) {

    /**
     * Emits each inline attachment of the mail once it is downloaded; attachments that could not
     * be downloaded are left out. Reads the database on subscription.
     */
    fun downloadInlineAttachments(mailId: Long): Observable<Attachment> =
        Observable.defer {
            Observable.fromIterable(
                attachmentRepository.getAllInlineAttachments(mailId)
                    .filter { it.status != AttachmentStatus.DOWNLOADED }
            )
        }.concatMap { attachment ->
            commandFactory.createDownloadAttachmentCommand(attachment)
                ?.filter { it.isPresent }
                ?.map { it.value }
                ?: Observable.empty()
        }
}
