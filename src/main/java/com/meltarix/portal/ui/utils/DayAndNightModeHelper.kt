/*
 * Reads the stored "theme" preference and turns it into three things: an AppCompat night mode, a
 * dark-mode answer, and a summary for the ListPreference that edits the setting. Each call
 * re-reads shared preferences through currentSetting, so a changed value takes effect on the next
 * call without any cached copy. Any value other than the two forced ones is treated as following
 * the system.
 */
package com.meltarix.portal.ui.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import de.web.mobile.android.mail.R

class DayAndNightModeHelper(private val context: Context) :
    Preference.SummaryProvider<ListPreference> {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * JvmOverloads gives Java callers an applyTheme() with no argument. That overload uses
     * currentSetting, so it applies whatever is stored at the moment of the call.
     */
    @JvmOverloads
    fun applyTheme(newMode: String = currentSetting) {
        AppCompatDelegate.setDefaultNightMode(
            when (newMode) {
                PREFERENCE_VALUE_THEME_FORCE_DAY -> AppCompatDelegate.MODE_NIGHT_NO
                PREFERENCE_VALUE_THEME_FORCE_NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /**
     * A forced night setting wins outright; a forced day setting always reports light mode.
     */
    fun isInDarkMode(): Boolean {
        // if the user has not chosen a specific theme we assume to be in dark mode as soon as the system is in dark mode
        if (preferences.getString(
                "theme",
                PREFERENCE_VALUE_THEME_SYSTEM
            ) == PREFERENCE_VALUE_THEME_FORCE_NIGHT
        ) {
            return true
        }
        // Reaching here means the stored value is not "2". A stored "1" forces light mode,
        // whatever the system says.
        if (currentSetting == PREFERENCE_VALUE_THEME_FORCE_DAY) {
            return false
        }

        // The mask keeps only the night bits of uiMode. If resources or configuration is null, the
        // safe calls give null, which falls to the else branch and reports light.
        return when (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    /**
     * Unknown stored values show the same summary as the system setting, matching how applyTheme
     * treats them.
     */
    override fun provideSummary(preference: ListPreference): CharSequence = when (currentSetting) {
        PREFERENCE_VALUE_THEME_SYSTEM -> context.getString(R.string.pref_text_appearance_system_settings)
        PREFERENCE_VALUE_THEME_FORCE_DAY -> context.getString(R.string.pref_text_appearance_light_theme)
        PREFERENCE_VALUE_THEME_FORCE_NIGHT -> context.getString(R.string.pref_text_appearance_dark_theme)
        else -> context.getString(R.string.pref_text_appearance_system_settings)
    }

    /**
     * The fallback to "0" covers two cases: the key is missing, or the stored value is null.
     * Callers therefore always get a non-null string.
     */
    private val currentSetting: String
        get() = preferences.getString(
            "theme",
            PREFERENCE_VALUE_THEME_SYSTEM
        ) ?: PREFERENCE_VALUE_THEME_SYSTEM

    companion object {
        /**
         * The values are strings because a ListPreference stores its entry values as strings.
         */
        const val PREFERENCE_VALUE_THEME_SYSTEM: String = "0"
        const val PREFERENCE_VALUE_THEME_FORCE_DAY: String = "1"
        const val PREFERENCE_VALUE_THEME_FORCE_NIGHT: String = "2"
    }
}
