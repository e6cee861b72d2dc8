/*
 * Writes the debug drawer's send interval under the same key that the debug drawer interval mapper
 * reads back.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves data send interval from DebugDrawer.
 */
internal class Tracking2DataStoreManagerDebugDrawerSendIntervalWriter(
    private val sendInterval: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS] = sendInterval
    }
}
