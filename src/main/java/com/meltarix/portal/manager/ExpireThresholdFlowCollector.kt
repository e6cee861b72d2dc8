/*
 * Reads the debug-drawer expire threshold from each preferences snapshot and passes it downstream,
 * using 10080 minutes when the key is unset.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ExpireThresholdFlowCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val expireThresholdInMinutes = value[DEBUG_DRAWER_EXPIRE_THRESHOLD_IN_MINUTES] ?: 10080 // one week
        collector.emit(expireThresholdInMinutes)
    }
}
