/*
 * Logs each scroll event's target position at debug level through Timber and does nothing else.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import timber.log.Timber

internal object PagedDataSourceScrollEventLogger : (Scroll) -> Unit {

    override fun invoke(scroll: Scroll) {
        Timber.d("Received a scroll event at position: ${scroll.toPosition}")
    }

}
