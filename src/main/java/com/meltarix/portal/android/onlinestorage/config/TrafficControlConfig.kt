package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the remotely supplied traffic control limits, in seconds: the longest soft backoff (the
 * growing pause while the server asks to reduce requests) and the hard backoff (the pause after a
 * refused request). Read when an account's communicator is built.
 */
class TrafficControlConfig(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    val maximumSoftBackoffTime: Int
        get() = preferences.getInt(SETTING_SOFT_BACKOFF, DEFAULT_SOFT_BACKOFF_SECONDS)

    val maximumHardBackoffTime: Int
        get() = preferences.getInt(SETTING_HARD_BACKOFF, DEFAULT_HARD_BACKOFF_SECONDS)

    fun setMaximumSoftBackoffTime(seconds: Int) {
        preferences.edit().putInt(SETTING_SOFT_BACKOFF, seconds).apply()
    }

    fun setMaximumHardBackoffTime(seconds: Int) {
        preferences.edit().putInt(SETTING_HARD_BACKOFF, seconds).apply()
    }

    companion object {
        const val DEFAULT_SOFT_BACKOFF_SECONDS = 5
        const val DEFAULT_HARD_BACKOFF_SECONDS = 60
        private const val SETTING_SOFT_BACKOFF = "trafficcontrol.soft.backoff"
        private const val SETTING_HARD_BACKOFF = "trafficcontrol.hard.backoff"
    }
}
