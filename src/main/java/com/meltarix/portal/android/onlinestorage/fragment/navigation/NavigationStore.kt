/*
 * Keeps two navigation flags in the app's private shared preferences: whether the timeline was
 * last active, and whether onboarding has been shown. The preferences are opened lazily on first
 * access, and writes use apply, so they are saved asynchronously.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

/**
 * Shared preferences for the entry point logic for the [Navigation].
 */
open class NavigationStore(context: Context) {

    companion object {
        private const val KEY_WAS_TIMELINE_LAST_VISITED = "navigationStore.wasTimelineLastActive"
        private const val KEY_HAS_SHOWED_ONBOARDING = "navigationStore.hasShowedOnboarding"
    }

    private val preferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true, so when nothing is saved Navigation starts on the timeline.
     */
    open var isTimelineLastActive: Boolean
        get() = preferences.getBoolean(KEY_WAS_TIMELINE_LAST_VISITED, true)
        set(hasShowedOnboarding) = preferences.edit().putBoolean(KEY_WAS_TIMELINE_LAST_VISITED, hasShowedOnboarding)
            .apply()
    /**
     * Reads false until it is first set.
     */
    open var hasShowedOnboarding: Boolean
        get() = preferences.getBoolean(KEY_HAS_SHOWED_ONBOARDING, false)
        set(hasShowedOnboarding) = preferences.edit().putBoolean(KEY_HAS_SHOWED_ONBOARDING, hasShowedOnboarding)
            .apply()
}
