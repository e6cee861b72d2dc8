/*
 * Buffers tracking events in a database and sends them as per-account batches. submitPixel
 * validates the labels, then a background coroutine inserts the event under a mutex and may pop
 * queued events for one account or for all accounts. Popped events are grouped by account id, and
 * each group becomes one batch URL that goes to the pixel enqueuer. forceSend pops every stored
 * event the same way, or just triggers the pixel queue when nothing is stored.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.brain.BrainBatchTrackingUrlCreator
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEvent
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer
import com.meltarix.portal.coroutine.CustomScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The queue length the DAO reports for an account must exceed this value, so the check is strict:
 * a length of 1000 does not flush and 1001 does.
 */
private const val BATCH_LENGTH_LIMIT = 1000

/**
 * Used as the account id when no account info is given, so all such events share one queue.
 */
private const val NO_ACCOUNT_ID_ID = -1L

class BrainEndpoint(
    private val moduleAdapter: TrackingModuleAdapter,
    private val userAgentIdProvider: UserAgentIdProvider,
    private val brainTrackingEventDao: BrainTrackingEventDao,
    private val timeProvider: TimeProvider,
    private val thiloBatchBaseUrl: String,
    private val agofId: String,
    private val pixelEnqueuer: PixelOperationEnqueuer,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TrackerEndpoint {


    /**
     * Covers the insert, the length check and the pop of each call, so another submit or forceSend
     * cannot pop events between these steps.
     */
    private val mutex: Mutex = Mutex()

    private val scope = CustomScope()

    @Throws(Exception::class)
    override fun submitPixel(
        context: Context,
        trackingAccountInfo: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String?,
    ) {
        // Returns before the event is stored, because storage runs in a launched coroutine.
        saveEventToDatabase(trackingAccountInfo, section, labels)
    }

    private fun saveEventToDatabase(
        trackingAccountInfo: TrackingAccountInfo?,
        hostTrackerSection: HostTrackerSection,
        labels: String?,
    ) {
        Timber.v("saveEventToDatabase %s - %s - %s", hostTrackerSection, labels, trackingAccountInfo)
        // Throws IllegalArgumentException on the caller's thread, before anything is stored.
        require(!(labels != null && labels.contains(","))) { "Labels are not allowed to contain ','" }
        // Every "?" is removed and the rest is split on "&". For example, "?a&b" gives ["a", "b"],
        // and null gives an empty list.
        val labelList = labels?.replace("?", "")?.split("&") ?: emptyList()
        val brainPixelSection = hostTrackerSection.brainPixelSection
        val accountId = trackingAccountInfo?.id ?: NO_ACCOUNT_ID_ID
        val hasTestGroupChanged =
            hostTrackerSection.brainPixelSection == TrackerSection.TESTGROUP_CHANGED.brainPixelSection
        val hasAppVersionChanged =
            hostTrackerSection.brainPixelSection == TrackerSection.APPVERSION_CHANGED.brainPixelSection

        Timber.v("Event: %s %s (accountId %d)", brainPixelSection, labelList, accountId)

        scope.launch(backgroundDispatcher) {
            val popEvents = mutableMapOf<Long, List<BrainTrackingEvent>>()
            mutex.withLock {
                brainTrackingEventDao.insert(
                    BrainTrackingEvent(
                        timestamp = timeProvider.getCurrentTimeMillis(),
                        section = brainPixelSection,
                        accountId = accountId,
                        labels = labelList,
                    ),
                )

                // A null length becomes -1, which never passes the limit, so only the two section
                // flags can cause a flush.
                val currentEventQueueSize = brainTrackingEventDao.getCurrentLengthOfSectionsForUser(accountId) ?: -1L
                // This is checked first, so a test-group change pops only this account's events,
                // even when the queue is over the limit.
                if (hasTestGroupChanged) {
                    popEvents.putAll(brainTrackingEventDao.popEventsForUser(accountId))
                } else if (currentEventQueueSize > BATCH_LENGTH_LIMIT || hasAppVersionChanged) {
                    popEvents.putAll(brainTrackingEventDao.popEventsForAllUsers())
                }
            }

            // Sending happens outside the lock, so building URLs and enqueueing them does not hold
            // up other inserts.
            if (popEvents.isNotEmpty()) {
                val oldTestGroupId: String?
                val oldAppVersion: String?
                if (hasTestGroupChanged && labels != null && labels != "null") {
                    oldTestGroupId = labels
                    oldAppVersion = if (hasAppVersionChanged) labels else null
                } else {
                    oldTestGroupId = null
                    oldAppVersion = if (hasAppVersionChanged) labels else null
                }
                val batchHeaderOverride = BatchHeaderOverride(oldTestGroupId, oldAppVersion)
                sendBatch(popEvents, batchHeaderOverride)
            }
        }
    }

    private fun sendBatch(
        eventsForUsers: Map<Long, List<BrainTrackingEvent>>,
        batchHeaderOverride: BatchHeaderOverride,
    ) {
        // One URL is generated per account entry. Each entry's events go into its own batch.
        val creator = BrainBatchTrackingUrlCreator(thiloBatchBaseUrl, agofId, moduleAdapter, userAgentIdProvider)
        eventsForUsers.forEach { (accountId, events) ->
            val newBatchUrl = creator.generatedBatchUrl(accountId, events, batchHeaderOverride)
            Timber.d("newBatchUrl $newBatchUrl")
            pixelEnqueuer.enqueueBrainPixelBatch(newBatchUrl)
        }
    }

    fun forceSend() {
        Timber.v("Forced to send batched events if any available.")
        scope.launch(backgroundDispatcher) {
            val popEvents = mutableMapOf<Long, List<BrainTrackingEvent>>()
            mutex.withLock {
                popEvents.putAll(brainTrackingEventDao.popEventsForAllUsers())
            }

            if (popEvents.isNotEmpty()) {
                sendBatch(popEvents, BatchHeaderOverride())
            } else {
                // When nothing is stored, this still calls triggerPixelQueue on the enqueuer.
                pixelEnqueuer.triggerPixelQueue()
            }
        }
    }
}
