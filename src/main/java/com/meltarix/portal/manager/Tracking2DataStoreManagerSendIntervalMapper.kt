/*
 * Turns a preferences flow into an Int flow by collecting it through SendIntervalFlowCollector,
 * one send-interval value per snapshot.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Tracking2DataStoreManagerSendIntervalMapper(
    private val flow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(SendIntervalFlowCollector(collector))
    }
}
