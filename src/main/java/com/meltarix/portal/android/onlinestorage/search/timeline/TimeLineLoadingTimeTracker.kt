/*
 * Uses TimeTracker to time timeline loads and stores each finished span under a
 * TimelineLoadingType. A load-range span is stopped only when a range starting at position 0
 * finishes. Its type depends on the population flag and on the page load result.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad

class TimeLineLoadingTimeTracker(
    private val timeTracker: TimeTracker
) {

    fun startTracking(label: String) = timeTracker.trackStart(label)

    fun stopTracking(label: String, timelineLoadingType: TimelineLoadingType) {
        // Replaces any earlier span for the same type; trackEnd returns 0 if the label was never
        // started.
        trackedTimes[timelineLoadingType] = timeTracker.trackEnd(label)
    }

    /**
     * Leaves out spans that are zero or less, such as types whose timer never started, and uses
     * each type's value string as the key.
     */
    val timelineLoadingTimes: Map<String, Long>
        get() = trackedTimes.filter { it.value > 0 }
            .mapKeys { it.key.value }

    /**
     * Must be set before finishLoadRangeTimelineTracking runs, because that call reads the flag
     * and then clears it.
     */
    var isTimelineBeingPopulated = false

    fun finishLoadRangeTimelineTracking(startPosition: Int, pageLoadResult: PageLoad) {
        if (startPosition == 0) {
            val timeLoadingType = when {
                isTimelineBeingPopulated -> TimelineLoadingType.DATA_POPULATION
                pageLoadResult is PageLoad.NoDataChange -> TimelineLoadingType.INITIAL_UNCHANGED
                pageLoadResult is PageLoad.Result<*> -> TimelineLoadingType.INITIAL_CHANGED
                else -> null
            }
            // Any other kind of page load result leaves the timer running.
            timeLoadingType?.let {
                stopTracking(LABEL_LOAD_RANGE, it)
            }
        }
        isTimelineBeingPopulated = false
    }

    private val trackedTimes: MutableMap<TimelineLoadingType, Long> = mutableMapOf()

    companion object {
        const val LABEL_INITIAL_LOAD = "load-initial"
        const val LABEL_LOAD_RANGE = "load-range"
        const val LABEL_PREVIEW_LOAD = "load-preview"
    }
}
