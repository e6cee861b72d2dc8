/*
 * Counts consecutive inconsistent network responses and, once the count passes the limit, reports
 * a timeline inconsistency to monitoring. When that happens it stops counting and reports again on
 * every further call. The counter is plain instance state with no synchronization, and
 * resetCounter sets it back to zero so the next run starts from scratch.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistency
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyValuesHolder

class NetworkResponseInconsistencyDetector(
    private val timelineInconsistencyMonitoring: TimelineInconsistencyMonitoring,
) {

    private var consecutiveInvalidationCounter = 0

    /**
     * Returns true if invalidations are repeating.
     */
    fun incrementCounterAndAreManyResponsesInconsistent(): Boolean {
        // Strictly greater than 3: calls one to four raise the counter from 0 to 4 and return
        // false, and from the fifth call on each call tracks and returns true.
        return if (consecutiveInvalidationCounter > MAX_CONSECUTIVE_INCONSISTENCIES) {
            with(TimelineInconsistencyValuesHolder.Companion) {
                timelineInconsistencyMonitoring.track(
                    TimelineInconsistency(
                        "EXPERIMENTAL_PERSISTED",
                        searchResultsCount,
                        facetValuesSum,
                        facetKeysCount
                    )
                )
            }
            true
        } else {
            // The counter is never raised past the limit plus one, so it cannot overflow.
            consecutiveInvalidationCounter++
            false
        }
    }

    fun resetCounter() {
        consecutiveInvalidationCounter = 0
    }

    companion object {
        const val MAX_CONSECUTIVE_INCONSISTENCIES = 3
    }
}
