/*
 * Persists spotlight bookkeeping in the shared app-settings preferences file: an integer cursor
 * and, for each spotlight, a count of how often it was shown. All writes go through one lazily
 * created editor and are committed with apply, which saves them asynchronously.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class SpotlightStore(context: Context) {

    private enum class PrefKeys(val value: String) {
        SPOTLIGHT_LIST_CURSOR("spotlight.list.cursor"),
        FAB_SPOTLIGHT_DISPLAYED("spotlight.fab.displayed"),
        GEO_SEARCH_SPOTLIGHT_DISPLAYED("spotlight.geo.search.displayed")
    }

    /**
     * Covers both FAB and GEO_SEARCH, so the !! lookups below do not fail for either.
     */
    private val prefKeyMap = mapOf(
        SpotlightManager.Spotlight.FAB to PrefKeys.FAB_SPOTLIGHT_DISPLAYED,
        SpotlightManager.Spotlight.GEO_SEARCH to PrefKeys.GEO_SEARCH_SPOTLIGHT_DISPLAYED,
    )

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    var cursor: Int
        get() = preferences.getInt(PrefKeys.SPOTLIGHT_LIST_CURSOR.value, 0)
        set(value) {
            preferencesEditor.putInt(PrefKeys.SPOTLIGHT_LIST_CURSOR.value, value).apply()
        }

    /**
     * Reads the count and then writes it back plus one, so a count of 0 becomes 1, which already
     * equals MAX_SHOW_COUNT.
     */
    fun addSpotlightCount(spotlight: SpotlightManager.Spotlight) {
        preferencesEditor.putInt(
            prefKeyMap[spotlight]!!.value,
            (getSpotlightCount(spotlight)) + 1
        ).apply()
    }

    fun getSpotlightCount(spotlight: SpotlightManager.Spotlight): Int {
        return preferences.getInt(prefKeyMap[spotlight]!!.value, 0)
    }

    // A clicked spotlight counts as shown the maximum number of times
    fun setSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        preferencesEditor.putInt(prefKeyMap[spotlight]!!.value, MAX_SHOW_COUNT).apply()
    }

    /**
     * Removes the cursor and both counts in one batch, leaving other keys in the shared file
     * untouched.
     */
    fun clear() {
        PrefKeys.values().forEach {
            preferencesEditor.remove(it.value)
        }
        preferencesEditor.apply()
    }

    companion object {
        internal val PREFS_NAME =
            ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName

        /**
         * With a limit of 1, either one recorded showing or one click reaches the limit.
         */
        const val MAX_SHOW_COUNT = 1
    }
}
