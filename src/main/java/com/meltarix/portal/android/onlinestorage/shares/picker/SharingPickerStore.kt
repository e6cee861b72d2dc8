/*
 * Persists a list of app ids in the app settings shared preferences as one string. Writing turns
 * each id into text with toString and joins the entries with ";". Reading splits on ";" and then
 * splits each entry at the first "/" into package and activity parts.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class SharingPickerStore(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * One editor is reused for every write, and apply stores the change asynchronously.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    /**
     * An entry without "/" becomes an AppId with two empty parts. An absent key reads as "", which
     * splits into one empty entry, so the result holds one such AppId and is not empty.
     */
    fun getFavoriteApps(): List<AppId> {
        return preferences.getStringList(PrefKeys.RECENT_APPS.value)
            .map { appId ->
                AppId(
                    appId.substringBefore(PACKAGE_ACTIVITY_SEPARATOR, missingDelimiterValue = ""),
                    appId.substringAfter(PACKAGE_ACTIVITY_SEPARATOR, missingDelimiterValue = "")
                )
            }
    }

    fun setFavoriteApps(recentApps: List<AppId>) {
        preferencesEditor.putStringList(
            PrefKeys.RECENT_APPS.value,
            recentApps.map(AppId::toString)
        ).apply()
    }

    companion object {
        private const val PREF_PREFIX = "sharing.picker"
        internal val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
        private const val PACKAGE_ACTIVITY_SEPARATOR = "/"
        private const val LIST_SEPARATOR = ";"
    }

    private enum class PrefKeys(val value: String) {
        /**
         * The prefix and suffix are joined directly, giving the key "sharing.pickerrecent.apps".
         */
        RECENT_APPS("${PREF_PREFIX}recent.apps")
    }

    private fun SharedPreferences.Editor.putStringList(key: String, value: List<String>) =
        putString(key, value.joinToString(LIST_SEPARATOR))

    private fun SharedPreferences.getStringList(key: String): List<String> {
        return getString(key, "")?.split(LIST_SEPARATOR) ?: listOf()
    }
}
