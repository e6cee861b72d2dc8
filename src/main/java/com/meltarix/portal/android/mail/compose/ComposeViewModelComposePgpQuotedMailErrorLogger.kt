package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure to load the mail being quoted; the draft is then written without the quote.
 */
internal object ComposeViewModelComposePgpQuotedMailErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Error while loading the mail to quote")
    }
}
