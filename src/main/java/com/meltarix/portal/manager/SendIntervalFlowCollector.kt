/*
 * Reads the send interval from each preferences snapshot and passes it downstream, using 300
 * seconds when SEND_INTERVAL_IN_SECONDS is unset.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SendIntervalFlowCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val sendIntervalInSeconds = value[SEND_INTERVAL_IN_SECONDS] ?: 300 // five minutes
        collector.emit(sendIntervalInSeconds)
    }
}
