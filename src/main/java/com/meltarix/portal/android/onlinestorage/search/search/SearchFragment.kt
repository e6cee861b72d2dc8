/*
 * Shows search results for one folder, identified by a resource id, and lets the user act on them
 * through a contextual action mode. Text from the action bar search view, and each resume, is
 * passed to SearchViewModel.search together with that id. The view model answers through LiveData
 * that this class observes to fill the ResourceAdapter, switch between list and empty state, show
 * hints and errors, and start the rename, copy, move, share, folder and file-open screens.
 * ExplorerSelectionTracker holds the selection, which drives FilesActionMode, the menu actions and
 * the quick share button.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.observeEvent
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResources
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResourcesCount
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResource

/**
 * Fragment containing the search result list.
 */
class SearchFragment : Fragment(), SearchView.OnQueryTextListener, FilesActionMode.Callback,
    FilesActionMode.Action, MalwareActionClickListener {

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var hostApi: HostApi

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var androidPermissions: AndroidPermissions

    @Inject
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var searchViewModelFactory: SearchViewModelFactory

    /**
     * Created in onCreateView from searchViewModelFactory through ViewModelProviders.of(this,
     * ...), so it is scoped to this fragment.
     */
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var fragmentRoot: CoordinatorLayout
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var adapter: ResourceAdapter
    /**
     * Wraps the RecyclerView selection library tracker. The adapter, the action mode, the quick
     * share button and the menu actions all read the current selection from it.
     */
    private lateinit var selectionTracker: ExplorerSelectionTracker
    private lateinit var scrollbar: FastScroller
    /**
     * Nullable because it comes from ActionbarSearchViewSetup; showHint does nothing while it is
     * null.
     */
    private var searchView: EditText? = null
    /**
     * Scroll position read from saved state. The next result list applies it and then clears it,
     * so any later update scrolls to the top instead.
     */
    private var restoredScrollPosition: ScrollPosition? = null
    private val disposables = CompositeDisposable()
    private lateinit var fabQuickShare: FloatingActionButton
    private lateinit var listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var filesActionMode: FilesActionMode<Resource>
    /**
     * Id of the folder to search in, read from the fragment arguments in onCreate. It is sent with
     * every search call and passed to setQueryHint to build the hint.
     */
    private lateinit var resourceId: String
    private lateinit var connectionChecker: InternetConnectionChecker

    /**
     * Last typed or submitted query. It is saved in onSaveInstanceState and replayed on each
     * onResume, so the results are reloaded for the same text.
     */
    private var searchPhrase = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // Throws if the fragment was created without the RESOURCE_ID_KEY argument; newInstance
        // always sets it.
        resourceId = requireArguments().getString(RESOURCE_ID_KEY)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cloud_fragment_search, container, false)
        emptyStateViewManager = EmptyStateViewManager(view)
        connectionChecker = InternetConnectionChecker(view)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        scrollbar = view.findViewById(R.id.fastscroll)
        fragmentRoot = view.findViewById(R.id.container_layout)
        fabQuickShare = view.findViewById(R.id.fab_quick_share)
        fabQuickShare.setOnClickListener { quickShare() }
        // initializeList must run before restoreState, because restoring reads selectionTracker
        // and filesActionMode, which initializeList creates.
        initializeList()
        restoreState(savedInstanceState)
        searchViewModel = ViewModelProviders.of(this, searchViewModelFactory).get(SearchViewModel::class.java)
        // Observers are attached before subscribeToSearch is called. They are bound to
        // viewLifecycleOwner, so they are dropped when this view is destroyed.
        initializeLiveData()
        searchViewModel.subscribeToSearch()
        // Runs last. It assigns searchView and then asks the view model for the query hint, which
        // comes back through the queryHint observer into showHint.
        initSearchView()
        return view
    }

    private fun initializeLiveData() {
        // Every observer here uses viewLifecycleOwner, so a recreated view gets fresh observers
        // and none are left over from the previous view.
        searchViewModel.loadingState.observe(viewLifecycleOwner, Observer { loadingState: LoadingState -> setListState(loadingState) })
        searchViewModel.error.observe(viewLifecycleOwner, Observer { e: Throwable? -> exceptionHelper.handleException(activity!!, fragmentRoot, e, childFragmentManager) })
        // A null list is ignored. A non-null list replaces the adapter content, then the list
        // scrolls either to a restored position or back to the top. Only a non-empty result is
        // tracked.
        searchViewModel.resources.observe(viewLifecycleOwner, Observer { resources: List<Resource>? ->
            if (resources != null) {
                adapter.setList(resources)
                scrollListToCorrectPosition()
                if (resources.isNotEmpty()) {
                    tracker.callTracker(TrackerSection.SEARCH_ACTIVITY_RESULTS_EVENT)
                }
            }
        })
        searchViewModel.queryHint.observe(viewLifecycleOwner, Observer { queryHint: String? -> showHint(queryHint) })
        searchViewModel.renameError.observe(viewLifecycleOwner, Observer { resourceNameError: ResourceNameError? -> showRenameError(resourceNameError) })
        searchViewModel.renameDialog.observe(viewLifecycleOwner, Observer {
            // The view model supplies the resource to rename. The dialog is hosted in the child
            // fragment manager under a fixed tag.
            val resourceNameDialogFragment = ResourceNameDialogFragment.newRenameInstance(requireContext(), it, "search")
            resourceNameDialogFragment.show(childFragmentManager, "ResourceNameDialogFragment")
        })
        // Copy and move both hand the emitted resources to TargetOperationActivity with this
        // fragment as the launcher; only copy passes the extra true flag.
        searchViewModel.copyActivity.observe(viewLifecycleOwner, Observer { resources: Collection<Resource>? ->
            TargetOperationActivity.startActivityForCopy(this, resources, null, true)
        })
        searchViewModel.moveActivity.observe(viewLifecycleOwner, Observer { resources: Collection<Resource>? ->
            TargetOperationActivity.startActivityForMove(this, resources, null)
        })
        searchViewModel.startShareDetailsActivity.observe(viewLifecycleOwner, Observer { resource: Resource? ->
            if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                ShareDetailActivity.startShareDetailActivity(context, resource)
            }
        })
        searchViewModel.startShareDialog.observe(viewLifecycleOwner, Observer { quickShare() })
        // Opens the parent folder with an empty name and passes the resource's own id as the extra
        // argument; this serves the show in folder action.
        searchViewModel.resourceBrowserWithScrollingActivity.observe(viewLifecycleOwner, Observer { resource: Resource ->
            ResourceBrowserActivity.startActivity(activity,
                resource.parentResourceId, "", resource.resourceId)
        })
        // Opens the resource itself as a folder, titled with its name.
        searchViewModel.resourceBrowserActivity.observe(viewLifecycleOwner, Observer { resource: Resource ->
            ResourceBrowserActivity.startActivity(activity, resource.resourceId, resource.name)
        })
        // imageSize holds a dimension resource id, so it is converted to pixels here before the
        // opener gets it.
        searchViewModel.viewFile.observeEvent(viewLifecycleOwner) { openResourceState: OpenResourceState ->
            resourceOpener.handle(
                openResourceState, requireActivity(),
                resources.getDimensionPixelSize(imageSize), MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                childFragmentManager, requireView()
            )
        }
    }

    /**
     * Starts sharing only when the selection yields a resource. The click is tracked even when
     * nothing is selected.
     */
    private fun quickShare() {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
        val resource = selectionTracker.selectedResource
        if (resource != null) {
            showSharingPickerActivity(resource)
        }
    }

    private fun showSharingPickerActivity(selectedResource: Resource) {
        SharingPickerActivity.start(this, selectedResource, REQUEST_CODE_SHARE_DIALOG)
        // avoid to keep this action mode active after the picker options are shown
        filesActionMode.finishActionMode()
    }

    private fun initSearchView() {
        // Registers this fragment as the query listener, so typing reaches onQueryTextChange and
        // submitting reaches onQueryTextSubmit.
        searchView = ActionbarSearchViewSetup.setupSearchView(requireActivity(), this@SearchFragment, "")
        searchViewModel.setQueryHint(resourceId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the share picker request are handled. Result code 5 from that request
        // shows the quick share failure snackbar, and any other code is ignored.
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == 5) {
            ColoredSnackbar.make(
                requireView(),
                getString(R.string.cloud_quick_share_failed),
                0
            ).show()
        }
    }

    /**
     * Records the first visible row and how far its top sits below the list padding, or null when
     * the layout manager is not linear. Example: if the first visible item is 12 and its top is at
     * 40 px with 16 px of top padding, the result is ScrollPosition(12, 24). With no child views
     * the offset falls back to 0.
     */
    private val scrollPosition: ScrollPosition?
        get() {
            val layoutManager = recyclerView.layoutManager
            var scrollPosition: ScrollPosition? = null
            if (layoutManager is LinearLayoutManager) {
                val view = recyclerView.getChildAt(0)
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val topOffset = view?.top?.minus(recyclerView.paddingTop) ?: 0
                scrollPosition = ScrollPosition(firstVisibleItemPosition, topOffset)
            }
            return scrollPosition
        }

    /**
     * Builds the adapter, the selection tracker, the action mode and the fast scroller in that
     * order. Each step uses objects created by the steps before it.
     */
    private fun initializeList() {
        listGlideRequestBuilderProvider = ListGlideRequestBuilderProvider(this,
            R.drawable.cloud_shape_list_gray_background, imageSize, R.dimen.cloud_listitem_grid_radius,
            devicePerformanceIndicator.isHighPerformingDevice)
        // The selection checker reads selectionTracker only when called. That lets it refer to the
        // field before setupSelectionTracker assigns it below, as long as the adapter does not
        // query it before then.
        adapter = ResourceAdapter(activity, object : SelectionChecker<Resource> {
            override fun isSelected(item: Resource) = selectionTracker.isSelected(item)
            override fun isInSelectionMode() = selectionTracker.hasSelection()
        })

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.setThumbnailRequestBuilderProvider(listGlideRequestBuilderProvider)
        adapter.setViewHolderCreator(ListItemViewHolderCreator())
        setupSelectionTracker()

        // The activity is looked up through getActivity each time it is needed, not captured now.
        val activityProvider = FilesActionMode.ActivityProvider(::getActivity)
        filesActionMode = FilesActionMode(activityProvider, selectionTracker, tracker, callback = this, action = this)
        filesActionMode.initializeActionModeListener()

        // The fast scroller is attached after the layout manager is set, because it is handed that
        // LinearLayoutManager directly.
        scrollbar.setViewProvider(CustomScrollerViewProvider(null, R.layout.cloud_resource_list_scroll_bubble_view_big))
        scrollbar.setRecyclerView(recyclerView)
        scrollbar.setLinearLayoutManager(recyclerView.layoutManager as LinearLayoutManager)
    }

    /**
     * Keys come from the adapter and are stored as strings, so the selection can be written into a
     * Bundle. The fragment tag is used as the selection id, so the fragment must have a tag when
     * its view is created.
     */
    private fun setupSelectionTracker() {
        val keyProvider = ExplorerItemKeyProvider(adapter)

        selectionTracker = ExplorerSelectionTracker(SelectionTracker.Builder(
                tag!!,
                recyclerView,
                keyProvider,
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
        ).build(), adapter, recyclerView)
    }

    /**
     * Restores the scroll position, the selection and the search phrase from a saved bundle, and
     * does nothing on first creation. updateActionMode runs after the selection is restored, so
     * the action mode matches the restored selection.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            if (it.containsKey(KEY_SCROLL_POSITION)) {
                restoredScrollPosition = it.getParcelable(KEY_SCROLL_POSITION)
            }
            selectionTracker.onRestoreInstanceState(it)
            filesActionMode.updateActionMode()
            if (it.containsKey(SEARCH_PHRASE_KEY)) {
                searchPhrase = it.getString(SEARCH_PHRASE_KEY, "")
            }
        }
    }

    private val imageSize: Int
        get() = R.dimen.cloud_file_thumb_size

    /**
     * Example: with a restored ScrollPosition(12, 24), the first list delivered jumps to item 12
     * at offset 24 and clears the field. Every later list scrolls to item 0.
     */
    private fun scrollListToCorrectPosition() {
        restoredScrollPosition?.let {
            (recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(it.position, it.offset)
            restoredScrollPosition = null
        } ?: run {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * A null hint leaves the current hint unchanged. The value "/" selects the all-files text, and
     * any other value is formatted into the folder hint.
     */
    private fun showHint(hint: String?) {
        hint?.let {
            searchView?.hint = if (it == "/") {
                getString(R.string.cloud_search_hint_all_files)
            } else {
                getString(R.string.cloud_search_hint, it)
            }
        }
    }

    /**
     * Maps each known rename error to its snackbar text. Null or any other value is only logged.
     */
    private fun showRenameError(resourceNameError: ResourceNameError?) {
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(fragmentRoot, R.string.cloud_error_empty_name_not_allowed)
            ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(fragmentRoot, R.string.cloud_name_too_long)
            ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(fragmentRoot, R.string.cloud_name_not_valid)
            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    /**
     * Text for the empty state view. Error, LOADING and EMPTY each have their own text, and every
     * other state falls back to the generic search text.
     */
    private fun getEmptyStateText(currentState: LoadingState): Int =
        when {
            currentState is LoadingState.Error -> R.string.cloud_content_load_failure
            currentState is LoadingState.LOADING -> R.string.cloud_txt_loading
            currentState == LoadingState.EMPTY -> R.string.cloud_search_no_results
            else -> R.string.cloud_search_empty_string
        }

    /**
     * The list stays visible when the state is DONE, or LOADING while it already holds items, so a
     * reload does not blank old results. Otherwise the empty view shows the text for that state,
     * with the search animation only for EMPTY. The swipe refresh spinner runs exactly while
     * loading. Example: LOADING with an empty adapter shows the loading text, while LOADING with
     * 30 items keeps the list.
     */
    private fun setListState(currentState: LoadingState) {
        val showContent = (currentState is LoadingState.DONE || currentState is LoadingState.LOADING && !adapter.isEmpty)
        if (!showContent) {
            if (currentState == LoadingState.EMPTY) {
                emptyStateViewManager.showState(
                    getEmptyStateText(currentState),
                    emptyStateAnimation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_search)
                )
            } else {
                emptyStateViewManager.showState(getEmptyStateText(currentState))
            }
        }
        emptyStateViewManager.setVisible(!showContent)
        recyclerView.visibility = if (showContent) View.VISIBLE else View.GONE
        swipeRefreshView.isRefreshing = currentState is LoadingState.LOADING
    }

    /**
     * Each action reads the current selection. Rename, edit share, create share and show in folder
     * need selectedResource to be non-null; the !! throws otherwise.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Records the clicked title as a crash breadcrumb before handling the click.
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: ${item.title}", "action"))
        when (item.itemId) {
            R.id.action_rename -> {
                tracker.callTracker(TrackerSection.ITEM_RENAME)
                val resource = selectionTracker.selectedResource!!
                searchViewModel.openRenameDialog(resource)
                return true
            }
            R.id.action_move_to_trash -> {
                moveItemToTrash(selectionTracker.selectedResources)
                return true
            }
            R.id.action_copy -> {
                tracker.callTracker(TrackerSection.ITEM_COPY)
                searchViewModel.openCopyActivity(selectionTracker.selectedResources)
                return true
            }
            R.id.action_move -> {
                tracker.callTracker(TrackerSection.ITEM_MOVE)
                searchViewModel.openMoveActivity(selectionTracker.selectedResources)
                return true
            }
            R.id.action_download -> {
                downloadSelectedFiles()
                return true
            }
            R.id.action_edit_share -> {
                tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
                searchViewModel.openShareDetails(selectionTracker.selectedResource!!)
                return true
            }
            R.id.action_create_share -> {
                val selectedResource = selectionTracker.selectedResource!!
                searchViewModel.openShareDialog(selectedResource)
                return true
            }
            R.id.action_show_in_folder -> {
                searchViewModel.openResourceBrowserActivity(selectionTracker.selectedResource!!)
                return true
            }
            else -> Timber.w("Wow! We have got a strange menu item clicked: ${item.title}  with id ${item.itemId}")
        }
        // Reached only for ids not handled above.
        return false
    }

    /**
     * Hides the keyboard when selection starts and moves focus to the list, away from the search
     * field.
     */
    override fun onStartActionMode() {
        dismissKeyboard()
    }

    /**
     * These flags tell FilesActionMode which actions to offer. Rename and delete, copy and move,
     * open in folder, sharing and download are enabled, and select all is not.
     */
    override fun isRenameAndDeleteEnabled(): Boolean {
        return true
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return true
    }

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return true
    }

    override fun isSharingEnabled(): Boolean {
        return true
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return false
    }

    /**
     * Nothing needs to be reset when the action mode ends.
     */
    override fun onFinishActionMode(inActionMode: Boolean) {}

    override fun isDownloadOptionEnabled(): Boolean {
        return true
    }

    /**
     * Shared by the trash menu item and the malware remove action. It tracks the delete, then the
     * view model moves the set to trash.
     */
    private fun moveItemToTrash(resourcesSet: Set<Resource>) {
        tracker.callTracker(TrackerSection.ITEM_DELETE)
        searchViewModel.moveToTrash(resourcesSet)
    }

    private fun dismissKeyboard() {
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        recyclerView.requestFocus()
    }

    /**
     * Downloads at once and closes the action mode when write permission is held. Otherwise it
     * asks for the permission, and onRequestPermissionsResult later runs the download with the
     * selection current at that time.
     */
    private fun downloadSelectedFiles() {
        if (androidPermissions.isWritePermissionGranted) {
            searchViewModel.downloadFilesToDownloadFolder(selectionTracker.selectedResources)
            filesActionMode.finishActionMode()
        } else {
            requestWritePermission(REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER)
        }
    }

    /**
     * When the system says a rationale should be shown, a snackbar explains first and requests the
     * permission on click. Otherwise the permission dialog opens at once.
     */
    private fun requestWritePermission(requestCode: Int) {
        val writePermission = AndroidPermissions.writePermission
        if (shouldShowRequestPermissionRationale(writePermission)) {
            showWritePermissionRequestSnackbar(requestCode)
        } else {
            requestPermissions(arrayOf(writePermission), requestCode)
        }
    }

    /**
     * Only the download request is handled. On a denial, the rationale snackbar is shown again; if
     * the system no longer offers a rationale, a persistent snackbar links to the app settings
     * instead. Any other result runs the pending download with the current selection.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The snackbars are anchored to fragmentRoot, so nothing is shown once the view is
                // gone.
                if (view != null) {
                    if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                        showWritePermissionRequestSnackbar(requestCode)
                    } else {
                        val snackbarModel = SnackbarModel.Builder()
                                .actionLabel(R.string.cloud_permission_application_settings)
                                .onClickListener { v: View -> AndroidPermissions.openAppSettings(v.context) }
                                .view(fragmentRoot).text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                                .persistent(true).build()
                        cloudSnackbar.show(snackbarModel)
                    }
                }
            } else {
                searchViewModel.downloadFilesToDownloadFolder(selectionTracker.selectedResources)
                filesActionMode.finishActionMode()
            }
        }
    }

    /**
     * The request code is passed through, so a retry from the snackbar lands in the same
     * onRequestPermissionsResult branch.
     */
    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        val snackbarModel: SnackbarModel = SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener { requestPermissions(arrayOf(AndroidPermissions.writePermission), requestCode) }
                .build()
        cloudSnackbar.show(snackbarModel)
    }

    /**
     * The quick share button is shown only when exactly one item is selected, and hidden for zero
     * or several. The isOrWillBe checks skip calls when the button is already heading to that
     * state.
     */
    override fun onSelectionChanged() {
        if (selectionTracker.selectedResourcesCount == 1) {
            if (fabQuickShare.isOrWillBeHidden) {
                fabQuickShare.show()
            }
        } else {
            if (fabQuickShare.isOrWillBeShown) {
                fabQuickShare.hide()
            }
        }
    }

    /**
     * Delegates to the host.
     */
    override fun isAllinOne(): Boolean {
        return hostApi.isAllInOne
    }

    /**
     * Submitting and every text change run the same search. Returning false lets SearchView keep
     * its default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchPhrase = query
        searchViewModel.search(searchPhrase, resourceId)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchPhrase = newText
        searchViewModel.search(searchPhrase, resourceId)
        return false
    }

    /**
     * Reruns the current phrase so the results are fresh after returning, including a phrase
     * restored from saved state.
     */
    override fun onResume() {
        super.onResume()
        searchViewModel.search(searchPhrase, resourceId)
    }

    /**
     * Selection and scroll position are saved only while a view exists, because both read
     * view-bound objects. The phrase is always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.let {
            selectionTracker.onSaveInstanceState(outState)
            scrollPosition?.let { scrollPosition ->
                outState.putParcelable(KEY_SCROLL_POSITION, scrollPosition)
            }
        }
        outState.putString(SEARCH_PHRASE_KEY, searchPhrase)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Disposes whatever is held in disposables on each pause. clear keeps the container usable
        // for later additions.
        disposables.clear()
    }

    /**
     * The infected-file actions reuse the normal open and trash paths.
     */
    override fun onOpenInfectedFile(resource: Resource) {
        searchViewModel.open(resource)
    }

    override fun onRemoveInfectedFile(resource: Resource) {
        moveItemToTrash(setOf(resource))
    }

    /**
     * Creates list rows whose clicks either toggle selection or open the item, depending on
     * whether selection mode is active.
     */
    private inner class ListItemViewHolderCreator : ViewHolderCreator<AbstractResourceViewHolder>() {

        private val onItemClickListener: AbstractResourceViewHolder.OnItemClickListener =
            AbstractResourceViewHolder.OnItemClickListener { _, explorerItem, selectionMode ->
                if (selectionMode) {
                    selectionTracker.toggleSelection(explorerItem)
                } else {
                    searchViewModel.open(explorerItem, false)
                }
            }

        override fun createHolder(
            view: View,
            requestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceViewHolder(view, requestBuilderProvider, onItemClickListener, FileOpenScreen.SEARCH)
        }

        override fun getLayoutId(): Int = R.layout.cloud_row_base_file_list
    }

    companion object {

        const val TAG = "SearchFragment"
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        /**
         * These request codes distinguish the share picker result from the storage permission
         * result.
         */
        private const val REQUEST_CODE_SHARE_DIALOG = 57
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 2
        private const val RESOURCE_ID_KEY = "RESOURCE_ID_KEY"
        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"

        /**
         * Creates the fragment with the RESOURCE_ID_KEY argument that onCreate requires.
         */
        fun newInstance(resourceId: String): SearchFragment {
            val fragment = SearchFragment()
            val arguments = Bundle()
            arguments.putString(RESOURCE_ID_KEY, resourceId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
