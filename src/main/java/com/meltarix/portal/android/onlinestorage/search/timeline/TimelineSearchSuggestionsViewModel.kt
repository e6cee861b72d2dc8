/*
 * Turns typed text into timeline search suggestions and publishes the suggestions, loading state,
 * errors and the chosen search as LiveData. Text from searchSuggestions passes through a processor
 * throttled to 700 ms, then requestSuggestions does the work on the io scheduler: empty text gives
 * the account's stored history, longer text gives geo suggestions from the selected account's REST
 * client, converted, merged and sorted. Results are applied on the main thread. initialize must
 * run before searching, because it loads the history and starts listening; onCleared disposes both
 * subscriptions.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocationAndCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsComparator
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistory
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount

/**
 * ViewModel for the timeline search suggestions screen.
 */
class TimelineSearchSuggestionsViewModel internal constructor(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val suggestionsExtension: SuggestionsExtension,
    private val suggestionsHistoryProvider: SuggestionsHistoryProvider,
    private val spotlightManager: SpotlightManager,
    private val suggestionsListCleaner: SuggestionsListCleaner
) : ViewModel() {

    /**
     * Set only on the main thread, always after suggestionsExtension has appended its default
     * suggestions.
     */
    private val _suggestionsLiveData = MutableLiveData<List<Suggestion>>()
    val suggestionsLiveData: LiveData<List<Suggestion>> = _suggestionsLiveData

    /**
     * Receives every request error except InterruptedIOException, SmartDriveException included.
     */
    private val _errorLiveData = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData

    /**
     * Set true from the io thread with postValue, and only on the geo branch; every handled
     * outcome sets it back to false.
     */
    private val _showLoadingLiveData = MutableLiveData<Boolean>()
    val showLoadingLiveData: LiveData<Boolean> = _showLoadingLiveData

    /**
     * Fed only by onQuerySubmitted, and only for non-empty text.
     */
    private val _showSearchResultLiveData = SingleLiveData<TimelineSearchParams>()
    val showSearchResultLiveData: LiveData<TimelineSearchParams> = _showSearchResultLiveData

    /**
     * A PublishProcessor does not replay, so phrases sent before initialize subscribes are
     * dropped.
     */
    private val searchPhraseProcessor: PublishProcessor<String> = PublishProcessor.create()

    /**
     * Assigned through initialize and disposed in onCleared, so onCleared relies on initialize
     * having run.
     */
    private lateinit var searchPhraseDisposable: Disposable
    /**
     * Holds the in-flight request, so a newer phrase can cancel it before a stale result
     * overwrites newer suggestions.
     */
    private var suggestionsRequest: Disposable? = null

    /**
     * Stops a second initialize call from loading the history again and adding a second
     * subscription.
     */
    private var initialized = false

    /**
     * History of the account selected at initialize; read and written by requestSuggestions,
     * onQuerySelected and onRemoveFromHistory.
     */
    private lateinit var suggestionsHistory: SuggestionsHistory

    /**
     * onRemoveFromHistory reruns the suggestions with this value.
     */
    var searchPhrase: String = ""

    fun initialize() {
        if (initialized) {
            return
        }

        initialized = true

        // Throws if no account is selected; initialized is already true by then, so later calls
        // will not retry.
        val accountId = onlineStorageAccountManager.getSelectedAccountId()!!
        suggestionsHistory = suggestionsHistoryProvider.getSuggestionHistoryFor(accountId)

        listenSearchPhrase()

        // Runs once per ViewModel, because of the initialized guard.
        spotlightManager.onSpotlightViewClicked(SpotlightManager.Spotlight.GEO_SEARCH)
    }

    private fun listenSearchPhrase() {
        // throttleLatest lets the first phrase through at once, then at most one every 700 ms,
        // keeping the latest. Typing "b", "be" and "ber" within 200 ms requests "b" at once and
        // "ber" when the window ends. An error only gets logged and ends the subscription.
        searchPhraseDisposable = searchPhraseProcessor
                .throttleLatest(700L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { requestSuggestions(it) },
                        { Timber.e(it) }
                )
    }

    @VisibleForTesting
    fun requestSuggestions(searchPhrase: String) {
        // Drops the previous request so its late result cannot replace the result for the newer
        // phrase.
        suggestionsRequest?.takeIf { !it.isDisposed }?.dispose()

        // subscribeOn puts this map, and so the blocking network call, on the io scheduler.
        suggestionsRequest = Single.just(searchPhrase)
            .map { query ->
                try {
                    // Exceptions are caught and returned as Result.Error, so failures reach the
                    // success callback and are sorted out there.
                    return@map when {
                        query.isEmpty() -> {
                            // Shows the stored history in the reverse of getAll's order.
                            Result.Success(suggestionsHistory.getAll().reversed())
                        }

                        // With a minimum of 1, an empty query has already matched above, so any
                        // non-empty query takes the geo branch.
                        query.length < MIN_GEOSUGGESTIONS_QUERY_LENGTH -> {
                            // Do nothing in case the text is too short
                            Result.Success(listOf())
                        }

                        else -> {
                            // postValue, because setValue throws when called off the main thread.
                            _showLoadingLiveData.postValue(true)
                            val geoSearchSuggestions = onlineStorageAccountManager
                                .getSelectedAccount()!!
                                .restFsClient
                                .getGeoSearchSuggestions(query)

                            Result.Success(createAdapterSuggestions(geoSearchSuggestions, query))
                        }
                    }
                } catch (e: Exception) {
                    return@map Result.Error(e)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is Result.Success -> {
                            _showLoadingLiveData.value = false
                            _suggestionsLiveData.value =
                                suggestionsExtension.appendDefaultSuggestions(it.data)
                        }

                        is Result.Error -> {
                            when (it.error) {
                                is InterruptedIOException -> {
                                    _showLoadingLiveData.value = false
                                }

                                else -> {
                                    // Network / service errors are not reported as crashes
                                    if (it.error !is SmartDriveException) {
                                        CrashInfo.submitHandledCrash(it.error)
                                    }
                                    _errorLiveData.value = it.error
                                    _showLoadingLiveData.value = false
                                }
                            }
                        }
                    }
                },
                { CrashInfo.submitHandledCrash(it) }
            )
    }

    /**
     * Request suggestions of search phrase from api with throttling.
     */
    fun searchSuggestions(searchPhrase: String) {
        Timber.d("searchPhrase coming in: $searchPhrase")
        this.searchPhrase = searchPhrase
        // The phrase is stored before it is emitted, so searchPhrase holds it even if throttling
        // drops it.
        searchPhraseProcessor.onNext(searchPhrase)
    }

    /**
     * Creates the suggestions list.
     *
     * @param geoSearchSuggestionsAggregation suggestions grouped by country, state, city, street and suburb.
     * @return list of suggestions.
     */
    private fun createAdapterSuggestions(
        geoSearchSuggestionsAggregation: ResponseGeoSearchSuggestionsAggregation,
        query: String
    ): List<Suggestion> {

        // Groups are added in the order country, state, city, street, suburb, before the merge and
        // sort reorder them.
        val suggestions = mutableListOf<Suggestion>().apply {
            addAll(convertAggregationToSuggestions(
                    geoSearchSuggestionsAggregation.countryQuery, "countryIdName"))
            addAll(convertAggregationToSuggestions(
                    geoSearchSuggestionsAggregation.stateQuery, "stateIdName"))
            addAll(convertAggregationToSuggestions(
                    geoSearchSuggestionsAggregation.cityQuery, "cityIdName"))
            addAll(convertAggregationToSuggestions(
                    geoSearchSuggestionsAggregation.streetQuery, "streetIdName"))
            addAll(convertAggregationToSuggestions(
                    geoSearchSuggestionsAggregation.suburbQuery, "suburbIdName"))
        }

        // Duplicates are merged first, then the result is sorted by a comparator built from the
        // query.
        return suggestionsListCleaner.mergeAndRenameDuplicates(suggestions)
            .sortedWith(SuggestionsComparator(query))
    }

    /**
     * Converts the locations of one aggregation group to suggestions of the type given by the geo id name.
     */
    private fun convertAggregationToSuggestions(
        osmLocationAndCounts: List<OsmLocationAndCount>,
        geoIdName: String
    ): Collection<Suggestion> {
        // Each location becomes one suggestion whose GeoSearch carries the location id. getValue
        // throws NoSuchElementException if the map has no location type for the suggestion type.
        return osmLocationAndCounts.map {
            Suggestion(
                it.osmLocation.name,
                SuggestionType.fromGeoIdName(geoIdName),
                it.count,
                it.osmLocation.address,
                it.osmLocation.name,
                false,
                listOf(
                    GeoSearch(
                        TimelineSearchSuggestionsFragment.SUGGESTION_TYPE_TO_LOCATION_TYPE
                            .getValue(SuggestionType.fromGeoIdName(geoIdName)),
                        it.osmLocation.id
                    )
                )
            )
        }
    }

    override fun onCleared() {
        searchPhraseDisposable.dispose()
        suggestionsRequest?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * The Disposable of the history write is not kept, so clearing the ViewModel does not cancel a
     * pending write.
     */
    @SuppressLint("CheckResult")
    fun onQuerySelected(suggestion: Suggestion) {
        // Only suggestions whose keepInHistory returns true get stored, on the io scheduler.
        if (suggestion.keepInHistory()) {
            Completable.fromAction { suggestionsHistory.add(suggestion) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.d("added suggestions") },
                    { CrashInfo.submitHandledCrash(it, "adding suggestions failed") }
                )
        }
    }

    fun onQuerySubmitted(query: String) {
        this.searchPhrase = query
        if (query.isNotEmpty()) {
            _showSearchResultLiveData.value = TimelineSearchParams(geoSearchByText = this.searchPhrase)
            // Hands the submitted text, as a TEXT_SEARCH suggestion with count 0, to the same
            // history path as a picked suggestion.
            onQuerySelected(Suggestion(query, SuggestionType.TEXT_SEARCH, 0))
        }
    }

    fun onRemoveFromHistory(suggestion: Suggestion) {
        // Unlike add, removal runs synchronously on the caller's thread.
        suggestionsHistory.remove(suggestion)

        //reload suggestions
        searchSuggestions(searchPhrase)
    }

    companion object {
        const val MIN_GEOSUGGESTIONS_QUERY_LENGTH = 1
    }
}
