package com.meltarix.portal.notifications

import android.content.SharedPreferences
import com.meltarix.portal.account.Preferences

/**
 * Stages the quiet time settings (on or off, start and end as "HH:mm") edited on the settings
 * screen and stores them together on [save].
 */
class QuietTimeManager(
    private val sharedPreferences: SharedPreferences,
    private val preferences: Preferences
) {
    var quietTimeEnabled: Boolean = sharedPreferences.getBoolean(KEY_ENABLED, false)
    var quietTimeStarts: String? = sharedPreferences.getString(KEY_STARTS, null)
    var quietTimeEnds: String? = sharedPreferences.getString(KEY_ENDS, null)

    fun save() {
        sharedPreferences.edit()
            .putBoolean(KEY_ENABLED, quietTimeEnabled)
            .putString(KEY_STARTS, quietTimeStarts)
            .putString(KEY_ENDS, quietTimeEnds)
            .apply()
    }

    private companion object {
        const val KEY_ENABLED = "quiet_time_enabled"
        const val KEY_STARTS = "quiet_time_starts"
        const val KEY_ENDS = "quiet_time_ends"
    }
}
