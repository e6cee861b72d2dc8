package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

/**
 * Collects each attachment whose thumbnail was downloaded, so the list can be posted once all
 * thumbnails are in; a failed download adds nothing.
 */
internal class ComposeViewModelComposeThumbnailCollector(
    private val thumbnails: MutableList<ComposeAttachmentRepresentation>
) : Consumer<AttachmentDownloadResult> {
    override fun accept(result: AttachmentDownloadResult) {
        if (result.success) {
            result.composeAttachmentRepresentation?.let { thumbnails.add(it) }
        }
    }
}
