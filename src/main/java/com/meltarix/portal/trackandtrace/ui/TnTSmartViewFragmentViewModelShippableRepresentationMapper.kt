/*
 * Wraps a flow of shippables so that the view model's order converter turns each one into its
 * representation before it reaches the collector.
 */
package com.meltarix.portal.trackandtrace.ui

import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.trackandtrace.ShippableRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TnTSmartViewFragmentViewModelShippableRepresentationMapper(
    private val sourceFlow: Flow<Shippable>,
    private val viewModel: TnTSmartViewFragmentViewModel
) : Flow<ShippableRepresentation> {
    override suspend fun collect(collector: FlowCollector<ShippableRepresentation>) {
        // Each collect starts a fresh collection of the source, and elements map one to one, in
        // order.
        sourceFlow.collect(object : FlowCollector<Shippable> {
            override suspend fun emit(value: Shippable) {
                collector.emit(viewModel.orderConverter.convertToShippableRepresentation(value))
            }
        })
    }
}
