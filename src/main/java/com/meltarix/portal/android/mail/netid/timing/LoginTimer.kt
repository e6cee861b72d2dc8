package com.meltarix.portal.android.mail.netid.timing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoginTimer @JvmOverloads constructor(
    private val timeProvider: TimeProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Unconfined
) {
    private var startTime: Long = 0L
    private var timerRunning: Boolean = false

    /**
     * Starts a soft login timer and launches onTimerStarted. If the timer is still running
     * when the timeout is reached, the launched job is cancelled and onTimeout is invoked.
     * Calling ensureMinimumWaitingTime stops the timer before that.
     */
    suspend fun startSoftLoginTimer(onTimerStarted: suspend () -> Unit, onTimeout: suspend () -> Unit) {
        withContext(dispatcher) {
            Timber.d("Soft login timeout timer started")
            startTime = timeProvider.getCurrentTimeMillis()
            timerRunning = true
            val job = launch {
                onTimerStarted()
            }
            // Waits the full timeout even if onTimerStarted finishes early; only timerRunning
            // decides whether onTimeout runs.
            delay(SOFT_LOGIN_TIMEOUT_MILLIS)
            if (timerRunning) {
                // The launched job may already have completed, so it is cancelled only while still
                // active.
                if (job.isActive) {
                    job.cancel()
                }
                Timber.d("Soft login timed out, after: $SOFT_LOGIN_TIMEOUT_MILLIS ms")
                onTimeout()
            }
        }
    }

    /**
     * Stops the timer and waits until at least the minimum waiting time since the timer start
     * has passed before invoking onMinimumWaitingReached.
     */
    suspend fun ensureMinimumWaitingTime(onMinimumWaitingReached: suspend ()-> Unit) {
        // Clearing this flag before the timeout elapses makes startSoftLoginTimer skip cancelling
        // the job and calling onTimeout.
        timerRunning = false
        val currentTime = timeProvider.getCurrentTimeMillis()
        // Example: started at 1000 and now 2500 gives 1000 + 3000 - 2500 = 1500 ms left to wait;
        // past the minimum, no delay.
        val remainingTime = (startTime + MINIMUM_WAITING_SOFT_LOGIN_MILLIS) - currentTime
        if (remainingTime > 0) {
            delay(remainingTime)
        }
        onMinimumWaitingReached()
    }

    private companion object {
        const val SOFT_LOGIN_TIMEOUT_MILLIS = 10000L
        const val MINIMUM_WAITING_SOFT_LOGIN_MILLIS = 3000L
    }
}
