/*
 * Reads from each preferences snapshot whether tracking is enabled, and treats a missing
 * IS_TRACKING2_ENABLED entry as disabled.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Tracking2DataStoreManagerIsEnabledMapper(private val flow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Because an absent key yields false, collectors see tracking as off until a value is
        // written.
        flow.collect { preferences ->
            collector.emit(preferences[IS_TRACKING2_ENABLED] ?: false)
        }
    }
}
