/*
 * A (Throwable) -> Unit error handler that only logs the throwable through Timber.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import timber.log.Timber

internal object SearchViewModelRenameEventsErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
