package com.meltarix.portal.android.mail.tracking.measurement.stopwatch

/**
 * Measures the time from start() over named steps to stop().
 */
interface Stopwatch<T> {
    fun start()

    fun step(stepName: T)

    fun stop(): StopwatchReport<T>?

    fun getSteps(): Map<T, Long>
}
