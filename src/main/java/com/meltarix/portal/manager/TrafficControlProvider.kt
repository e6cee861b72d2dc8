/*
 * Tracks a waiting time for each request type, for when the server asks the app to slow down, and
 * stores it through the preferences wrapper. Tuning values come from the config block, and the
 * current time comes from the time provider. incrementWaitingTimeIfNeeded raises the stored wait
 * by one warn step, minus any steps recovered since the stored next request time. decrementWaiting
 * lowers the wait in the same way. Callers use calculateDelayForRequestType to get the remaining
 * delay and delayRequest to block the thread for it.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType
import com.meltarix.portal.util.TimeProvider
import timber.log.Timber

class TrafficControlProvider(
        private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper,
        private val timeProvider: TimeProvider,
        private val trafficControlConfigBlock: TrafficControlConfigBlock,
        private val appMonProxy: MailAppMonProxy
) {
    companion object {
        const val TRAFFIC_CONTROL_SHARED_PREFS = "TrafficControlPreferences"
        const val PREF_HEADER = "PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER"
        const val PREF_TRAFFIC_CONTROL_DEBUG_MODE = "TrafficControlSelectedMode"
        const val BLOCK_DEBUG_VALUE = "block"
        const val WARN_DEBUG_VALUE = "warn"
        const val PREF_NEXT_REQUEST_TIME = "PREF_NEXT_REQUEST_TIME"
        const val PREF_TRAFFIC_CONTROL_WAITING_TIME = "PREF_TRAFFIC_CONTROL_WAITING_TIME"
    }

    /**
     * Each getter reads the config block on every access with no cached backing field, so a
     * changed configuration takes effect on the next read.
     */
    val warnModeWaitingStep: Long
        get() = trafficControlConfigBlock.getWarnModeWaitingStep()

    val warnModeTimeout: Long
        get() = trafficControlConfigBlock.getWarnModeTimeout()

    val blockModeMaxRetryAfter: Long
        get() = trafficControlConfigBlock.getBlockModeMaxRetryAfter()

    val recoveryStepCooldownPeriod: Long
        get() = trafficControlConfigBlock.getRecoveryStepPeriod()

    val header: String
        get() = trafficControlPreferencesWrapper.getHeader()

    val internalHeader: String
        get() = trafficControlPreferencesWrapper.getInternalHeader()

    fun saveNextRequestTime(requestType: RequestType, timeInMilliSeconds: Long) {
        trafficControlPreferencesWrapper.saveNextRequestTime(requestType, timeInMilliSeconds)
    }

    /**
     * Integer division counts only whole recovery periods; with a step of 5000, a period of 60000
     * and now 130000 ms past the next request time, this gives 2 * 5000 = 10000.
     */
    private fun getDeductionOfDelay(nextRequestTime: Long): Long {
        // One waiting step for every full recovery period elapsed since the next request time
        return ((timeProvider.currentTimeMillis - nextRequestTime)
                / recoveryStepCooldownPeriod) * warnModeWaitingStep
    }

    /**
     * Returns the waiting time now stored. Locking on this provider stops two calls from reading
     * the same old wait and losing one increment.
     */
    fun incrementWaitingTimeIfNeeded(requestType: RequestType): Long {
        synchronized(this) {
            val currentWaitTimeStored = trafficControlPreferencesWrapper.getWaitingTime(requestType)
            val nextRequestTimeStored = trafficControlPreferencesWrapper.getNextRequestTime(requestType)

            // The stored window has not ended yet, so the response counts as part of a burst: the
            // wait is left as it is and only a monitoring event is sent.
            if (timeProvider.currentTimeMillis < nextRequestTimeStored) {
                Timber.d("Burst trafficControl response - do nothing")
                appMonProxy.sendEvent(AppMonEvent.Monitoring(
                        AppMonEvents.BURST_TRAFFIC_CONTROL_RESPONSE,
                        mapOf("X-UI-TRAFFIC-HINT" to "REDUCE-REQUESTS")
                ))
                return currentWaitTimeStored
            }
            // If we are above next request time with waiting time, we have to take the deduction of delay in account
            val deductionOfDelay = getDeductionOfDelay(nextRequestTimeStored)
            // With a stored wait of 10000, a step of 5000 and a deduction of 10000, the new wait
            // is 5000; a deduction of 20000 would floor the result at 0.
            val newWaitTimeMs = (currentWaitTimeStored + warnModeWaitingStep - deductionOfDelay).coerceAtLeast(0)

            trafficControlPreferencesWrapper.setWaitingTime(requestType, newWaitTimeMs)
            trafficControlPreferencesWrapper.saveNextRequestTime(requestType, newWaitTimeMs)
            return newWaitTimeMs
        }
    }

    /**
     * Lowers the wait by one step plus the steps recovered since the next request time, with a
     * floor of zero; for example, a wait of 12000 with a step of 5000 and no deduction becomes
     * 7000, and 3000 becomes 0.
     */
    fun decrementWaiting(requestType: RequestType) {
        val waitingTimeStored = trafficControlPreferencesWrapper.getWaitingTime(requestType)
        // This check controls only the log line; the subtraction below runs in every case.
        if (waitingTimeStored > 0) {
            Timber.d("trafficControl: decrement wait time")
        }
        val deductionOfDelay = getDeductionOfDelay(trafficControlPreferencesWrapper.getNextRequestTime(requestType))
        val calculatedWaitingTime = waitingTimeStored - warnModeWaitingStep - deductionOfDelay
        trafficControlPreferencesWrapper.setWaitingTime(requestType, calculatedWaitingTime.coerceAtLeast(0))
    }

    /**
     * A positive result is the number of ms still to wait; zero or a negative value means the
     * stored time has already been reached. NO_TRAFFIC_CONTROL always returns 0 without reading
     * preferences.
     */
    fun calculateDelayForRequestType(requestType: RequestType): Long {
        return if (requestType == RequestType.NO_TRAFFIC_CONTROL) {
            0
        } else {
            trafficControlPreferencesWrapper.getNextRequestTime(requestType) - timeProvider.currentTimeMillis
        }
    }

    /**
     * Blocks the calling thread. An interrupt is logged and swallowed, so the caller goes on early
     * and the thread's interrupted status stays cleared.
     */
    fun delayRequest(delayInMs: Long) {
        Timber.d("Delaying request by $delayInMs ms")
        try {
            Thread.sleep(delayInMs)
        } catch (e: InterruptedException) {
            Timber.w("Sleep thread got interrupted, nothing to do...")
        }

    }

    /**
     * Writes the value as given, with none of the step or floor arithmetic used above.
     */
    fun setWaitingTime(requestType: RequestType, waitingTime: Long) {
        trafficControlPreferencesWrapper.setWaitingTime(requestType, waitingTime)
    }
}
