package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.ui.attachment.Attachment
import io.reactivex.Observable

/**
 * A mail that carries its sender's public PGP key invites the user to import it: this finds
 * the key among the attachments and, when the user accepts, downloads it and reads it.
 */
class PgpInviteDelegate(
    private val commandFactory: CommandFactory,
    private val attachmentRepository: AttachmentRepository,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker
) {

    fun findPublicKeyAttachment(mailId: Long): Attachment? =
        attachmentRepository.getAllAttachmentsToViewBlocking(mailId)
            .firstOrNull { attachmentRepository.isAttachmentPublicKeyFile(it.contentType, it.name) }

    /**
     * Emits the key to import; empty when the file holds no public key.
     */
    fun importPublicKey(attachment: Attachment): Observable<PublicKeyAttachmentEvent> {
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            return Observable.error(NoNetworkCommandException("The public key can't be downloaded without network."))
        }
        return commandFactory.createDownloadAttachmentCommand(attachment)
            .flatMap { downloaded ->
                if (downloaded.isPresent) {
                    attachmentRepository.triggerPgpKeyImport(downloaded.value)
                } else {
                    Observable.empty()
                }
            }
    }
}
