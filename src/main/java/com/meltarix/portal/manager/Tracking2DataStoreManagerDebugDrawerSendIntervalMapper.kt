/*
 * Turns each preferences snapshot into the debug drawer send interval, using
 * DEFAULT_SEND_INTERVAL_IN_SECOND when the key is absent.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences

import com.meltarix.portal.cocosconfig.network.DEFAULT_SEND_INTERVAL_IN_SECOND
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Tracking2DataStoreManagerDebugDrawerSendIntervalMapper(private val flow: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each upstream snapshot emits one Int, and equal consecutive values are not filtered out.
        flow.collect { preferences ->
            collector.emit(preferences[DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS] ?: DEFAULT_SEND_INTERVAL_IN_SECOND)
        }
    }
}
