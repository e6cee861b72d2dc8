package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

internal object PagedDataSourceInitialPageErrorReporter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // A failed initial page load is reported here; the data source sets the error state.
        CrashInfo.submitHandledCrash(throwable, "Error while loading initial page")
    }

}
