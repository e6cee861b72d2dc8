package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the most recently created order of each list, or null for an empty list
public class TrackAndTraceRepoLatestOrderMapper(
    private val upstream: Flow<List<GenericOrderWithShipmentsAndTracking>>
) : Flow<GenericOrderWithShipmentsAndTracking?> {
    override suspend fun collect(collector: FlowCollector<GenericOrderWithShipmentsAndTracking?>) {
        upstream.collect { value ->
            val latestOrder = value.maxByOrNull { it.genericOrderEntity.creationTime }
            collector.emit(latestOrder)
        }
    }
}
