/*
 * Shows the external shares list as one page of a parent SharesFragment's ViewPager, with
 * pull-to-refresh, empty and load-failure states, multi-selection and confirmed deletion.
 * onViewCreated builds the adapter, then a selection tracker over it, then gets the view model and
 * observes its list, error, loading and delete-confirmation LiveData. Every selection change goes
 * through updateSelectionState, which starts, updates or finishes a support action mode and
 * switches the drawer, the bottom navigation and the list's bottom padding. The action mode's
 * delete item opens a confirmation dialog. Its outcome comes back through the view model and
 * either deletes the selected shares or just clears the selection.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListSelectionTracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.selectedCount
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import javax.inject.Inject
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResources
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResourcesCount

/**
 * Needs two things from its surroundings: a parent fragment that is a SharesFragment, and a root
 * view whose parent is a ViewPager. Both are used without fallback.
 */
class ExternalSharesFragment : Fragment() {

    /**
     * These injected fields are filled by ComponentProvider in onCreate, so none of them can be
     * read before that.
     */
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var externalSharesViewModelFactory: ExternalSharesViewModelFactory

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var hostApi: HostApi

    /**
     * Runs when the parent pager changes page. Finishing the mode calls onDestroyActionMode, which
     * also nulls currentActionMode and clears the selection, so a selection never carries over to
     * another page.
     */
    private val pageChangeListener = SharesFragment.PageChangeListener {
        currentActionMode?.let {
            it.finish()
            currentActionMode = null
        }
    }

    private lateinit var viewPager: ViewPager
    private lateinit var externalSharesViewModel: ExternalSharesViewModel
    private lateinit var sharesActionMode: ExternalSharesActionMode
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var adapter: ExternalShareListAdapter
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var fragmentRoot: CoordinatorLayout
    private lateinit var hostActivityApi: HostActivityApi
    /**
     * Assigned in setupSelectionTracker. The adapter's SelectionChecker reads it only when called,
     * so the adapter must not bind items before the tracker exists.
     */
    internal lateinit var selectionTracker: ExternalShareListSelectionTracker

    /**
     * Null means no contextual action bar is shown. showSelectionCount starts a new mode only in
     * that case.
     */
    private var currentActionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the view model factory and the exception helper
        // are used there.
        ComponentProvider.getApplicationComponent().inject(this)
        // One callback per fragment instance, reused by every action mode this fragment starts.
        sharesActionMode = ExternalSharesActionMode()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.cloud_fragment_shares_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateViewManager = EmptyStateViewManager(view)
        bindViews(view)
        // The order matters: the key provider and the tracker wrapper need the adapter, and the
        // swipe-refresh coordinator needs the tracker.
        initializeList()
        setupSelectionTracker()
        setupSelectionSwipeRefreshCoordinator()
        // Scoped to this fragment, so the same view model instance comes back when the view is
        // recreated, and initialize() runs again each time.
        externalSharesViewModel =
                ViewModelProviders.of(
                        this,
                        externalSharesViewModelFactory
                ).get(
                        ExternalSharesViewModel::class.java
                )
        externalSharesViewModel.initialize()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        initializeSharesLiveData()

        if (savedInstanceState != null) {
            // Only valid after setupSelectionTracker, and it relies on the same string key storage
            // that onSaveInstanceState wrote.
            selectionTracker.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Syncs the action mode, drawer and bottom navigation with whatever selection exists when
        // the page comes back.
        updateSelectionState()
        emptyStateViewManager.animateIfVisible()
    }

    override fun onStart() {
        super.onStart()
        // If the parent is missing, the !! throws; if it is another fragment type, the cast
        // throws. The listener added here is removed in onStop, so registrations stay paired.
        val parent = parentFragment as SharesFragment?
        parent!!.addPageChangeListener(pageChangeListener)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only while hasOptionsMenu is true, which
        // decideOptionsMenuVisibility sets from the adapter's item count, and only when the
        // guardian allows it for the parent.
        if (parentFragment != null &&
                OptionsMenuGuardian.isAllowedToAddOptionsMenu(requireParentFragment(), hostApi.isAllInOne())) {
            inflater.inflate(R.menu.cloud_menu_external_sharelist_options, menu)
        }
    }

    /**
     * Returning false for other items leaves them to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (R.id.menu_select_all == item.itemId) {
                performAllItemsSelection()
                true
            } else
                false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivityApi is assigned only when the host implements it. Any later use in
        // updateSelectionState would otherwise throw on the uninitialized lateinit.
        if (context is HostActivityApi) {
            hostActivityApi = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the selection into the bundle read back in onViewCreated.
        selectionTracker.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        val parent = parentFragment as SharesFragment?
        parent!!.removePageChangeListener(pageChangeListener)
        super.onStop()
    }

    private fun bindViews(view: View) {
        // Relies on the root view already having a ViewPager as its parent when onViewCreated
        // runs.
        viewPager = view.parent as ViewPager
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView =
                view.findViewById(R.id.pull_refresh_list)
        fragmentRoot = view.findViewById(R.id.container_layout)
    }

    private fun initializeSharesLiveData() {
        externalSharesViewModel.sharesList.observe(
                viewLifecycleOwner,
                ExternalSharesFragmentLiveDataObserver { shares: List<ExternalShareListItem> ->
                    adapter.setList(shares)
                    // Every list emission refreshes the empty state and the options menu. An empty
                    // list therefore both shows the empty view and drops the menu.
                    setEmptyState(shares.isEmpty())
                    decideOptionsMenuVisibility()
                }
        )

        externalSharesViewModel.errorState.observe(
                viewLifecycleOwner,
                ExternalSharesFragmentLiveDataObserver { e: Throwable? ->
                    if (isFragmentCurrentlyVisibleInViewPager()) {
                        exceptionHelper.handleException(
                                activity as Activity,
                                fragmentRoot,
                                e,
                                childFragmentManager
                        )
                    }
                }
        )

        externalSharesViewModel.loadingState.observe(
                viewLifecycleOwner,
                ExternalSharesFragmentLiveDataObserver { loadingState: LoadingState ->
                    run {
                        // The spinner runs only in NETWORK_LOADING. Any other state, including
                        // NETWORK_ERROR, stops it.
                        swipeRefreshView.isRefreshing =
                                loadingState == LoadingState.NETWORK_LOADING
                        setNetworkErrorState(loadingState)
                    }
                }
        )

        // Carries the user's answer from the delete confirmation dialog.
        externalSharesViewModel.deleteShareDialogConfirmationLiveData.observe(
                viewLifecycleOwner,
                ExternalSharesFragmentLiveDataObserver { event: ConfirmationDialogFragment.ConfirmationDialogEvent? ->
                    handleDeleteSharesConfirmation(event)
                }
        )
    }

    private fun initializeList() {
        swipeRefreshView.setView(recyclerView)
        // The lambda reads externalSharesViewModel only when a refresh fires, which happens after
        // onViewCreated has assigned it.
        swipeRefreshView.setOnRefreshListener {
            externalSharesViewModel.refreshShares()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        val creator =
                ShareListItemViewHolderCreator(
                        requireContext()
                )
        // Only Resource items can report as selected; any other ExternalShareListItem subtype is
        // always unselected. Selection mode lasts as long as the tracker holds at least one key.
        val selectionChecker =
                object : SelectionChecker<ExternalShareListItem> {
                    override fun isSelected(item: ExternalShareListItem): Boolean =
                            if (item is ExternalShareListItem.Resource) selectionTracker.isSelected(item) else false

                    override fun isInSelectionMode() = selectionTracker.hasSelection()
                }
        adapter = ExternalShareListAdapter(creator, selectionChecker)
        recyclerView.adapter = adapter
    }

    private fun setupSelectionTracker() {
        // The fragment's tag becomes the tracker's selection id, so the fragment must have been
        // added with a tag or the !! throws.
        val tag = this.tag!!
        val keyProvider = ExternalShareListItemKeyProvider(adapter)
        val detailsLookup = SelectionItemDetailsLookup(recyclerView)
        // Keys are Strings, which lets the selection be saved to and restored from a Bundle.
        val storageStrategy = StorageStrategy.createStringStorage()
        val tracker = SelectionTracker.Builder<String>(
                tag,
                recyclerView,
                keyProvider,
                detailsLookup,
                storageStrategy
        ).build()
        // The wrapper adds the resource-specific queries used here: selectedResources,
        // selectedResourcesCount, areAllItemsSelected and selectAll.
        selectionTracker = ExternalShareListSelectionTracker(tracker, adapter)
        setSelectionChangedListener()
    }

    private fun setupSelectionSwipeRefreshCoordinator() {
        // No reference is kept; the coordinator is built and started once per view creation.
        SelectionSwipeRefreshCoordinator(
                selectionTracker,
                recyclerView,
                swipeRefreshView
        ).coordinate()
    }

    private fun setSelectionChangedListener() {
        // Both user changes and restored selections run through updateSelectionState, so the
        // action mode reappears after a restore.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Any>() {
            override fun onSelectionChanged() {
                updateSelectionState()
            }

            override fun onSelectionRestored() {
                updateSelectionState()
            }
        })
    }

    private fun setEmptyState(isListEmpty: Boolean) {
        if (isListEmpty) {
            // Sets the shares title, subtitle and animation before the view is made visible below.
            emptyStateViewManager.showState(
                    R.string.cloud_external_empty_state_shares_title,
                    R.string.cloud_external_empty_state_shares_subtitle, EmptyStateAnimation.LottieAnimation(
                    R.raw.cloud_empty_state_shares
            )
            )
        }
        emptyStateViewManager.setVisible(isListEmpty)
        recyclerView.visibility = if (isListEmpty) View.GONE else View.VISIBLE
    }

    private fun setNetworkErrorState(currentState: LoadingState) {
        // Only NETWORK_ERROR changes visibility. The failure message replaces the list only when
        // the adapter is empty; with items already loaded, the list stays visible.
        if (currentState == LoadingState.NETWORK_ERROR) {
            val empty = adapter.isEmpty()
            if (empty) {
                emptyStateViewManager.showState(R.string.cloud_content_load_failure)
            }
            emptyStateViewManager.setVisible(empty)
            recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    private fun handleDeleteSharesConfirmation(event: ConfirmationDialogFragment.ConfirmationDialogEvent?) {
        // CONFIRMED deletes and clears, and CANCELED only clears. A null or any other event leaves
        // the selection as it is.
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == event) {
            Timber.d("Deleting external shares: %s", selectionTracker.selectedResources)
            // toList takes a copy of the selected resources before deselectSelectedItems clears
            // the tracker.
            externalSharesViewModel.deleteShare(selectionTracker.selectedResources.toList())
            deselectSelectedItems()
        } else if (ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED == event) {
            deselectSelectedItems()
        }
    }

    private fun isFragmentCurrentlyVisibleInViewPager(): Boolean {
        return viewPager.currentItem == 1
    }

    private fun decideOptionsMenuVisibility() {
        // With zero items there is no options menu, so select-all cannot be offered on an empty
        // list.
        setHasOptionsMenu(adapter.itemCount > 0)
    }

    private fun updateSelectionState() {
        // For example, 3 selected resources show the action mode with count 3 and lock the drawer.
        // With 0, the mode is finished and the drawer is unlocked.
        val selectedResourcesCount = selectionTracker.selectedResourcesCount
        if (selectedResourcesCount > 0) {
            showSelectionCount(selectedResourcesCount)
            hostActivityApi.enableDrawer(false)
        } else {
            hideSelectionCount()
            hostActivityApi.enableDrawer(true)
        }
    }

    private fun showSelectionCount(count: Int) {
        // Starting the mode calls onCreateActionMode, which shows a count of 1. The selectedCount
        // call on the next line then replaces it with the real count.
        if (currentActionMode == null) {
            val activity = activity as AppCompatActivity?
            currentActionMode = activity!!.startSupportActionMode(sharesActionMode)
        }
        currentActionMode?.selectedCount(count, resources)
        // Invalidating calls onPrepareActionMode, which updates the delete and select-all items
        // for the new count.
        currentActionMode?.invalidate()
        // The bottom navigation is hidden while selecting, so the list no longer needs the bottom
        // padding.
        setListFullSize()
        hostActivityApi.hideBottomNavigation()
    }

    private fun hideSelectionCount() {
        // Padding and navigation are restored only if a mode was open. Without one, nothing was
        // changed and nothing is undone.
        if (currentActionMode != null) {
            liftListView()
            hostActivityApi.showBottomNavigation()
        }
        // finish calls onDestroyActionMode, which clears the selection. The update that follows
        // finds currentActionMode null and does nothing more.
        currentActionMode?.finish()
    }

    private fun setListFullSize() {
        fragmentRoot.setPadding(0, 0, 0, 0)
    }

    private fun liftListView() {
        // getDimension returns pixels as a float and toInt truncates, so a dimension of 56.5px
        // becomes 56.
        val initialBottomPadding = getBaseBottomPadding()
        fragmentRoot.setPadding(
                0,
                0,
                0,
                initialBottomPadding
        )
    }

    private fun getBaseBottomPadding(): Int {
        return requireActivity()
                .resources
                .getDimension(R.dimen.cloud_bottom_padding)
                .toInt()
    }

    private fun performAllItemsSelection() {
        selectionTracker.selectAll()
        // Updated right away so the action mode and its menu reflect the full selection.
        updateSelectionState()
    }

    private fun deselectSelectedItems() {
        selectionTracker.clearSelection()
        updateSelectionState()
    }

    private inner class ExternalSharesActionMode : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val menuInflater: MenuInflater? = activity?.menuInflater
            menuInflater?.inflate(
                    R.menu.cloud_menu_external_sharelist_actions,
                    menu
            )
            // This is a placeholder; showSelectionCount overwrites it with the real count right
            // after the mode starts.
            mode.selectedCount(
                    1,
                    resources
            )
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Delete is shown whenever something is selected. Select-all is hidden once every item
            // is selected.
            val hasSelection = selectionTracker.selectedResourcesCount > 0
            val notAllSelected = !selectionTracker.areAllItemsSelected()
            menu.findItem(R.id.action_delete).isVisible = hasSelection
            menu.findItem(R.id.menu_select_all).isVisible = notAllSelected
            return true
        }

        override fun onActionItemClicked(
            mode: ActionMode,
            item: MenuItem
        ): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    showDeleteExternalShareConfirmationDialog()
                    true
                }

                R.id.menu_select_all -> {
                    performAllItemsSelection()
                    true
                }

                else -> false
            }
        }

        private fun showDeleteExternalShareConfirmationDialog() {
            // The count picks the plural form of the title, message and positive label, for
            // example the singular form for 1 share and the plural form for 3.
            val selectedResourcesCount = selectionTracker.selectedResourcesCount
            val resources = resources
            val title =
                    resources.getQuantityString(
                            R.plurals.cloud_delete_external_share_confirmation_title,
                            selectedResourcesCount
                    )
            val message =
                    resources.getQuantityString(
                            R.plurals.cloud_delete_external_share_confirmation,
                            selectedResourcesCount
                    )
            val positiveLabelText =
                    resources.getQuantityString(
                            R.plurals.cloud_delete_external_share_positive,
                            selectedResourcesCount
                    )
            val negativeLabelText =
                    resources.getString(R.string.cloud_delete_external_share_negative)
            val confirmationDialogFragment =
                    ConfirmationDialogFragment.newInstance(
                            title,
                            message,
                            positiveLabelText,
                            negativeLabelText,
                            DELETE_EXTERNAL_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG
                    )
            // Shown through childFragmentManager, with the delete tag passed to newInstance. The
            // answer comes back through deleteShareDialogConfirmationLiveData.
            confirmationDialogFragment.show(
                    childFragmentManager
            )
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Reset first so the next selection starts a new action mode and the selection update
            // below does not finish this mode again; showSelectionCount only starts one when this
            // is null.
            currentActionMode = null
            liftListView()
            hostActivityApi.showBottomNavigation()
            // Closing the mode by any route, including back or the done button, also drops the
            // whole selection.
            deselectSelectedItems()
        }
    }

    /**
     * All view holders share the same click listener, built once with this fragment and this
     * creator.
     */
    internal inner class ShareListItemViewHolderCreator(
        val context: Context
    ) :
            ViewHolderCreator<ExternalShareListViewHolder> {
        private val onItemClickListener =
            ExternalSharesFragmentShareItemClickListener(
                    this@ExternalSharesFragment,
                    this
            )

        override fun create(parent: ViewGroup): ExternalShareListViewHolder {
            return ExternalShareListViewHolder.create(
                    parent,
                    onItemClickListener
            )
        }
    }

    companion object {

        /**
         * Passed to ConfirmationDialogFragment.newInstance when the delete confirmation dialog is
         * built.
         */
        const val DELETE_EXTERNAL_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG =
                "DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG"

        @JvmStatic
        fun newInstance(): ExternalSharesFragment {
            return ExternalSharesFragment()
        }
    }
}
