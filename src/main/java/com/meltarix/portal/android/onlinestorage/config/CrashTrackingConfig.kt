package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds which crash tracker the remote config chose and its server address. An unknown or missing
 * type reads as [CrashTrackingType.SENTRY].
 */
class CrashTrackingConfig(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    val crashTrackingType: CrashTrackingType
        get() = CrashTrackingType.fromString(preferences.getString(SETTING_CRASH_TRACKER_TYPE, null))

    val serverUrl: String?
        get() = preferences.getString(SETTING_CRASH_TRACKER_URL, null)

    fun setCrashTracker(type: String?, serverUrl: String?) {
        preferences.edit()
                .putString(SETTING_CRASH_TRACKER_TYPE, type)
                .putString(SETTING_CRASH_TRACKER_URL, serverUrl)
                .apply()
    }

    companion object {
        private const val SETTING_CRASH_TRACKER_TYPE = "crashtracking.type"
        private const val SETTING_CRASH_TRACKER_URL = "crashtracking.server.url"
    }
}
