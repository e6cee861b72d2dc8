/*
 * Turns a preferences flow into an Int flow by collecting it through ExpireThresholdFlowCollector,
 * one debug-drawer expire threshold per snapshot.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Tracking2DataStoreManagerSpecialInlinedMapClosure8(
    private val flow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ExpireThresholdFlowCollector(collector))
    }
}
