/*
 * Maps each emitted Preferences snapshot to a day count and forwards it downstream.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DebugDrawerMaxAgeCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to 14 days.
        val days = value[DEBUG_DRAWER_MAX_AGE_IN_DAYS] ?: 14
        collector.emit(days)
    }
}
