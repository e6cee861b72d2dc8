/*
 * Handles errors on the timeline-changes stream by reporting them to CrashInfo as handled crashes,
 * with no Timber logging.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object TimelineViewModelTimelineChangesErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable, "Error while observing timeline changes")
    }
}
