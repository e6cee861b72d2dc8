/*
 * Reports errors from loading the preInitial page as handled crashes, without changing any loading
 * state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object PagedDataSourcePreviewErrorReporter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable, "Error while loading preInitial page")
    }

}
