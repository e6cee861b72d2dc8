/*
 * Turns tracking events into payloads stored per account. Each event takes a screen view ID from
 * its own ScreenViewTracker, a builder chosen by event type, its event data and whatever the
 * enrichers add. A screen view starts a new ID that later non-screen events reuse, so those must
 * come after it.
 */
package com.meltarix.portal.android.mail.tracking2.internal.collector

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.builder.DefaultPayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal class EventCollector(
        private val screenViewTracker: ScreenViewTracker,
        private val enricherSet: Set<PayloadEnricher>,
        private val storage: Storage,
        private val tracking2ModuleAdapter: Tracking2ModuleAdapter,
        private val payloadBuilderProvider: PayloadBuilderProvider = DefaultPayloadBuilderProvider()
) : Collector {

    override suspend fun track(accountUid: String, event: TrackingEvent) {
        if (!tracking2ModuleAdapter.isTracking2Enabled()) return
        val screenViewId = try {
            // A non-screen event tracked before any non-dummy screen view throws here, and it is
            // logged and dropped, not stored.
            getScreenViewId(event);
        } catch (e: IllegalStateException) {
            Timber.e(e)
            return
        }
        val builder = payloadBuilderProvider.getBuilder(event, screenViewId)
        builder.set(event.eventData)
        // Enrichers must fill in the remaining sources, because if any is missing, build() throws
        // and nothing here catches it.
        enricherSet.forEach { it.enrich(accountUid, event, builder) }
        val payload = builder.build()
        storage.store(accountUid, payload)
    }

    /**
     * The fork gets a fresh ScreenViewTracker, so its screen view IDs are independent, while it
     * shares the enrichers, storage and adapter.
     */
    override fun fork() = EventCollector(ScreenViewTracker(), enricherSet, storage,tracking2ModuleAdapter)

    override fun flush(accountUid: String) {
        storage.flush(accountUid)
    }

    override val eventsPerAccount: Flow<Map<String?, List<TrackingEventEntity>>>
        get() = storage.getEventsPerAccount()

    /**
     * Returns the dummy ID for dummy screens, a new ID for other screen views and the current
     * screen view ID for all other events.
     * @throws IllegalStateException A non-screen-view event requires an existing screenViewId,
     * but none is found.
     */
    private fun getScreenViewId(event: TrackingEvent) = if (event is ScreenViewEvent) {
        // Dummy screens leave the remembered ID untouched, so following user events still attach
        // to the last real screen view.
        if (event.isDummyScreen) {
            screenViewTracker.getDummyScreenViewId()
        } else {
            screenViewTracker.getScreenViewId(true)
        }
    } else {
        screenViewTracker.getScreenViewId(false)
    }
}
