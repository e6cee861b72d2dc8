/*
 * Keeps the spotlight's remaining view count and last display time in the shared app-settings
 * preferences file, under keys with a common prefix. With nothing stored, three views remain and
 * the last display time reads as zero.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class TimelineSearchSpotlightStore(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * One editor is created lazily and reused by every write; apply updates the in-memory
     * preferences at once and writes to disk asynchronously.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    fun setRemainingViewsCount(viewsCount: Int) {
        preferencesEditor.putInt(PrefKeys.SPOTLIGHT_REMAINING_VIEWS.value, viewsCount).apply()
    }

    fun getRemainingViewsCount(): Int {
        return preferences.getInt(PrefKeys.SPOTLIGHT_REMAINING_VIEWS.value, DEFAULT_COUNT_VIEWS)
    }

    fun setLastTimeSpotlightDisplayed(timestamp: Long) {
        preferencesEditor.putLong(PrefKeys.SPOTLIGHT_DISPLAYED.value, timestamp).apply()
    }

    fun getLastTimeSpotlightDisplayed(): Long {
        return preferences.getLong(PrefKeys.SPOTLIGHT_DISPLAYED.value, DEFAULT_TIME)
    }

    /**
     * Removes only this class's two keys, so the other entries in the shared file stay; afterwards
     * both getters return their defaults again.
     */
    fun clear() {
        with(preferencesEditor) {
            PrefKeys.values().forEach { key -> remove(key.value) }
            apply()
        }
    }

    private enum class PrefKeys(val value: String) {
        SPOTLIGHT_DISPLAYED(PREF_PREFIX + "displayed"),
        SPOTLIGHT_REMAINING_VIEWS(PREF_PREFIX + "remaining.views")
    }

    companion object {
        /**
         * This file is shared with other app settings, which is why every key carries the prefix.
         */
        internal val PREFS_NAME: String = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
        private const val PREF_PREFIX = "timeline.search.spotlight."
        private const val DEFAULT_COUNT_VIEWS = 3
        private const val DEFAULT_TIME = 0L
    }
}
