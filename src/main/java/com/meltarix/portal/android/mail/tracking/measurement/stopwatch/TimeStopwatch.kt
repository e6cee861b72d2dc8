/*
 * Records System.nanoTime at start, at each named step and at stop, then passes the collected
 * values to a StopwatchReport.
 */
package com.meltarix.portal.android.mail.tracking.measurement.stopwatch

class TimeStopwatch<T> : Stopwatch<T> {
    private var startTime: Long? = null
    private var stopTime: Long? = null
    private val steps = mutableMapOf<T, Long>()

    fun isInitialised(): Boolean {
        return startTime != null
    }

    override fun start() {
        startTime = System.nanoTime()
    }

    override fun step(stepName: T) {
        steps[stepName] = System.nanoTime()
    }

    fun getDurationUntilNow(): Long {
        startTime?.let { return System.nanoTime() - it }
        return -1
    }

    override fun stop(): StopwatchReport<T>? {
        stopTime = System.nanoTime()

        // Without a prior start this returns null, though stopTime is still set; the report gets
        // the live step map, not a copy.
        return startTime?.let {
            StopwatchReport(it, stopTime!!, steps)
        }
    }

    override fun getSteps(): Map<T, Long> = steps.toMap()
}
