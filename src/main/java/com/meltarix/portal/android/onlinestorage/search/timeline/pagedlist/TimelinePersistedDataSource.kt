/*
 * Serves the photo timeline as pages of TimelineItem, read from the current account's persisted
 * TimelineStore and kept in step with the search backend. loadPreview and loadInitial read only
 * the local store and add daily section headers; loadInitial also sets the dailyAggregation field
 * and posts the scrollbar legend. loadRange first gets a sync point from a synchronized check
 * against the network, which rebuilds the store's daily aggregations when the order or size
 * changed. It then fetches the requested page at that sync point, writes it into the store and
 * re-reads it from there. syncPointMillis, dailyAggregation and the recheck flag are shared across
 * calls, and invalidate re-arms the flag so the next loadRange asks the network again.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyValuesHolder
import com.meltarix.portal.android.onlinestorage.search.PagedResources
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate.EmptyResponse
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate.NotModifiedResponse
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate.TimelineResponse
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineLoadingType
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncData
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad.LocalResult
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad.LocalResultUnavailable
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad.NoDataChange
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.getDailyAggregation
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreUpdater
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import timber.log.Timber
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The base class gets the paging constants from the companion object and a predicate that treats
 * TimelineItem.Placeholder entries as placeholders.
 */
class TimelinePersistedDataSource(
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val storeItemsConverter: TimelineStoreItemToTimelineItemConverter,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val timeLineLoadingTimeTracker: TimeLineLoadingTimeTracker,
    networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector
) : PagedDataSource<TimelineItem>(
    PAGE_SIZE,
    CONCURRENT_PAGE_LOAD_THRESHOLD,
    SCROLL_REACTION_INTERVAL_MILLIS,
    networkResponseInconsistencyDetector,
    { it is TimelineItem.Placeholder }
) {

    // Null until the first loadRange, and cleared again only by invalidate with resetSyncPoint.
    // Every page request passes it, so the pages of one pass use the same sync point.
    private var syncPointMillis: Long? = null
    override val legendState = MutableLiveData<LegendState>()
    override val ignoreNetworkConnectionErrors: Boolean = true
    override val isInitialLoadOfflineOnly: Boolean = true

    // isInitialLoadDone compares against the sentinel with map equality, not identity. An empty
    // aggregation from an empty store therefore also counts as not done.
    private var dailyAggregation: Map<Date, Int> = UNINITIALIZED_DAILY_AGGREGATIONS

    // Starts true, so the first loadRange always checks the network. getAndSet(false) consumes it,
    // and only invalidate sets it back.
    private val shouldRecheckStateAgainstNetwork = AtomicBoolean(true)

    // The two variants separate a sync point fetched from the network, which carries eTag, hit
    // count and change flags, from one reused from syncPointMillis.
    private sealed class SyncPointInitResult {
        abstract val syncPoint: Long

        data class FromNetwork(
            override val syncPoint: Long,
            val eTag: String?,
            val hitCount: Int,
            val isOrderAndSizeTheSame: Boolean,
            val isContentNotModified: Boolean
        ) : SyncPointInitResult()

        data class AlreadyInitialized(override val syncPoint: Long) : SyncPointInitResult()
    }

    // Only the sync point, eTag and hit count are persisted. The two change flags are used within
    // the current loadRange only.
    private fun SyncPointInitResult.FromNetwork.toTimelineSyncData() =
        TimelineSyncData(
            syncPoint = this.syncPoint,
            eTag = this.eTag,
            hitCount = this.hitCount
        )

    override val isInitialLoadDone: Boolean
        get() = dailyAggregation != UNINITIALIZED_DAILY_AGGREGATIONS

    // Reads the first loadSize items from the local store without any network call. Section
    // headers are built from an aggregation of this slice alone, and the dailyAggregation field is
    // left untouched.
    override fun loadPreview(loadSize: Int): List<TimelineItem> {
        timeLineLoadingTimeTracker.startTracking("load-preview")

        val timelineStore = timelineStoreProvider.provideTimelineStoreUpdaterForCurrentAccount().timelineStore
        Timber.d("loadPreview(): loadSize= $loadSize timelineStore: $timelineStore")
        val itemsAtPositionSortedByDate = timelineStore.getItemsAtPositionSortedByDate(0, loadSize)

        val dailyAggregation = itemsAtPositionSortedByDate.getDailyAggregation()

        val timelineItems = itemsAtPositionSortedByDate.map { storeItemsConverter.mapToTimelineItem(it) }
        val result = dailyAggregationConverter.addSectionsToCurrentPageWithTimelineItems(
            dailyAggregation,
            timelineItems,
            0
        )

        timeLineLoadingTimeTracker.stopTracking("load-preview", TimelineLoadingType.PREVIEW)
        return result
    }

    // requestedStartPosition is ignored. The whole store is read, and pages always start at
    // position 0.
    override fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<TimelineItem> {
        timeLineLoadingTimeTracker.startTracking("load-initial")

        val timelineStore = timelineStoreProvider.provideTimelineStoreUpdaterForCurrentAccount().timelineStore
        Timber.d(
            "loadInitial(): requestedStartPosition= $requestedStartPosition (ignored) timelineStore= $timelineStore"
        )
        val itemsAtPositionSortedByDate = timelineStore.getItemsAtPositionSortedByDate()
        dailyAggregation = itemsAtPositionSortedByDate.getDailyAggregation()

        val timelineItems = itemsAtPositionSortedByDate.map { storeItemsConverter.mapToTimelineItem(it) }

        // Each chunk gets headers for its absolute start. For example, 650 items with pageSize 300
        // give chunks of 300, 300 and 50 starting at 0, 300 and 600.
        val initialResult = timelineItems.chunked(pageSize)
            .mapIndexed { index, timelineItemsPage ->

                val currentPageAbsoluteStartPosition = index * pageSize
                dailyAggregationConverter.addSectionsToCurrentPageWithTimelineItems(
                    dailyAggregation,
                    timelineItemsPage,
                    currentPageAbsoluteStartPosition
                )
            }

        // postValue lets the legend be updated from a background thread.
        legendState.postValue(dailyAggregationConverter.transformToLegendState(dailyAggregation))

        // Local data counts as unavailable only when the store yields no items and reports no
        // persisted content. Load-time tracking is stopped only in the available branch; otherwise
        // the tracker is marked as populating. The count passed on is the raw item count, without
        // section headers.
        val result = if (itemsAtPositionSortedByDate.isEmpty() && !timelineStore.hasPersistedContent()) {
            timeLineLoadingTimeTracker.isTimelineBeingPopulated = true
            LocalResultUnavailable()
        } else {
            timeLineLoadingTimeTracker.stopTracking("load-initial", TimelineLoadingType.INITIAL_LOAD)
            LocalResult(initialResult, itemsAtPositionSortedByDate.size)
        }
        return result
    }

    override fun loadRange(
        startPosition: Int,
        loadSize: Int,
        ignoreListsSizeInconsistency: Boolean
    ): PageLoad {
        timeLineLoadingTimeTracker.startTracking("load-range")

        val timelineStoreUpdater = timelineStoreProvider.provideTimelineStoreUpdaterForCurrentAccount()
        val timelineSyncStore = timelineStoreProvider.provideTimelineSyncStoreForCurrentAccount()
        val timelineStore = timelineStoreUpdater.timelineStore

        Timber.d(
            "loadRange(): " +
                "startPosition=$startPosition ignore inconsistency:$ignoreListsSizeInconsistency " +
                "timelineStore= $timelineStore"
        )
        // Runs on every range load but only reaches the network when the recheck flag is set, the
        // store updater is not initialized, or no sync point is cached.
        val syncPointAndMaybeETag = loadInitialDataFromNetworkIfNeededAndGiveSyncPoint(
            ignoreListsSizeInconsistency,
            timelineStoreUpdater,
            timelineSyncStore,
            syncPointMillis
        )

        syncPointMillis = syncPointAndMaybeETag.syncPoint

        val isDataLoadedFromNetwork = syncPointAndMaybeETag is SyncPointInitResult.FromNetwork

        // A not-modified answer skips only the first page. Pages after it are still fetched at the
        // unchanged sync point.
        val result = if (
            isDataLoadedFromNetwork &&
            syncPointAndMaybeETag.isContentNotModified &&
            startPosition == 0
        ) {
            NoDataChange
        } else {
            // Passing the sync point keeps this page consistent with the daily aggregation fetched
            // for the same point.
            val resourcesAndMaybeETag = searchRepository.getPhotoTimeline(
                startPosition,
                loadSize,
                syncPointAndMaybeETag.syncPoint
            )

            storeValuesForAPM(startPosition, resourcesAndMaybeETag)

            // Returns whether the page actually changed the stored content. The store receives
            // PAGE_SIZE as its page size, whatever loadSize is.
            val isDataUpdatedInStore = timelineStoreUpdater.updatePage(
                startPosition,
                PAGE_SIZE,
                resourcesAndMaybeETag.resources,
                resourcesAndMaybeETag.totalItemCount,
                ignoreListsSizeInconsistency
            )

            // After a network sync check, the page is emitted even if the store reported no
            // change, so the UI picks up a rebuilt aggregation. Headers use dailyAggregation as
            // last set by loadInitial.
            if (isDataUpdatedInStore || isDataLoadedFromNetwork) {
                val itemsAtPositionSortedByDate =
                    timelineStore.getItemsAtPositionSortedByDate(startPosition, loadSize)
                val timelineItems = itemsAtPositionSortedByDate.map { storeItemsConverter.mapToTimelineItem(it) }
                val timelineItemsWithSectionHeaders = dailyAggregationConverter
                    .addSectionsToCurrentPageWithTimelineItems(
                        dailyAggregation,
                        timelineItems,
                        startPosition
                    )
                PageLoad.Result(timelineItemsWithSectionHeaders)
            } else {
                NoDataChange
            }
        }

        // Initial page load completed and data is from network - saving new sync point
        if (isDataLoadedFromNetwork && startPosition == 0) {
            // This runs after the page fetch, so an exception thrown there leaves the previous
            // sync data and eTag stored.
            timelineSyncStore.setSyncData(syncPointAndMaybeETag.toTimelineSyncData())
        }

        // The tracker receives the result, so it can tell a real page from NoDataChange.
        timeLineLoadingTimeTracker.finishLoadRangeTimelineTracking(startPosition, result)
        return result
    }

    // Synchronized on the instance, so concurrent page loads cannot run the network check at the
    // same time. getAndSet runs first and clears the flag even when another condition then forces
    // the network path. When the backend reports the same newest item and hit count, the store is
    // marked initialized as it is. Otherwise the daily aggregation at the new sync point is
    // fetched and the store is rebuilt from it.
    @Synchronized
    private fun loadInitialDataFromNetworkIfNeededAndGiveSyncPoint(
        ignoreListsSizeInconsistency: Boolean,
        timelineStoreUpdater: TimelineStoreUpdater,
        timelineSyncStore: TimelineSyncStore,
        localSyncPoint: Long?
    ): SyncPointInitResult {
        return if (
            !shouldRecheckStateAgainstNetwork.getAndSet(false) &&
            timelineStoreUpdater.isInitialized &&
            localSyncPoint != null
        ) {
            SyncPointInitResult.AlreadyInitialized(localSyncPoint)
        } else {
            val newSyncPointAndStateInfo = searchLatestByCreationDateResource(timelineSyncStore.getSyncData())

            if (newSyncPointAndStateInfo.isOrderAndSizeTheSame) {
                timelineStoreUpdater.initializeWithoutUpdating()
            } else {
                timelineStoreUpdater.updateWithNewDailyAggregationsAndInitialize(
                    searchRepository.getPhotoTimelineDailyAggregation(newSyncPointAndStateInfo.syncPoint),
                    ignoreListsSizeInconsistency
                )
            }
            newSyncPointAndStateInfo
        }
    }

    // The request sends the stored eTag. A timeline response counts as unchanged only if both the
    // newest creation millis and the hit count match. For example, stored 1000 and 42 against
    // returned 1000 and 42 keeps the store. A returned hit count of 43 forces the aggregation
    // refetch.
    private fun searchLatestByCreationDateResource(syncData: TimelineSyncData): SyncPointInitResult.FromNetwork {
        return when (val searchResponseLatestCreationDate = searchRepository.searchLatestByCreationDateResource(syncData.eTag)) {
            is TimelineResponse -> {
                when {
                    syncData.syncPoint == searchResponseLatestCreationDate.newestResource.serverCreationMillis &&
                        syncData.hitCount == searchResponseLatestCreationDate.hitCount -> {

                        SyncPointInitResult.FromNetwork(
                            searchResponseLatestCreationDate.newestResource.serverCreationMillis,
                            searchResponseLatestCreationDate.eTag,
                            searchResponseLatestCreationDate.hitCount,
                            isOrderAndSizeTheSame = true,
                            isContentNotModified = false
                        )
                    }

                    else -> {
                        SyncPointInitResult.FromNetwork(
                            searchResponseLatestCreationDate.newestResource.serverCreationMillis,
                            searchResponseLatestCreationDate.eTag,
                            searchResponseLatestCreationDate.hitCount,
                            isOrderAndSizeTheSame = false,
                            isContentNotModified = false
                        )
                    }
                }
            }

            is NotModifiedResponse -> {
                // Not modified keeps the stored sync point and hit count with the new eTag, and
                // sets both flags, so loadRange answers page 0 with NoDataChange.
                SyncPointInitResult.FromNetwork(
                    syncData.syncPoint,
                    searchResponseLatestCreationDate.eTag,
                    syncData.hitCount,
                    isOrderAndSizeTheSame = true,
                    isContentNotModified = true
                )
            }

            is EmptyResponse -> {
                // An empty result resets the sync point and hit count to 0 and marks the state
                // changed, so the aggregation is requested at sync point 0.
                SyncPointInitResult.FromNetwork(
                    0,
                    searchResponseLatestCreationDate.eTag,
                    0,
                    isOrderAndSizeTheSame = false,
                    isContentNotModified = false
                )
            }
        }
    }

    // Recorded only for the first page, pairing the server's total count with the key count and
    // value sum of the current dailyAggregation.
    private fun storeValuesForAPM(startPosition: Int, resultOfRequest: PagedResources) {
        if (startPosition == 0) {
            TimelineInconsistencyValuesHolder.searchResultsCount = resultOfRequest.totalItemCount
            TimelineInconsistencyValuesHolder.facetKeysCount = dailyAggregation.size
            TimelineInconsistencyValuesHolder.facetValuesSum = dailyAggregation.values.sum()
        }
    }

    // The network recheck is always re-armed, even when the sync point is kept. The cached sync
    // point is dropped only when resetSyncPoint is set, and the base class then does its own
    // reset.
    override fun invalidate(
        resetSyncPoint: Boolean,
        initializeFromNetworkOnly: Boolean,
        resetLastSeenPageId: Boolean,
        resetIgnoreTimelineInconsistency: Boolean,
        showPreview: Boolean
    ) {
        shouldRecheckStateAgainstNetwork.set(true)
        if (resetSyncPoint) {
            syncPointMillis = null
        }
        super.invalidate(
            resetSyncPoint,
            initializeFromNetworkOnly,
            resetLastSeenPageId,
            resetIgnoreTimelineInconsistency,
            showPreview
        )
    }

    // Search params are not used by any query here, so changes to them cause no reload.
    override fun updateSearchParams(timelineSearchParams: TimelineSearchParams) {
        // do nothing
    }

    companion object {
        /**
         * A private instance used only as an "initial load not done" marker. Any empty map equals
         * it.
         */
        private val UNINITIALIZED_DAILY_AGGREGATIONS = TreeMap<Date, Int>()

        /**
         * Also used as the page size when writing fetched pages into the store.
         */
        const val PAGE_SIZE = 300
        const val CONCURRENT_PAGE_LOAD_THRESHOLD = 3
        private const val SCROLL_REACTION_INTERVAL_MILLIS = 50
    }
}
