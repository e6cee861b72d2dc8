/*
 * Function object that logs a Throwable through Timber.e with a fixed message about failing to
 * update the share expiration.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

internal object ExternalShareViewModelExpirationUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Couldn't update share expiration millis")
    }
}
