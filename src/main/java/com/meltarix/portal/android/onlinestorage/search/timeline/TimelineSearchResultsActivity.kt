/*
 * Shows timeline search results in an activity that hosts two fragments: a results timeline and a
 * filter panel, both built from the same optional search params. The companion's startActivity
 * packs the params, the title and a dialog flag into intent extras, which onCreate reads back. The
 * filter menu item toggles the panel and reports opening or closing to the tracker.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import kotlin.jvm.JvmStatic

class TimelineSearchResultsActivity : BaseActivity() {

    /**
     * Set by the injection in onCreate, so it must not be read before that call.
     */
    internal lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_activity_timeline_search_results)

        setupToolbar()
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setHomeActionContentDescription(R.string.close)
        }

        var searchParams: TimelineSearchParams? = null
        // Search params are optional; when the extra is absent, null is passed to both fragments.
        if (intent.hasExtra(SEARCH_PARAMS_EXTRA)) {
            searchParams = intent.getParcelableExtra(SEARCH_PARAMS_EXTRA)
        }

        // Fragments are added only on first creation. After recreation the fragment manager
        // restores them, so adding them again would put duplicates in the containers.
        if (savedInstanceState == null) {
            val showSearchParamsDialog = intent.getBooleanExtra(SHOW_SEARCH_PARAMS_DIALOG, false)
            supportFragmentManager.beginTransaction().add(R.id.fragment_container,
                    TimelineFragment.newInstance(TimelineType.TIMELINE_SEARCH, searchParams),
                    "SearchFragment").commit()

            supportFragmentManager.beginTransaction().add(R.id.dialog_container,
                    TimelineSearchFilterFragment.newInstance(searchParams, showSearchParamsDialog),
                    "TimelineSearchDialogFragment").commit()
        }

        // The title comes from the intent, so it is reapplied on every creation. A missing extra
        // gives a null title.
        supportActionBar?.title = intent.getStringExtra(TITLE_EXTRA)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("TimelineSearchDialogFragment")

        // Finds the filter panel by the tag it was added under. Any other item, or a missing
        // panel, falls through to the default handling.
        if (item.itemId == R.id.filter && fragment != null && fragment is TimelineSearchFilterFragment) {
            // The tracking event is chosen before toggling: a hidden panel means the filter is
            // being opened, and a visible one means it is being closed.
            if (!fragment.isVisible) {
                tracker.callTracker(TrackerSection.TIMELINE_FILTER_START_CLICKED)
            } else {
                tracker.callTracker(TrackerSection.TIMELINE_FILTER_END_CLICKED)
            }

            fragment.toggleVisibility()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val SEARCH_PARAMS_EXTRA = "search_params"
        private const val TITLE_EXTRA = "title"
        private const val SHOW_SEARCH_PARAMS_DIALOG = "show_search_params_dialog"

        @JvmStatic
        fun startActivity(context: Context, searchParams: TimelineSearchParams? = null,
                          showSearchParamsDialog: Boolean = true, title: String) {

            val intent = Intent(context, TimelineSearchResultsActivity::class.java)
            // Null params are not put at all, which onCreate detects through hasExtra.
            searchParams?.let { intent.putExtra(SEARCH_PARAMS_EXTRA, it) }
            intent.putExtra(SHOW_SEARCH_PARAMS_DIALOG, showSearchParamsDialog)
            context.startActivity(intent.putExtra(TITLE_EXTRA, title))
        }
    }
}
