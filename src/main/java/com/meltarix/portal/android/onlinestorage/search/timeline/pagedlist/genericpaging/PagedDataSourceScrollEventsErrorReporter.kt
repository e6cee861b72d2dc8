/*
 * Reports failures while observing scroll events as handled crashes; it changes no loading state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object PagedDataSourceScrollEventsErrorReporter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable, "Error while observing scroll Events")
    }

}
