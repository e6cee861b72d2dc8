package com.meltarix.portal.util

import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * TimeTracker is a utility to track the time of certain operations
 */
class TimeTracker(private val timeProvider: TimeProvider) {

    /**
     * Concurrent map so timers can be started and stopped from different threads.
     */
    private val startTimeMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * Start tracking time for a specific label.
     *
     * Only one active tracker is allowed for the same label
     *
     * @param label label that represents the tracked time
     */
    fun trackStart(label: String) {
        // Uptime, not wall-clock, so durations are unaffected by changes to the system clock,
        // though time spent in deep sleep is not counted.
        val uptimeMillis = timeProvider.uptimeMillis
        Timber.v("Start timer for '%s' at %s", label, uptimeMillis)
        // Starting an already running label overwrites its start time.
        startTimeMap[label] = uptimeMillis
    }

    /**
     * Get intermediate time tracked for a specific label
     *
     * @param label label that represents the tracked time
     *
     * @return the time tracked so far, 0 if not started or already stopped
     */
    fun trackIntermediate(label: String): Long {
        // Reads without removing, so the timer keeps running.
        val startTime: Long? = startTimeMap[label]
        return if (startTime != null) {
            val uptimeMillis = timeProvider.uptimeMillis
            val timeElapsed = uptimeMillis - startTime
            Timber.v("Intermediate timer for '%s' at %s. Tracked time so far is %s", label, uptimeMillis, timeElapsed)
            timeElapsed
        } else {
            0
        }
    }

    /**
     * Stop tracking time for a specific label
     *
     * @param label label that represents the tracked time
     *
     * @return the time tracked, 0 if not started
     */
    fun trackEnd(label: String): Long {
        // Removing first makes the label stop exactly once; a second call returns 0.
        val startTime: Long? = startTimeMap.remove(label)
        return if (startTime != null) {
            val uptimeMillis = timeProvider.uptimeMillis
            val timeElapsed = uptimeMillis - startTime
            Timber.v("End timer for '%s' at %s. Tracked time is %s", label, uptimeMillis, timeElapsed)
            timeElapsed
        } else {
            0
        }
    }
}
