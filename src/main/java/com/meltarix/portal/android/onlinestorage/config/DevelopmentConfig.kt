package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

/**
 * The developer mode switch (unlocked from the about screen or the debug broadcast); off by default.
 */
class DevelopmentConfig(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    val isDevelopmentModeOn: Boolean
        get() = preferences.getBoolean(SETTING_DEVELOPMENT_MODE, false)

    fun setDevelopmentModeOn(enabled: Boolean) {
        preferences.edit().putBoolean(SETTING_DEVELOPMENT_MODE, enabled).apply()
    }

    companion object {
        private const val SETTING_DEVELOPMENT_MODE = "development.mode"
    }
}
