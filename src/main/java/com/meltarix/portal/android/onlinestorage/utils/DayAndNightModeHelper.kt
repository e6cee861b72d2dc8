/*
 * Applies the app-wide night mode from a string setting, which by default is read from the
 * "cloud_theme" entry of the default shared preferences.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.preference.PreferenceManager

class DayAndNightModeHelper(context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmOverloads
    fun applyDayNightMode(@DayNightModeSetting newMode: String = preferences.getString("cloud_theme", "0")!!) {
        AppCompatDelegate.setDefaultNightMode(
            when (newMode) {
                PREFERENCE_VALUE_MODE_FORCE_DAY -> MODE_NIGHT_NO
                PREFERENCE_VALUE_MODE_FORCE_NIGHT -> MODE_NIGHT_YES
                else -> MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    companion object {
        const val PREFERENCE_VALUE_MODE_FORCE_DAY = "1"
        const val PREFERENCE_VALUE_MODE_FORCE_NIGHT = "2"
        const val PREFERENCE_VALUE_MODE_SYSTEM = "0"
    }
}
