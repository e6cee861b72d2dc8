/*
 * Shows location search suggestions for the photo timeline and opens a results screen when a
 * suggestion is picked or a query is submitted. The fragment connects the action bar search view
 * to a view model. Text changes call searchSuggestions and submits call onQuerySubmitted, while
 * LiveData observers fill the adapter, drive the loading spinner, pass errors to the exception
 * helper and launch results. Injection in onCreate has to happen before onCreateView builds the
 * view model from the injected factory. The search phrase lives in the view model, is saved to and
 * restored from the instance state bundle, and is queried again on each resume.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsAdapter
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper

import javax.inject.Inject

import timber.log.Timber

class TimelineSearchSuggestionsFragment : Fragment(), SearchView.OnQueryTextListener {

    companion object {

        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"

        const val TAG = "TimelineSearchSuggestionsFragment"

        fun newInstance(): TimelineSearchSuggestionsFragment {
            val fragment = TimelineSearchSuggestionsFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * Location suggestion types that become id-based geo searches; this class reads only the
         * keys through containsKey, never the GeoLocationType values.
         */
        val SUGGESTION_TYPE_TO_LOCATION_TYPE = mapOf(
            SuggestionType.COUNTRY_NAME to GeoLocationType.COUNTRY,
            SuggestionType.CITY_NAME to GeoLocationType.CITY,
            SuggestionType.SUBURB_NAME to GeoLocationType.SUBURB,
            SuggestionType.STREET_NAME to GeoLocationType.STREET,
            SuggestionType.STATE_NAME to GeoLocationType.STATE
        )
    }

    @Inject
    internal lateinit var suggestionsViewModelFactory: TimelineSearchSuggestionsViewModelFactory

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    private lateinit var viewModel: TimelineSearchSuggestionsViewModel

    /**
     * Created with the fragment, so the same adapter is reattached to each newly inflated
     * RecyclerView and keeps its listener across view recreation.
     */
    private var adapter = SuggestionsAdapter()

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cloud_fragment_timeline_search, container, false)

        recyclerView = view.findViewById(R.id.rv)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh is off; the layout serves only as a loading indicator, set from
        // showLoadingLiveData and cleared on error.
        swipeRefreshLayout.isEnabled = false

        viewModel = ViewModelProviders.of(this, suggestionsViewModelFactory).get(
            TimelineSearchSuggestionsViewModel::class.java
        )
        viewModel.initialize()

        // Must follow the viewModel assignment, because restoreState writes searchPhrase into the
        // view model.
        restoreState(savedInstanceState)
        initList()
        initializeLiveData()
        initSearchView()

        return view
    }

    private fun initializeLiveData() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner, Observer { suggestions ->
            adapter.setList(suggestions)
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { thrown ->
            swipeRefreshLayout.isRefreshing = false
            exceptionHelper.handleException(requireActivity(), requireView(), thrown, childFragmentManager, false)
        })

        viewModel.showLoadingLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            swipeRefreshLayout.isRefreshing = isLoading
        })

        viewModel.showSearchResultLiveData.observe(viewLifecycleOwner, Observer {
            // The title is read from geoSearchByText with !!, so this path expects text-query
            // params; a null value throws NullPointerException here.
            TimelineSearchResultsActivity.startActivity(requireContext(), it, title = it.geoSearchByText!!)
        })
    }

    private fun initSearchView() {
        ActionbarSearchViewSetup.setupSearchView(
            requireActivity(), this, resources.getString(R.string.cloud_timeline_location_search_hint)
        )
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.onQuerySubmitted(query)
        // Returning false tells SearchView that the event was not fully consumed, so its default
        // handling still runs.
        return false
    }

    override fun onQueryTextChange(searchText: String): Boolean {
        // Runs on every text change, including an empty string when the field is cleared.
        viewModel.searchSuggestions(searchText)
        return false
    }

    private fun initList() {
        adapter.adapterListener = (object : SuggestionsAdapter.AdapterListener {
            override fun onSelected(suggestion: Suggestion) {
                tracker.callTracker(TrackerSection.TIMELINE_SEARCH_HITS_CLICKED)
                // The selection is reported to the view model, but the results screen is started
                // directly here rather than through showSearchResultLiveData.
                viewModel.onQuerySelected(suggestion)
                TimelineSearchResultsActivity.startActivity(
                    requireContext(),
                    suggestion.toTimelineSearchParams(),
                    suggestion.shouldShowSearchParams(),
                    suggestion.displayName
                )
            }

            override fun onDelete(suggestion: Suggestion) {
                Timber.d("Going to delete: ${suggestion.displayName}")
                // Only delegates; the visible list changes when the view model emits a new
                // suggestions list.
                viewModel.onRemoveFromHistory(suggestion)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * The first matching branch wins. For example, TEXT_SEARCH with displayName "Paris" gives
     * geoSearchByText "Paris", while CITY_NAME or GEO_MIXED reuse the suggestion's geoSearchByIds.
     */
    fun Suggestion.toTimelineSearchParams(): TimelineSearchParams = when {
        type == SuggestionType.ALL_PHOTOS -> TimelineSearchParams(mType = SearchMediaType.PHOTOS)
        type == SuggestionType.ALL_VIDEOS -> TimelineSearchParams(mType = SearchMediaType.VIDEOS)
        type == SuggestionType.ALL -> TimelineSearchParams(mType = SearchMediaType.ALL)
        type == SuggestionType.TEXT_SEARCH -> TimelineSearchParams(geoSearchByText = displayName)
        type == SuggestionType.GEO_MIXED || SUGGESTION_TYPE_TO_LOCATION_TYPE.containsKey(type) -> {
            TimelineSearchParams(geoSearchByIds = geoSearchByIds)
        }
        else -> {
            // An unmapped type is reported as a handled crash and falls back to searching all
            // media, so the results screen still opens.
            CrashInfo.submitHandledCrash(RuntimeException("Unknown type for conversion: $type"))
            TimelineSearchParams(mType = SearchMediaType.ALL)
        }
    }

    private fun Suggestion.shouldShowSearchParams(): Boolean {
        // Only the ALL type asks the results screen to show its search params.
        return when (type) {
            SuggestionType.ALL -> true
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the query with the stored phrase, so the list is rebuilt when the fragment
        // becomes visible again, for example after returning from the results screen.
        viewModel.searchSuggestions(viewModel.searchPhrase)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_PHRASE_KEY)) {

            // Bundle.getString returns the "" default when the stored value is null, so
            // searchPhrase receives an empty string rather than null.
            val searchText = savedInstanceState.getString(SEARCH_PHRASE_KEY, "")
            viewModel.searchPhrase = searchText
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved from the view model, which holds the latest phrase typed into the search view.
        outState.putString(SEARCH_PHRASE_KEY, viewModel.searchPhrase)
        super.onSaveInstanceState(outState)
    }
}
