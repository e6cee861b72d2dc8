/*
 * Holds a finished stopwatch run's nanosecond timestamps and logs, for each step, the milliseconds
 * elapsed since the start.
 */
package com.meltarix.portal.android.mail.tracking.measurement.stopwatch

import timber.log.Timber

data class StopwatchReport<out T>(
    val startTime: Long,
    val stopTime: Long,
    val steps: Map<out T, Long>,
) {
    val totalDuration: Long = stopTime - startTime

    private fun calculateDuration(step: @UnsafeVariance T): Long? = steps[step]?.let { it - startTime }

    fun print(startName: String = "start") {
        Timber.v("Stopwatch report:")
        Timber.v(" - steps breakdown (cumulative value per step): ")
        steps.forEach { (step, time) ->
            val currentStepDuration = calculateDuration(step)
            // Durations are cumulative from the start, not between steps: a step 2,500,000 ns
            // after the start logs as 2ms.
            Timber.v("      *  $startName - $step >>> ${currentStepDuration?.let { it / 1_000_000 }}ms")
        }
    }
}
