/*
 * Shows a filter panel for timeline search, with photo and video chips and "from" and "to" year
 * spinners. User input goes to TimelineSearchFilterViewModel, and the view follows the model back
 * by observing yearRangeLiveData and timelineSearchParamsLiveData. The panel's visibility comes
 * first from the arguments and, after recreation, from saved state. toggleVisibility fades the
 * background and slides the search view to open or close the panel. onViewCreated binds the views,
 * sets visibility, attaches listeners and observers, and only then initializes the view model, so
 * anything it publishes finds the spinners and chips already wired.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.chip.Chip
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

class TimelineSearchFilterFragment : Fragment() {

    companion object {
        const val TAG = "TimelineSearchDialogFragment"
        private const val KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS = "KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS"
        private const val KEY_VISIBLE_BY_DEFAULT = "KEY_VISIBLE_BY_DEFAULT"
        private const val KEY_SEARCH_VISIBLE = "KEY_SEARCH_VISIBLE"

        /**
         * Search params are stored only when non-null, so viewModel.initialize later reads null
         * when none were supplied. visibleByDefault is always stored.
         */
        fun newInstance(
            searchParams: TimelineSearchParams? = null,
            visibleByDefault: Boolean
        ): TimelineSearchFilterFragment {
            val fragment = TimelineSearchFilterFragment()

            val args = Bundle()

            if (searchParams != null) {
                args.putParcelable(KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS, searchParams)
            }

            args.putBoolean(KEY_VISIBLE_BY_DEFAULT, visibleByDefault)

            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: TimelineSearchFilterViewModel

    @Inject
    internal lateinit var timelineSearchResultsViewModelFactory: TimelineSearchFilterViewModelFactory

    @Inject
    internal lateinit var tracker: Tracker

    private lateinit var chipPhotos: Chip
    private lateinit var chipVideos: Chip
    private lateinit var spinnerFrom: Spinner
    private lateinit var spinnerTo: Spinner

    internal lateinit var timelineSearchContainer: View
    private lateinit var timelineSearchBackground: View
    private lateinit var timelineSearchView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the next statement, which uses the injected factory.
        ComponentProvider.getApplicationComponent().inject(this)

        viewModel = ViewModelProviders.of(this, timelineSearchResultsViewModelFactory)
            .get(TimelineSearchFilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cloud_timeline_search_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        // If there are no arguments, the panel starts visible.
        prepareVisibility(arguments?.getBoolean(KEY_VISIBLE_BY_DEFAULT) ?: true)
        setupListeners()
        observeLiveData()

        viewModel.initialize(
            savedInstanceState,
            arguments?.getParcelable(KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS)
        )
    }

    private fun observeLiveData() {
        viewModel.apply {
            // Installing new adapters drops the spinners' previous selection, so the current
            // params' years are applied again right after.
            yearRangeLiveData.observe(viewLifecycleOwner, Observer {
                setUpSpinnerData(spinnerFrom, it)
                setUpSpinnerData(spinnerTo, it)

                val searchParams = timelineSearchParamsLiveData.value
                setFromYearSelection(searchParams?.fromYear)
                setToYearSelection(searchParams?.toYear)
            })

            // Changing a spinner's selection here can fire its OnItemSelectedListener, which
            // reports the same year back to the view model.
            timelineSearchParamsLiveData.observe(viewLifecycleOwner, Observer {
                setFromYearSelection(it.fromYear)
                setToYearSelection(it.toYear)
                updateButtonsUIState(it.mType)
            })
        }
    }

    private fun setFromYearSelection(fromYear: Int?) {
        fromYear?.let {
            // Returns quietly while no year range has arrived yet; the yearRangeLiveData observer
            // applies the selection again once adapters exist. getPosition finds the year by
            // equality.
            val stringArrayAdapter = spinnerFrom.adapter as? ArrayAdapter<Int> ?: return
            val selectedYear = stringArrayAdapter.getPosition(fromYear)
            spinnerFrom.setSelection(selectedYear)
        }
    }

    /**
     * A null toYear selects the last entry. For example, with three years loaded, count is 3 and
     * position 2 is chosen. Nothing happens while the spinner is empty.
     */
    private fun setToYearSelection(toYear: Int?) {
        if (toYear != null) {
            val stringArrayAdapter = spinnerTo.adapter as? ArrayAdapter<Int> ?: return
            val selectedYear = stringArrayAdapter.getPosition(toYear)
            spinnerTo.setSelection(selectedYear)
        } else {
            if (spinnerTo.count > 0) {
                spinnerTo.setSelection(spinnerTo.count - 1)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The container is bound only in onViewCreated, so saving state before any view exists
        // would otherwise throw.
        if (::timelineSearchContainer.isInitialized) {
            outState.putBoolean(KEY_SEARCH_VISIBLE, timelineSearchContainer.visibility == View.VISIBLE)
        }
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * This runs after onViewCreated, so a restored visibility overrides the default from the
     * arguments. getBoolean yields false when the key was never saved.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {

        savedInstanceState?.let {
            prepareVisibility(it.getBoolean(KEY_SEARCH_VISIBLE))
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Hidden means INVISIBLE here, not GONE, so the view keeps its layout size. The post defers
     * the translation until layout has measured the height, which lets a hidden view sit exactly
     * its own height above its resting place.
     */
    private fun prepareVisibility(visible: Boolean) {
        timelineSearchContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        timelineSearchBackground.alpha = if (visible) 1f else 0f

        timelineSearchView.post {
            timelineSearchView.translationY = if (visible) 0f else -timelineSearchView.height.toFloat()
        }
    }

    private fun initUI(view: View) {
        timelineSearchContainer = view.findViewById(R.id.timeline_search_container_layout)
        timelineSearchBackground = view.findViewById(R.id.timeline_search_background)
        timelineSearchView = view.findViewById(R.id.timeline_search_view)
        chipPhotos = view.findViewById(R.id.chip_photos)
        chipVideos = view.findViewById(R.id.chip_videos)

        spinnerFrom = view.findViewById(R.id.spinner_year_from)
        spinnerTo = view.findViewById(R.id.spinner_year_to)
    }

    private fun setUpSpinnerData(spinner: Spinner, arraySpinner: ArrayList<Int>) {
        val adapter = ArrayAdapter<Int>(requireContext(), R.layout.cloud_date_picker_list_item, arraySpinner)
        spinner.adapter = adapter
    }

    private fun setupListeners() {
        // Tapping the dimmed background toggles the panel.
        timelineSearchBackground.setOnClickListener {
            toggleVisibility()
        }

        // The empty listener makes the search view clickable, so taps on it are consumed instead
        // of reaching the background toggle beneath it.
        timelineSearchView.setOnClickListener {
        }

        chipPhotos.setOnClickListener {
            tracker.callTracker(TrackerSection.TIMELINE_FILTER_PHOTO_CLICKED)
            viewModel.togglePhotos()
        }

        chipVideos.setOnClickListener {
            tracker.callTracker(TrackerSection.TIMELINE_FILTER_VIDEO_CLICKED)
            viewModel.toggleVideos()
        }

        spinnerFrom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast to Int matches the ArrayAdapter<Int> built in setUpSpinnerData.
                viewModel.fromYearSelected(spinnerFrom.selectedItem as Int)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /* nop */
            }
        }

        spinnerTo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.toYearSelected(spinnerTo.selectedItem as Int)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /* nop */
            }
        }
    }

    /**
     * Hiding fades the background over 200 ms, slides the view up by its own height, and marks the
     * container GONE only when the animation ends. Showing makes the container VISIBLE first, then
     * fades in and animates translationY to 0; translationY(0f) replaces the earlier
     * translationYBy target. The show path clears the listener with setListener(null). Without
     * that, the hide listener would stay on the animator and set GONE at the end of the show
     * animation.
     */
    fun toggleVisibility() {

        if (timelineSearchContainer.visibility == View.VISIBLE) {
            timelineSearchBackground.animate().setDuration(200).alpha(0.0f)
            timelineSearchView.animate()
                .translationY(-timelineSearchView.height.toFloat())
                .setDuration(200).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        timelineSearchContainer.visibility = View.GONE
                    }
                })
        } else {
            timelineSearchContainer.visibility = View.VISIBLE
            timelineSearchBackground.animate().setDuration(200).alpha(1f)
            timelineSearchView.animate()
                .translationYBy(-timelineSearchView.height.toFloat())
                .translationY(0f)
                .setDuration(200)
                .setListener(null)
        }
    }

    /**
     * A null or unmatched media type deselects both chips, and at most one chip is ever selected.
     */
    private fun updateButtonsUIState(mediaType: SearchMediaType?) {
        chipPhotos.isSelected = mediaType == SearchMediaType.PHOTOS
        chipVideos.isSelected = mediaType == SearchMediaType.VIDEOS
    }
}
