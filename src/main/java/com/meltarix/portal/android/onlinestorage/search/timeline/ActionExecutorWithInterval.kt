/*
 * Runs an action through a Handler, keeping a minimum gap after the previous run and dropping any
 * earlier action still waiting.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Handler

class ActionExecutorWithInterval() {

    private val handler = Handler()
    private var lastExecutionTimeMillis: Long = 0

    /**
     * With an interval of 500 ms and the last run 200 ms ago, the delay is 300 ms; after 700 ms it
     * is clamped to 0. Returns postDelayed's result.
     */
    fun executeWithIntervalAndCancelNotYetExecutedAction(
        action: () -> Unit,
        intervalFromPreviousExecution: Long = 0
    ): Boolean {
        // Clears every pending callback on this handler, so only the latest request can still run.
        handler.removeCallbacksAndMessages(null)
        // Delay only as long as needed to keep the interval since the last execution
        return handler.postDelayed(
            {
                // The time is recorded when the action runs, so requests that were cancelled do
                // not move the reference point.
                lastExecutionTimeMillis = System.currentTimeMillis()
                action()
            },
            (intervalFromPreviousExecution - (System.currentTimeMillis() - lastExecutionTimeMillis))
                .coerceAtLeast(0)
        )
    }
}
