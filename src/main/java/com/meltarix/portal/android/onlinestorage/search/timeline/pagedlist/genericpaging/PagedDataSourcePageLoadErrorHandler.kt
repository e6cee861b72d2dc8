/*
 * Reports a failed page load as a handled crash tagged with the page id. It then puts the owning
 * source's initial-page loading state into Error, carrying the same throwable.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.search.LoadingState

internal class PagedDataSourcePageLoadErrorHandler(private val pageId: Int, private val source: PagedDataSource<*>) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable, "Error while loading page: $pageId")
        source.initialPageLoadingState.value = LoadingState.Error(throwable)
    }

}
