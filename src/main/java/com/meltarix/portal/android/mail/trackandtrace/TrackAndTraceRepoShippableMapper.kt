/*
 * Adapts a flow of stored order entities into Shippables. Each one is converted through the
 * repository's shippable converter as it is collected, in upstream order, with no buffering.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Converts each emitted order entity into a Shippable
public class TrackAndTraceRepoShippableMapper(
    private val upstream: Flow<GenericOrderWithShipmentsAndTracking>,
    private val repo: TrackAndTraceRepo
) : Flow<Shippable> {
    override suspend fun collect(collector: FlowCollector<Shippable>) {
        // Conversion runs in the collector's context, which getOrderForMail moves to the
        // background dispatcher.
        upstream.collect { value ->
            collector.emit(repo.shippableConverter.convertEntityToOrderWithTracking(value))
        }
    }
}
