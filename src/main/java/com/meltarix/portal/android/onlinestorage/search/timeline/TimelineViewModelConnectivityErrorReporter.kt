/*
 * Handles connectivity-stream errors by reporting the throwable to CrashInfo as a handled crash,
 * without logging it through Timber.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object TimelineViewModelConnectivityErrorReporter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        CrashInfo.submitHandledCrash(e, "Error while observing account changes")
    }
}
