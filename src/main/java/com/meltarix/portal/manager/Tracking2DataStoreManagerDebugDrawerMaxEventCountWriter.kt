/*
 * Writes the debug drawer's event-count cap into mutable preferences, under a different key from
 * the one the Cocos event-count writer uses.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves the maximum event count to be stored.
 */
internal class Tracking2DataStoreManagerDebugDrawerMaxEventCountWriter(
    private val maxCount: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DEBUG_DRAWER_MAX_EVENT_COUNT_TO_STORE] = maxCount
    }
}
