/*
 * Emits the last tracking send time from each preferences snapshot, or 0 when no time has been
 * stored.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Tracking2DataStoreManagerLastSendTrackingTimeMapper(private val flow: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A result of 0 cannot be told apart from a stored 0.
        flow.collect { preferences ->
            collector.emit(preferences[LAST_SEND_TRACKING_TIME] ?: 0L)
        }
    }
}
