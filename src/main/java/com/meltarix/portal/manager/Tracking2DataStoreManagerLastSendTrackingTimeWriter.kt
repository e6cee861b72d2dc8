/*
 * Stores a send timestamp under LAST_SEND_TRACKING_TIME, the key that the last-send-time mapper
 * reads, where a missing value defaults to 0.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves last data send timestamp.
 */
internal class Tracking2DataStoreManagerLastSendTrackingTimeWriter(
    private val time: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[LAST_SEND_TRACKING_TIME] = time
    }
}
