/*
 * Sends each error it is given to Timber at error level.
 */
package com.meltarix.portal.ui.hostactivity

import timber.log.Timber

internal object HostActivityViewModelMailSentErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
