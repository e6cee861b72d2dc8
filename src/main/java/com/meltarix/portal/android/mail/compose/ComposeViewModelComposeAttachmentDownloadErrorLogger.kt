package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to load the attachments of the given mail; the attachment list stays as it was.
 */
internal class ComposeViewModelComposeAttachmentDownloadErrorLogger(
    private val mailId: Long
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Error while loading attachments for mailId: $mailId")
    }
}
