/*
 * Reports failures of the timeline search spotlight decision to CrashInfo as a handled crash;
 * nothing is logged through Timber.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object TimelineViewModelSpotlightErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable, "Failed decide weather show timeline search spotlight")
    }
}
