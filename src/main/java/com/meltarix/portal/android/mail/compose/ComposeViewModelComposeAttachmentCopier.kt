package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Function
import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import io.reactivex.ObservableSource

/**
 * Copies the picked uris into the attachment folder, one result per uri, once their placeholder
 * attachments are shown.
 */
internal class ComposeViewModelComposeAttachmentCopier(
    private val compose: ComposeViewModelCompose
) : Function<List<Uri>, ObservableSource<out AttachmentCopyResult>> {

    override fun apply(uris: List<Uri>): ObservableSource<out AttachmentCopyResult> =
        compose.attachmentHandler.copyAttachments(uris)
}
