/*
 * Merges the attachments loaded for a mail ahead of those already in the compose list, publishes
 * the merge and loads missing thumbnails.
 */
package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import timber.log.Timber

internal class ComposeViewModelComposeMailAttachmentsAdder(
    private val mailId: Long,
    private val compose: ComposeViewModelCompose
) : Consumer<List<ComposeAttachmentRepresentation>> {
    override fun accept(mailAttachments: List<ComposeAttachmentRepresentation>) {
        Timber.i("Loaded attachments for mailId: $mailId")

        val composeAttachmentsValue = compose.composeAttachments.value ?: listOf()
        // Loaded ones come first, e.g. [a] plus existing [b, c] gives [a, b, c].
        val newAttachments = mailAttachments + composeAttachmentsValue

        compose.composeAttachments.postValue(newAttachments)

        // Only the loaded attachments' uris are remembered as previous ones.
        compose.previousAttachmentsUris = mailAttachments.map { it.uri }
        compose.loadMissingAttachmentThumbnails(newAttachments)
    }
}
