/*
 * Shows one folder level of the online storage browser. newInstance puts a navigation segment and
 * an optional target resource id into the arguments. onCreate injects dependencies, binds
 * BrowserViewModel as the base fragment's view model, and passes it the segment and target parent
 * before calling super.onCreate. Loads and refreshes can scroll the list to the target resource,
 * and a successful load dismisses share notifications for the current folder when an account is
 * selected. The toolbar title and up icon follow the view model's current resource and its root
 * state.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import timber.log.Timber
import javax.inject.Inject

class BrowserFragment : ExplorerFragment() {

    companion object {
        private const val RESOURCE_NAV_SEGMENT = "resourceNavSegment"

        @JvmStatic
        fun newInstance(navSegment: NavigationSegment, scrollToResId: String?): BrowserFragment {
            return BrowserFragment().apply {
                val args = Bundle().apply {
                    putParcelable(RESOURCE_NAV_SEGMENT, navSegment)
                    // A null or empty id is left out of the arguments, so targetResourceId later
                    // reads null and no target scrolling happens.
                    if (!StringUtils.isEmpty(scrollToResId)) {
                        putString("targetResourceId", scrollToResId)
                    } else {
                        Timber.d("scrollToResId is empty")
                    }
                }

                arguments = args
            }
        }

        const val TAG = "BrowserFragment"
    }

    private var targetResourceId: String? = null

    @Inject
    lateinit var shareNotificationsManager: ShareNotificationsManager

    private lateinit var browserViewModel: BrowserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)

        // This runs before super.onCreate at the end of this method, so the base fragment already
        // holds this view model as its viewModel when its own setup runs.
        browserViewModel = ViewModelProvider(this, explorerViewModelFactory).get(BrowserViewModel::class.java).also {
            super.viewModel = it
        }

        targetResourceId = arguments?.getString("targetResourceId")

        // The segment is required, so a fragment created without it fails here instead of showing
        // an empty browser.
        val navSegment = arguments?.getParcelable<NavigationSegment>(RESOURCE_NAV_SEGMENT)
                ?: throw IllegalStateException("Fragment needs a resource breadcrumb")

        with(browserViewModel) {
            // The parent id is recorded only when a target id was passed in; it is the resource of
            // the segment this fragment opened.
            targetResourceId?.let {
                targetParentResourceId = navSegment.resource.resourceId
            }
            this.navSegment = navSegment
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_FILE_LIST)
    }

    override fun onSuccessfulLoad() {
        super.onSuccessfulLoad()
        clearNotifications()
    }

    /**
     * A null saved position means there is nothing to restore, either on a fresh open or after
     * onRefresh cleared it, so the list jumps to the target resource instead.
     */
    override fun restoreScrollPosition() {
        if (browserViewModel.currentScrollPosition == null) {
            scrollToResource()
        } else {
            super.restoreScrollPosition()
        }
    }

    override fun observeViewModelState() {
        super.observeViewModelState()

        with(browserViewModel) {
            // The title changes only when the emitted resource is the one currently shown, so
            // emissions for other resources leave it alone.
            resourceLiveData.observe(viewLifecycleOwner) { resource ->
                if (browserViewModel.currentResourceId == resource.resourceId) setToolbarTitle(resource.name)
            }
        }
    }

    override fun updateTitle(resourceName: String) {
        setToolbarTitle(resourceName)

        // also adapt icon to arrow when it is not in root
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // At root the up button shows a close icon; passing null elsewhere returns to the
            // theme's default up indicator.
            if (browserViewModel.isRoot) {
                it.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
            } else {
                it.setHomeAsUpIndicator(null)
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Clearing the saved position also makes later restoreScrollPosition calls fall back to
        // the target resource.
        browserViewModel.currentScrollPosition = null
        scrollToResource()
    }

    private fun setToolbarTitle(titleText: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = titleText
    }

    private fun clearNotifications() {
        // No notification is dismissed while no account is selected.
        browserViewModel.selectedAccountId?.let {
            shareNotificationsManager.dismissNotification(it, browserViewModel.currentResourceId)
        }
    }

    /**
     * Defaults to the id from the arguments; a null id makes this a no-op.
     */
    private fun scrollToResource(resourceId: String? = targetResourceId) {
        resourceId?.let {
            val recyclerView: RecyclerView = recyclerView
            // Starts at 0, so outside the target's parent folder the list scrolls to the top.
            var pos = 0

            if (browserViewModel.currentResourceIsTargetsParent()) {
                pos = (recyclerView.adapter as ResourceAdapter).getPosition(resourceId)
            }

            // Scrolling only happens with a LinearLayoutManager; with any other layout manager the
            // position stays unchanged.
            if (recyclerView.layoutManager is LinearLayoutManager) {
                recyclerView.scrollToPosition(pos)
            }
        }
    }
}
