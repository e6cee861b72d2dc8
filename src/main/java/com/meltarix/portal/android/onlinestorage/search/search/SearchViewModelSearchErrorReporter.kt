/*
 * A (Throwable) -> Unit error handler that logs a failed search through Timber and also submits it
 * as a handled crash with a fixed message.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber

internal object SearchViewModelSearchErrorReporter : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e, "Error while search")
        CrashInfo.submitHandledCrash(e, "SearchViewModel.search() broken")
    }
}
