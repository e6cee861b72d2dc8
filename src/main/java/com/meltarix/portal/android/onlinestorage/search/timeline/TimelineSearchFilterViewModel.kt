/*
 * Holds the timeline filter state, a list of selectable years and the current
 * TimelineSearchParams, in LiveData, and forwards each params value the LiveData dispatches to the
 * event bus. initialize fills that state once, either from a saved Bundle or from defaults derived
 * from the stored timeline's earliest and latest dates, loaded on the IO dispatcher. The year
 * pickers and media toggles then replace the params with modified copies, which reach the bus
 * through the same observer. initialize has to run before any selection call, because those calls
 * dereference the current years with !!.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimelineSearchFilterViewModel(
    internal val roomTimelineStore: RoomTimelineStore,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val tracker: Tracker,
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.Main + SupervisorJob()),
) : ViewModel() {

    /**
     * Makes initialize run only once, so a second call neither adds another forever observer nor
     * overwrites the current params.
     */
    private var initialized = false

    /**
     * Written only here. The UI reads the state through the read-only LiveData below it.
     */
    internal val timelineSearchParams = MutableLiveData<TimelineSearchParams>()
    val timelineSearchParamsLiveData: LiveData<TimelineSearchParams> = timelineSearchParams

    /**
     * Consecutive years from the oldest to the newest stored item, inclusive.
     */
    internal val yearRange = MutableLiveData<ArrayList<Int>>()
    val yearRangeLiveData: LiveData<ArrayList<Int>> = yearRange

    companion object {
        const val STATE_SEARCH_PARAMS = "STATE_SEARCH_PARAMS"
        const val STATE_YEAR_RANGE = "STATE_YEAR_RANGE"
    }

    fun initialize(state: Bundle?, searchParams: TimelineSearchParams?) {
        if (initialized) return
        initialized = true

        // Forward every change of the search params to the event bus
        timelineSearchParams.observeForever { timelineSearchParams ->
            timelineSearchEventBus.post(timelineSearchParams)
        }

        // The saved year range decides whether to restore. When it is present, the params are
        // taken from the same Bundle and no defaults are loaded.
        if (state != null && state.getIntegerArrayList(STATE_YEAR_RANGE) != null) {
            yearRange.value = state.getIntegerArrayList(STATE_YEAR_RANGE)
            timelineSearchParams.value = state.getParcelable(STATE_SEARCH_PARAMS)
            return
        }

        initDefaultSearchParams(searchParams)
    }

    /**
     * The store's dates are read on ioDispatcher, so the results are set with postValue. For
     * example, with minDate in 2018 and maxDate in 2021, the range becomes [2018, 2019, 2020,
     * 2021].
     */
    private fun initDefaultSearchParams(searchParams: TimelineSearchParams?) = viewModelScope.launch {
        withContext(ioDispatcher) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = roomTimelineStore.maxDate
            val yearTo = calendar.get(Calendar.YEAR)

            calendar.timeInMillis = roomTimelineStore.minDate
            val yearFrom = calendar.get(Calendar.YEAR)

            val rangeIntegers = ArrayList<Int>()
            for (i in yearFrom..yearTo) rangeIntegers.add(i)

            var newTimelineSearchParams =
                    if (searchParams != null) searchParams else TimelineSearchParams()

            // Fill in missing from and to with the values we have from the database
            if (newTimelineSearchParams.toYear == null && newTimelineSearchParams.fromYear == null) {
                newTimelineSearchParams = newTimelineSearchParams.copy(fromYear = yearFrom, toYear = yearTo)
            }

            // Each missing bound is filled on its own. For example, if fromYear is 2019 and toYear
            // is null, toYear becomes 2021 from the stored dates.
            if (newTimelineSearchParams.fromYear == null) {
                newTimelineSearchParams = newTimelineSearchParams.copy(fromYear = yearFrom)
            }

            if (newTimelineSearchParams.toYear == null) {
                newTimelineSearchParams = newTimelineSearchParams.copy(toYear = yearTo)
            }

            val geoSearchByTerm = searchParams?.geoSearchByText
            if (!geoSearchByTerm.isNullOrBlank() && newTimelineSearchParams.geoSearchByText == null) {
                newTimelineSearchParams = newTimelineSearchParams.copy(geoSearchByText = geoSearchByTerm)
            }

            val geoSearchByIds = searchParams?.geoSearchByIds
            if (geoSearchByIds != null) {
                newTimelineSearchParams = newTimelineSearchParams.copy(geoSearchByIds = geoSearchByIds)
            }

            // The year range is posted before the params.
            yearRange.postValue(rangeIntegers)
            timelineSearchParams.postValue(newTimelineSearchParams)
        }
    }

    /**
     * Nothing happens when the same year is picked again. The tracker fires only if a previous
     * toYear existed, and fromYear must already be set or !! throws.
     */
    fun toYearSelected(toYear: Int) {
        if (timelineSearchParams.value?.toYear != toYear) {
            if (timelineSearchParams.value?.toYear != null) {
                tracker.callTracker(TrackerSection.TIMELINE_FILTER_TO_CLICKED)
            }
            onTimeRangeChanged(timelineSearchParams.value?.fromYear!!, toYear)
        }
    }

    /**
     * This mirrors toYearSelected for the lower bound. toYear must already be set.
     */
    fun fromYearSelected(fromYear: Int) {
        if (timelineSearchParams.value?.fromYear != fromYear) {
            if (timelineSearchParams.value?.fromYear != null) {
                tracker.callTracker(TrackerSection.TIMELINE_FILTER_FROM_CLICKED)
            }
            onTimeRangeChanged(fromYear, timelineSearchParams.value?.toYear!!)
        }
    }

    /**
     * The new params are built from the current value, and postValue dispatches them
     * asynchronously to observers and to the bus.
     */
    private fun onTimeRangeChanged(from: Int, to: Int) {
        val currentParams = timelineSearchParams.value
        timelineSearchParams.postValue(currentParams?.copy(fromYear = from, toYear = to))
    }

    fun toggleVideos() {
        toggleSearchMediaType(SearchMediaType.VIDEOS)
    }

    fun togglePhotos() {
        toggleSearchMediaType(SearchMediaType.PHOTOS)
    }

    /**
     * Clicking the active type resets the filter to ALL. For example, VIDEOS followed by
     * toggleVideos gives ALL, toggleVideos again gives VIDEOS, and togglePhotos while on VIDEOS
     * gives PHOTOS.
     */
    private fun toggleSearchMediaType(clickedType: SearchMediaType) {
        var mType = clickedType
        if (clickedType == timelineSearchParams.value?.mType) {
            mType = SearchMediaType.ALL
        }
        val currentParams = timelineSearchParams.value
        timelineSearchParams.postValue(currentParams?.copy(mType = mType))
    }

    /**
     * initialize restores from these keys only when the year range is non-null.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putIntegerArrayList(STATE_YEAR_RANGE, yearRange.value)
        outState.putParcelable(STATE_SEARCH_PARAMS, timelineSearchParams.value)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops a default-loading coroutine that is still running.
        viewModelScope.cancel()
    }
}
