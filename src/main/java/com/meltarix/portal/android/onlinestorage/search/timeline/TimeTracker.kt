/*
 * Measures time spans between named start and end points using the uptime clock of the given time
 * source, kept per label in a concurrent map. trackStart stores a start time, trackIntermediate
 * reads the elapsed time without clearing it, and trackEnd removes the label and returns the span.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.uptimeMillis

class TimeTracker(private val timeProvider: CurrentTime) {

    private val startTimeMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    fun trackStart(label: String) {
        timeProvider.uptimeMillis.also {
            Timber.v("Start timer for '%s' at %s", label, it)
            // Starting the same label again replaces its earlier start time.
            startTimeMap[label] = it
        }
    }

    fun trackIntermediate(label: String): Long {
        return startTimeMap[label]?.let { startTime ->
            timeProvider.uptimeMillis.let {
                // For example, a start at 1000 and a reading at 1350 give a span of 350.
                val timeSpanMillis = it - startTime
                Timber.v("Intermediate timer for '%s' at %s. Tracked time so far is %s", label, it, timeSpanMillis)
                timeSpanMillis
            }
        } ?: 0
    }

    fun trackEnd(label: String): Long {
        // Because the entry is removed here, a second trackEnd for the same label returns 0, as
        // does a label that was never started.
        return startTimeMap.remove(label)?.let { startTime ->
            timeProvider.uptimeMillis.let {
                val timeSpanMillis = it - startTime
                Timber.v("End timer for '%s' at %s. Tracked time is %s", label, it, timeSpanMillis)
                timeSpanMillis
            }
        } ?: 0
    }
}
