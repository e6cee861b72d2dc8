package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to download the missing attachment thumbnails; the attachments keep their file
 * type icons.
 */
internal object ComposeViewModelComposeThumbnailErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Error while loading attachment thumbnails")
    }
}
