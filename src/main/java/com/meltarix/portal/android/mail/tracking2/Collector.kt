/*
 * Declares an event collector that tracks and flushes per account, exposes stored events grouped
 * by account as a flow, and can fork.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import kotlinx.coroutines.flow.Flow

interface Collector {
    suspend fun track(accountUid: String, event: TrackingEvent)
    fun flush(accountUid: String)
    val eventsPerAccount: Flow<Map<String?, List<TrackingEventEntity>>>
    fun fork(): Collector
}
