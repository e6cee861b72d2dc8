/*
 * Writes a fixed send interval under SEND_INTERVAL_IN_SECONDS; as a suspend function over mutable
 * preferences, it has the shape of a DataStore edit transform.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves data send interval from Cocos.
 */
internal class Tracking2DataStoreManagerCocosSendIntervalWriter(
    private val sendInterval: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SEND_INTERVAL_IN_SECONDS] = sendInterval
    }
}
