/*
 * Feeds a flow of shipping representations into the view model: each emitted value replaces
 * orderLiveData's current value and is logged, so only the latest remains.
 */
package com.meltarix.portal.trackandtrace.ui

import com.meltarix.portal.trackandtrace.ShippableRepresentation
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TnTSmartViewFragmentViewModelOrderCollector(
    private val viewModel: TnTSmartViewFragmentViewModel
) : FlowCollector<ShippableRepresentation> {
    override suspend fun emit(value: ShippableRepresentation) {
        viewModel.orderLiveData.value = value
        Timber.d("Getting new data from the database %s", value)
    }
}
