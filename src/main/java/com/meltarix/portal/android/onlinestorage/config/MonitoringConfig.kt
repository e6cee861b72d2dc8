package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore

/**
 * Holds the remotely supplied monitoring switches (usage/timeline monitoring and AppMon) in the
 * shared application preferences; both are off until the config turns them on. Turning monitoring
 * off drops the logs collected so far, so nothing gathered before is uploaded later.
 */
class MonitoringConfig(
        context: Context,
        private val monitoringLogStore: MonitoringLogStore
) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    val isMonitoringEnabled: Boolean
        get() = preferences.getBoolean(SETTING_MONITORING_ENABLED, false)

    val isAppMonEnabled: Boolean
        get() = preferences.getBoolean(SETTING_APPMON_ENABLED, false)

    fun enableMonitoring(enabled: Boolean) {
        preferences.edit().putBoolean(SETTING_MONITORING_ENABLED, enabled).apply()
        if (!enabled) {
            monitoringLogStore.clearAll()
        }
    }

    fun enableAppMon(enabled: Boolean) {
        preferences.edit().putBoolean(SETTING_APPMON_ENABLED, enabled).apply()
    }

    companion object {
        private const val SETTING_MONITORING_ENABLED = "monitoring.enabled"
        private const val SETTING_APPMON_ENABLED = "monitoring.appmon.enabled"
    }
}
