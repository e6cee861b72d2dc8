package com.meltarix.portal.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves the maximum event count to be stored.
 */
internal class Tracking2DataStoreManagerCocosMaxEventCountWriter(
    private val maxCount: Int
) : suspend (MutablePreferences) -> Unit {
    /**
     * This stores the Cocos limit under its own key. It never touches the debug drawer key, so the
     * two limits stay independent.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[MAX_EVENT_COUNT_TO_STORE] = maxCount
    }
}
