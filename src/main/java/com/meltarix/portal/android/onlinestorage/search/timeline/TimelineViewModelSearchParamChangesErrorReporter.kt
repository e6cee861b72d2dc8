/*
 * Handles errors on the timeline search-parameter stream by reporting them to CrashInfo as handled
 * crashes, with no Timber log.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object TimelineViewModelSearchParamChangesErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable, "Error while observing timeline search params changes")
    }
}
