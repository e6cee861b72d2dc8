/*
 * Serves timeline pages to the generic paging base class by querying the search repository against
 * one fixed sync point. The initial load first fetches the newest resource to fix syncPointMillis.
 * It then loads the requested page and the per-day counts, which become the scroll legend, the
 * placeholder pages and the section headers merged into every page. Later range loads reuse that
 * sync point and daily aggregation, so loadInitial has to run before loadRange. A mismatch between
 * result count and aggregation size is logged and reported, and new search parameters trigger a
 * hard invalidation.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistency
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.search.PagedResources
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

import java.io.InterruptedIOException
import java.text.ParseException
import java.util.Date
import java.util.TreeMap

import timber.log.Timber

/**
 * The lambda tells the base class that only TimelineItem.Placeholder entries count as
 * placeholders; the other arguments are the companion constants.
 */
class TimelineMemoryDataSource(
    networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector,
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val timelineInconsistencyMonitoring: TimelineInconsistencyMonitoring
) : PagedDataSource<TimelineItem>(
    PAGE_SIZE, CONCURRENT_PAGE_LOAD_THRESHOLD, SCROLL_REACTION_INTERVAL_MILLIS,
    networkResponseInconsistencyDetector,
    { item: TimelineItem -> item is TimelineItem.Placeholder }
) {

    // Per-day item counts loaded by loadInitial and reused by every loadRange call to insert
    // section headers.
    var dailyAggregation: Map<Date, Int> = UNINITIALIZED_DAILY_AGGREGATIONS
    // Stays -1 until loadInitial sets it; loadRange passes it unchanged, so every page is
    // requested against the same point in time.
    private var syncPointMillis = -1L
    private var timelineSearchParams = TimelineSearchParams()

    override val ignoreNetworkConnectionErrors: Boolean = false
    override val isInitialLoadOfflineOnly: Boolean = false

    override val legendState: MutableLiveData<LegendState> = MutableLiveData()

    // != uses map equality, so an empty aggregation returned by the server also compares equal to
    // the empty marker and leaves this false.
    override val isInitialLoadDone: Boolean
        get() = dailyAggregation != UNINITIALIZED_DAILY_AGGREGATIONS

    // No preview items are produced for this source.
    override fun loadPreview(loadSize: Int): List<TimelineItem> = emptyList()

    @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
    override fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<TimelineItem> {
        val latestResponse = searchRepository.searchLatestByCreationDateResource(null)
        Timber.d("Got a resource for Sync Point: $latestResponse")

        // A not-modified or empty answer gives a sync point of 0, which is then passed to both the
        // page and the aggregation request.
        syncPointMillis = when (latestResponse) {
            is SearchResponseLatestCreationDate.TimelineResponse -> latestResponse.newestResource.serverCreationMillis
            is SearchResponseLatestCreationDate.NotModifiedResponse, is SearchResponseLatestCreationDate.EmptyResponse -> 0L
        }

        // The page and the aggregation use the same sync point and search params, so their counts
        // can be compared below.
        val pageWithItems = searchRepository.getPhotoTimeline(requestedStartPosition, pageSize, syncPointMillis, timelineSearchParams)

        dailyAggregation = searchRepository.getPhotoTimelineDailyAggregation(syncPointMillis, timelineSearchParams)
        legendState.postValue(dailyAggregationConverter.transformToLegendState(dailyAggregation))
        // Splits the aggregation into placeholder pages of PAGE_SIZE items; their summed sizes
        // give the expected list length including sections.
        val emptyPagedPageState = dailyAggregationConverter.transformToPages(dailyAggregation, PAGE_SIZE)

        // Example: 120 resources over 3 days should give placeholder pages totalling 123 items;
        // any other sum is reported.
        logExceptionalCase(
            pageWithItems,
            dailyAggregation.size,
            emptyPagedPageState.map { it.size }.sum(),
            dailyAggregation
        )

        // requestedStartPosition lets the converter work out which day sections fall inside this
        // page.
        val responseWithItemsAdded =
            dailyAggregationConverter.addSectionsToCurrentPageWithResources(dailyAggregation, pageWithItems.resources, requestedStartPosition)

        // totalCount is the server's resource count, without the section items added to the pages.
        return InitialLoad.NetworkResult(
            pages = listOf(responseWithItemsAdded),
            totalCount = pageWithItems.totalItemCount,
            placeholderPages = emptyPagedPageState
        )
    }

    // Checks that resources plus one section per day equal the placeholder list length; on
    // mismatch it logs, tracks the inconsistency and submits a handled crash, but never throws, so
    // the load still completes.
    private fun logExceptionalCase(
        resultOfRequest: PagedResources,
        timelineSectionsCount: Int,
        calculatedListSize: Int,
        dailyAggregation: Map<Date, Int>
    ) {

        // This shouldn't happen
        if (resultOfRequest.totalItemCount + timelineSectionsCount != calculatedListSize) {
            Timber.e("Photo timeline list contains ${resultOfRequest.totalItemCount} " +
                "resources + $timelineSectionsCount sections, while aggregation list contains $calculatedListSize item")
            timelineInconsistencyMonitoring.track(
                TimelineInconsistency(
                    location = "EXPERIMENTAL_MEMORY",
                    searchResultsCount = resultOfRequest.totalItemCount,
                    facetValuesSum = dailyAggregation.values.sum(),
                    facetKeysCount = dailyAggregation.size
                )
            )
            CrashInfo.submitHandledCrash(
                IllegalArgumentException("Photo timeline list has different size than aggregation list"),
                "Photo timeline list contains ${resultOfRequest.totalItemCount} " +
                    "resources  + $timelineSectionsCount sections, while aggregation list contains $calculatedListSize item"
            )
        }
    }

    // Loads one further page with the stored sync point, params and aggregation, and merges
    // section headers the same way as loadInitial.
    @Throws(SmartDriveException::class, InterruptedIOException::class)
    override fun loadRange(startPosition: Int, loadSize: Int, ignoreListsSizeInconsistency: Boolean): PageLoad {
        val newPage = searchRepository.getPhotoTimeline(startPosition, loadSize, syncPointMillis, timelineSearchParams)
        val pagedState =
            dailyAggregationConverter.addSectionsToCurrentPageWithResources(dailyAggregation, newPage.resources, startPosition)
        return PageLoad.Result(pagedState)
    }

    // The new params apply only after invalidateHard causes a fresh loadInitial with a new sync
    // point and aggregation.
    override fun updateSearchParams(timelineSearchParams: TimelineSearchParams) {
        this.timelineSearchParams = timelineSearchParams
        invalidateHard()
    }

    companion object {

        // Marker value meaning the daily aggregation has not been loaded yet
        private val UNINITIALIZED_DAILY_AGGREGATIONS = TreeMap<Date, Int>()

        /**
         * Used both as the base class page size and as the length of each placeholder page.
         */
        const val PAGE_SIZE = 300
        const val CONCURRENT_PAGE_LOAD_THRESHOLD = 3

        private const val SCROLL_REACTION_INTERVAL_MILLIS = 50
    }
}
