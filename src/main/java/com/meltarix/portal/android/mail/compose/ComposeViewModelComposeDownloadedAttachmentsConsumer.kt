/*
 * Replaces the compose attachment list with the attachments loaded for a mail, then requests
 * thumbnails for any that lack one.
 */
package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import timber.log.Timber

internal class ComposeViewModelComposeDownloadedAttachmentsConsumer(
    private val mailId: Long,
    private val compose: ComposeViewModelCompose
) : Consumer<List<ComposeAttachmentRepresentation>> {
    override fun accept(mailAttachments: List<ComposeAttachmentRepresentation>) {
        Timber.i("Loaded attachments for mailId: $mailId")

        // postValue lets this run off the main thread.
        compose.composeAttachments.postValue(mailAttachments)
        compose.loadMissingAttachmentThumbnails(mailAttachments)
    }
}
