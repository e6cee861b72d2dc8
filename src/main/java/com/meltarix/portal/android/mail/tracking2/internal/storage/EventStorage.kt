/*
 * Saves tracking payloads as database rows and reads them back per account. store and flush pass
 * their work to execute, which launches it on a scope built from the constructor dispatcher and
 * returns at once. Inside that work, rows are trimmed by age and count before the scheduler is
 * notified for the account. The suspend batch, account and delete methods call the DAO directly on
 * the caller's coroutine.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toDto
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import dagger.Lazy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

internal open class EventStorage(
    private val dao: TrackingDao,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    private val scheduler: Lazy<Scheduler>,
) : Storage {

    /**
     * Every execute block is launched here. After cancelScope, later blocks are created cancelled
     * and never run.
     */
    private val coroutineScope = CoroutineScope(dispatcher)

    /**
     * Insert, cleanup and notify run in order inside one coroutine. The new row can be removed at
     * once if its timestamp is already outside the expiry window or it is not among the newest
     * maxCount rows.
     */
    override fun store(accountUid: String?, payload: Payload) {
        execute {
            val encodedPayload = getEncodedPayload(payload)
            // Age trimming and newest-first ordering use this payload timestamp, not the time of
            // insertion.
            val eventDate = getEventCreatedAt(payload)
            val items = TrackingEventEntity(
                accountUid = accountUid,
                createdAt = eventDate,
                payload = encodedPayload
            )
            dao.insert(items)

            Timber.i("Tracking2: Store event into database for account $accountUid: $encodedPayload")

            // Drop expired events and events beyond the maximum count
            cleanUpExpiredEvents()

            // Notify the scheduler about the new event
            scheduler.get().notify(accountUid)
        }
    }

    /**
     * Stores nothing new. It trims, then notifies with forceSend = true.
     */
    override fun flush(accountUid: String?) {
        execute {
            cleanUpExpiredEvents()
            scheduler.get().notify(accountUid, forceSend = true)
        }
    }

    /**
     * Each DAO emission is regrouped. Rows without an account fall under the null key.
     */
    override fun getEventsPerAccount(): Flow<Map<String?, List<TrackingEventEntity>>> {
        return dao.getAllTrackingEventsFlow().map { events -> 
            events.groupBy { it.accountUid }
        }
    }

    suspend fun getTrackingEventsBatch(accountUid: String?, limit: Int): List<TrackingEventEntity> {
        return dao.getTrackingEvents(accountUid, limit)
    }

    suspend fun getAccountsWithEvents(): List<String> {
        return dao.getAccountsWithEvents()
    }

    suspend fun deleteEvents(events: List<TrackingEventEntity>) {
        dao.delete(events)
    }

    private suspend fun cleanUpExpiredEvents() {
        val expirationThresholdInMinutes = moduleAdapter.getExpireThresholdInMinutes()
        // Example: a threshold of 30 minutes gives 30 × 60 × 1000 = 1,800,000 ms subtracted from
        // the current time.
        val oldestMillisToKeep = timeProvider.currentTimeMillis - expirationThresholdInMinutes.toMillis()
        val maxCount = moduleAdapter.getMaxEventsCountToStore()

        dao.cleanUp(maxCount, oldestMillisToKeep)
    }

    fun getEventCreatedAt(payload: Payload) =
        payload.eventPayloadData.appEventData.clientEventData.clientTimestamp

    fun getEncodedPayload(payload: Payload): String {
            return payload.toDto()
        }

    /**
     * Returns without waiting for the block to finish.
     */
    internal open fun execute(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch { block() }
    }

    internal fun cancelScope() {
        coroutineScope.cancel()
    }
}

// Minutes to milliseconds
private fun Int.toMillis(): Long = this * 60L * 1000
