package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.util.TimeProvider

/**
 * A wrapper around shared preferences in order to store information related to traffic control mechanisms.
 *
 */

class TrafficControlPreferencesWrapper(private val preferences: SharedPreferences?, private val timeProvider: TimeProvider) {

    /**
     * Returns an empty string when preferences are absent or the stored value is null.
     */
    fun getHeader(): String {
        return if (preferences != null) {
            preferences.getString(
                "PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", ""
            ) ?: ""
        } else {
            ""
        }
    }

    fun getInternalHeader(): String {
        // Maps the stored mode 1 to "warn" and 2 to "block"; 0, unknown values and absent
        // preferences all give an empty string.
        val headerValue = when (preferences?.getInt("TrafficControlSelectedMode", 0)) {
            0 -> ""
            1 -> "warn"
            2 -> "block"
            else -> ""
        }
        return headerValue
    }

    /**
     * Saves the next happy time for making a request
     *
     * @param timeInMilliSeconds The time in milliseconds after which the next request is allowed
     */

    fun saveNextRequestTime(requestType: TrafficControlInterceptor.RequestType, timeInMilliSeconds: Long) {
        if (preferences != null) {
            val editor: SharedPreferences.Editor = preferences.edit()
            // Stores an absolute time: now plus a delay clamped to at least 0, so a negative delay
            // means the request is allowed immediately. Example: now 1000, delay 500 gives 1500.
            editor.putLong("PREF_NEXT_REQUEST_TIME_$requestType",
                timeProvider.currentTimeMillis + timeInMilliSeconds.coerceAtLeast(0)
            )
            editor.commit()
        }
    }

    /**
     * Without a stored value, or without preferences, returns the current time, which means no
     * waiting.
     */
    fun getNextRequestTime(requestType: TrafficControlInterceptor.RequestType): Long {
        return if (preferences != null) {
            preferences.getLong("PREF_NEXT_REQUEST_TIME_$requestType", timeProvider.currentTimeMillis)
        } else {
            timeProvider.currentTimeMillis
        }
    }

    /**
     * Sets the waiting time
     *
     * @param waitingTime The waiting time in milliseconds
     */

    fun setWaitingTime(requestType: TrafficControlInterceptor.RequestType, waitingTime: Long) {
        if (preferences != null) {
            val editor: SharedPreferences.Editor = preferences.edit()
            // Negative waiting times are stored as 0.
            editor.putLong(
                "PREF_TRAFFIC_CONTROL_WAITING_TIME_$requestType", waitingTime.coerceAtLeast(0)
            )
            editor.commit()
        }
    }

    fun getWaitingTime(requestType: TrafficControlInterceptor.RequestType): Long {
        return preferences?.getLong("PREF_TRAFFIC_CONTROL_WAITING_TIME_$requestType", 0) ?: 0
    }

    /**
     * Resets the traffic control for every request type
     */

    fun resetTrafficControl() {
        // Clears both the waiting time and the next request time for every request type, so each
        // becomes allowed at once.
        TrafficControlInterceptor.RequestType.values().forEach {
            setWaitingTime(it, 0)
            saveNextRequestTime(it, 0)
        }
    }

    fun periodUntilTrafficControlTimeOut(requestType: TrafficControlInterceptor.RequestType): Long {
        // Remaining milliseconds until requests are allowed again, never negative. Example: next
        // time 1500, now 1200 gives 300; now 2000 gives 0.
        return (getNextRequestTime(requestType) - (timeProvider.currentTimeMillis)).coerceAtLeast(0)
    }
}
