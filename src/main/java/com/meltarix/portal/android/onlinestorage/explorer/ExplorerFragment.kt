/*
 * Shows the contents of one cloud folder in a RecyclerView, as either a list or a grid, and turns
 * taps, menus and permission results into calls on an ExplorerViewModel. Data flows one way: the
 * view model publishes LiveData for folder content, errors, snackbars, dialogs and activity
 * launches, and observeViewModelState redraws the screen from it. Setup order matters: a subclass
 * must assign viewModel (for example with createViewModel) and inject hostApi, tracker and the
 * other lateinit collaborators before onCreate runs. onCreate then builds the adapter and
 * thumbnail providers, and onViewCreated builds the layout, selection tracker, action mode and
 * observers. EventBus delivery is active only between onResume and onPause.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.OnItemClickActionsListener
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode.LIST
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStateResetter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.TouchEventDispatcher
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import kotlin.math.roundToInt
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResources
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResourcesCount
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResource

/**
 * Base fragment that shows the content of a cloud folder as a list or a grid.
 */
@SuppressLint("CheckResult")
abstract class ExplorerFragment : Fragment(), NavigationStateResetter, SortOrderDialog.SortOrderChangedListener,
    OnItemClickActionsListener, SwipeRefreshLayout.OnRefreshListener, FilesActionMode.Callback, FilesActionMode.Action,
    HostTabSelectionListener, MalwareActionClickListener {
    /**
     * Bound in bindView; its layout manager and adapter settings are replaced each time
     * setupRecyclerView runs for a new view mode.
     */
    protected lateinit var recyclerView: RecyclerView
    /**
     * Created in initializeViewListeners, after the recycler view has its adapter; the adapter's
     * SelectionChecker and every action handler read selection from it.
     */
    protected lateinit var selectionTracker: CloudSelectionTracker<Resource>
    /**
     * Built after selectionTracker because it takes the tracker as a constructor argument.
     */
    protected lateinit var filesActionMode: FilesActionMode<Resource>

    /**
     * Must be injected before the options menu is built, since isAllInOne is read in
     * onCreateOptionsMenu, onPrepareOptionsMenu and updateFileViewMode.
     */
    internal lateinit var hostApi: HostApi

    /**
     * Set in onCreate only when the hosting context implements HostActivityApi; while it is null,
     * toolbar, drawer and bottom navigation calls are skipped.
     */
    private var hostActivityApi: HostActivityApi? = null

    /**
     * Used at the start of onCreate, so it has to be assigned before super.onCreate reaches this
     * class.
     */
    lateinit var viewModel: ExplorerViewModel

    /**
     * One adapter serves both layouts, both preloaders and the selection key provider; only its
     * view holder creator and thumbnail provider change with the view mode.
     */
    private lateinit var adapter: ResourceAdapter

    // These are used for preloading thumbnails
    private lateinit var listRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    /**
     * setupRecyclerView clears all scroll listeners first, so only the preloader for the current
     * view mode is attached at a time.
     */
    private lateinit var gridRecyclerViewPreloader: RecyclerViewPreloader<Resource>

    // These are used for requesting individual Glide thumbnail requests
    private lateinit var gridThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var listThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    /**
     * Both layout managers are recreated on every buildLayoutManager call; only the one for the
     * current mode is attached to the recycler view.
     */
    private lateinit var listLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Changes only in updateFileViewMode. setupRecyclerView first runs with the default mode, so
     * this field and the attached layout start out matching.
     */
    private var fileViewMode = FileViewMode.DEFAULT_VIEW_MODE

    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var fragmentRoot: CoordinatorLayout
    /**
     * Nullable because the inflated layout may lack this view; findViewById then returns null and
     * the swipe refresh setup is skipped.
     */
    private var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix? = null
    /**
     * Nullable for the same reason; the scrollbar setup and touch forwarding are skipped when it
     * is absent.
     */
    private var scrollBar: FastScroller? = null
    internal lateinit var cloudSnackbar: CloudSnackbar

    /**
     * Read once in onCreate by setHasOptionsMenu; subclasses override it to turn off the toolbar
     * menu.
     */
    protected open val enableOptionsMenu: Boolean = true

    /**
     * EventBus calls this on the main thread, and only while registered between onResume and
     * onPause. It shows a snackbar only for a move whose target is the trash alias.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(opFinished: OperationFinishedEvent) {
        val operation = opFinished.operation
        if (operation is MoveResourcesOperation) {
            if (operation.targetResourceId == SmartDriveCommunicator.getAliases().trash) {
                // The plural is chosen by expectedResultPartsCount from the operation's builder.
                // For example, a count of 3 picks the "other" form of the deleted message.
                val msg = resources.getQuantityString(
                    R.plurals.cloud_info_files_deleted,
                    operation.builder().expectedResultPartsCount
                )
                cloudSnackbar.show(fragmentRoot, msg)
            }
        }
    }

    /**
     * Builds list rows from the list row layout; the fragment is passed as the click listener and
     * FileOpenScreen.LIST marks where files are opened from.
     */
    private val listHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int {
            return R.layout.cloud_row_base_file_list
        }

        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceViewHolder(
                view, glideRequestBuilderProvider, this@ExplorerFragment,
                FileOpenScreen.LIST
            )
        }
    }

    /**
     * Grid counterpart of listHolderCreator, using the grid item layout and
     * FileOpenScreen.GALLERY.
     */
    private val gridHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int {
            return R.layout.cloud_file_grid_item
        }

        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceGridViewHolder(
                view, glideRequestBuilderProvider, this@ExplorerFragment,
                FileOpenScreen.GALLERY
            )
        }
    }

    internal lateinit var resourceOpener: ResourceOpener
    internal lateinit var tracker: Tracker

    @PublishedApi
    internal lateinit var explorerViewModelFactory: ExplorerViewModelFactory
    internal lateinit var exceptionHelper: ExceptionHelper

    /**
     * Called once per view from initializeViewListeners. Every observer is tied to
     * viewLifecycleOwner, so observers are dropped when the view is destroyed and added again for
     * the next view.
     */
    protected open fun observeViewModelState() {
        viewModel.folderContentLiveData.observe(viewLifecycleOwner) { state: FolderContentState ->
            Timber.d("Received new state: $state")
            // A non-null subclass override of getFileViewMode wins over the mode in the state; the
            // base version returns null, so the state decides.
            updateFileViewMode(getFileViewMode() ?: state.viewMode)
            // Applied before the list is set, so the adapter already holds the state's sort order
            // when it receives new resources.
            updateSortMode(state.sortOrder)
            if (state is FolderContentState.DONE) {
                Timber.d("Received new list: " + state.resources.size)

                // On an empty folder the adapter is cleared and the empty message from
                // getEmptyMessage is shown, which subclasses can override.
                if (state.resources.isEmpty()) {
                    adapter.clear()
                    val emptyMessage = getEmptyMessage()
                    showEmptyScreen(emptyMessage.title, emptyMessage.description, emptyMessage.lottieRes)
                } else {
                    // The position is captured before the adapter gets the new list;
                    // onSuccessfulLoad then calls restoreScrollPosition to scroll back to it.
                    storeCurrentScrollPosition()
                    adapter.setList(state.resources)
                    onSuccessfulLoad()
                }
            } else if (state is FolderContentState.FAILURE) {
                // A failure shows only a title; the description and animation keep their -1
                // defaults.
                showEmptyScreen(R.string.cloud_content_load_failure)
            } else if (state is FolderContentState.LOADING_FOLDER_1ST_TIME) {
                adapter.clear()
                selectionTracker.clearSelection()
                // Removes the recycler view's children without requesting a new layout pass.
                recyclerView.removeAllViewsInLayout()
                showEmptyScreen(com.meltarix.portal.android.onlinestorage.module.cloudcore.R.string.cloud_loading_folder_content)
            }
        }

        // All errors go to exceptionHelper, which gets the activity, the snackbar container and
        // childFragmentManager so it can show either a snackbar or a dialog.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { e: Throwable ->
            exceptionHelper.handleException(
                activity as Activity,
                fragmentRoot,
                e,
                childFragmentManager
            )
        }
        viewModel.snackbarLiveData.observe(viewLifecycleOwner) { stringId: Int? ->
            cloudSnackbar.show(
                fragmentRoot, stringId!!
            )
        }
        // The fragment adds its own snackbar container to the builder, because the view model
        // holds no views.
        viewModel.snackbarWithActionLiveData.observe(viewLifecycleOwner) { builder: SnackbarModel.Builder ->
            cloudSnackbar.show(builder.view(fragmentRoot).build())
        }
        // A null name becomes an empty title.
        viewModel.titleLiveData.observe(viewLifecycleOwner) { resourceName: String? -> updateTitle(resourceName.orEmpty()) }
        // Besides driving the refresh spinner, every loading change checks isRoot again to add or
        // remove the back callback.
        viewModel.showLoadingLiveData.observe(viewLifecycleOwner) { isLoading: Boolean ->
            swipeRefreshView?.setRefreshing(isLoading)
            checkForNavigationAndDisablePredictiveBackGesture()
        }
        // Write permission is requested through this fragment, so the result comes back to
        // onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER.
        viewModel.requestWritePermissionLiveData.observe(
            viewLifecycleOwner
        ) {
            requestWritePermission(
                REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER
            )
        }
        // Read permission goes through requestReadPermission, which asks only a
        // TargetOperationActivity host.
        viewModel.requestReadPermissionLiveData.observe(
            viewLifecycleOwner
        ) {
            requestReadPermission(
                REQUEST_READ_EXTERNAL_STORAGE_FOR_UPLOAD_OPERATION
            )
        }
        // A null request is ignored; results come back through onActivityResult with the request
        // code chosen by the view model.
        viewModel.activityLaunchRequestLiveData.observe(
            viewLifecycleOwner
        ) { request: ExplorerViewModel.ActivityLaunchRequest? ->
            request ?: return@observe
            startActivityForResult(
                request.intent,
                request.requestCode
            )
        }
        // Rename and create-folder dialogs share the same event tag and the same fragment manager
        // tag.
        viewModel.renameDialogLiveData.observe(
            viewLifecycleOwner
        ) { selectedResource: Resource? ->
            ResourceNameDialogFragment.newRenameInstance(
                requireContext(),
                selectedResource!!,
                "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
            ).show(
                childFragmentManager, "ResourceNameDialogFragment"
            )
        }
        viewModel.createDialogLiveData.observe(viewLifecycleOwner) { _: Void? ->
            ResourceNameDialogFragment.newCreateFolderInstance(
                requireContext(), "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
            ).show(childFragmentManager, "ResourceNameDialogFragment")
        }
        // A null payload is ignored; otherwise every payload field is passed to
        // PrepareFilesToUploadFragment.
        viewModel.uploadDialogLiveData.observe(viewLifecycleOwner) { payload: ExplorerViewModel.UploadPayload? ->
            payload ?: return@observe
            PrepareFilesToUploadFragment.start(
                childFragmentManager,
                payload.accountId,
                payload.targetFolderResourceId,
                payload.uris,
                payload.dialogShouldCloseActivity,
                payload.sharedFromAnotherApp
            )
        }
        viewModel.renameErrorLiveData.observe(viewLifecycleOwner) { error: ResourceNameError? ->
            showRenameError(
                error
            )
        }
        // The Event wrapper is unwrapped through contentIfNotHandled, and nothing happens when
        // that yields null. The thumbnail size in pixels comes from the current view mode's
        // dimension.
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) { resource: Event<OpenResourceState>? ->
            val event = resource?.contentIfNotHandled
            if (event != null) {
                resourceOpener.handle(
                    event, requireActivity(),
                    resources.getDimensionPixelSize(getImageSize(fileViewMode)),
                    MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                    childFragmentManager,
                    requireView()
                )
            }
        }
    }

    /**
     * Subclass hook to force a view mode; returning null lets FolderContentState.viewMode decide.
     */
    protected open fun getFileViewMode(): FileViewMode? {
        return null
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same instance across configuration
     * changes. The result is stored in viewModel and cast back to T, so call this before
     * super.onCreate.
     */
    protected inline fun <reified T : ExplorerViewModel> createViewModel(): T {
        viewModel = ViewModelProvider(
            this, explorerViewModelFactory
        )[T::class.java]
        return viewModel as T
    }

    /**
     * Order matters: the view model is initialized from saved state first, because the thumbnail
     * providers read its devicePerformanceIndicator and the adapter is built after them.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initialize(savedInstanceState)

        if (context is HostActivityApi) {
            this.hostActivityApi = context as HostActivityApi
        }

        setHasOptionsMenu(enableOptionsMenu)

        initThumbnailRequestBuilders()

        // The SelectionChecker reads selectionTracker only when it is called, which is after
        // onViewCreated has created the tracker, even though the adapter is built here in
        // onCreate.
        adapter = ResourceAdapter(
            requireActivity(),
            object : SelectionChecker<Resource?> {
                override fun isSelected(item: Resource?): Boolean {
                    return selectionTracker.isSelected(item)
                }

                override fun isInSelectionMode(): Boolean {
                    return selectionTracker.hasSelection()
                }
            })
    }

    /**
     * The resource-name event collector starts each time the view lifecycle reaches STARTED and is
     * cancelled when it drops below STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        initializeViewListeners(view)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ExplorerFragmentResourceNameEventsCollector(this@ExplorerFragment).invoke(this)
            }
        }
    }

    /**
     * Selection is restored here, because the tracker it restores into is created in
     * onViewCreated, which runs before this callback.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            selectionTracker.onRestoreInstanceState(it)
        }
    }

    private fun bindView(view: View) {
        // The recycler view uses the platform id android.R.id.list.
        recyclerView = view.findViewById(android.R.id.list)
        fragmentRoot = view.findViewById(R.id.snackbar_container)
        scrollBar = view.findViewById(R.id.drag_scroll_bar)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
    }

    /**
     * Preloaders need the adapter from onCreate; the recycler view setup needs the preloaders; the
     * selection tracker needs the recycler view with its adapter; the action mode needs the
     * tracker.
     */
    private fun initializeViewListeners(view: View) {
        initRecyclerViewPreloaders()
        setupRecyclerView(view)
        setupScrollbar()
        selectionTracker = createSelectionTracker()
        filesActionMode = getActionMode()
        observeViewModelState()

        // Created after the observers are registered. LiveData delivers to a viewLifecycleOwner
        // observer only once that lifecycle is at least STARTED, which is after onViewCreated
        // returns, so no state reaches showEmptyScreen before this manager exists.
        emptyStateViewManager = EmptyStateViewManager(view)

        // Runs after the selection tracker exists, because SelectionSwipeRefreshCoordinator takes
        // it.
        setupSwipeRefresh()
    }

    /**
     * Selection, scroll position and folder navigation are all written into the bundle before the
     * superclass saves its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        selectionTracker.onSaveInstanceState(outState)
        storeCurrentScrollPosition()
        viewModel.storeNavigation(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Grid and list thumbnails use different placeholder backgrounds and sizes but share the same
     * corner radius dimension.
     */
    private fun initThumbnailRequestBuilders() {
        gridThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_list_gray_background,
            getImageSize(FileViewMode.GRID),
            R.dimen.cloud_listitem_grid_radius,
            viewModel.devicePerformanceIndicator.isHighPerformingDevice
        )

        listThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_timeline_gray_background,
            getImageSize(LIST),
            R.dimen.cloud_listitem_grid_radius,
            viewModel.devicePerformanceIndicator.isHighPerformingDevice
        )
    }

    private fun storeCurrentScrollPosition() {
        viewModel.currentScrollPosition = getScrollPosition()
    }

    /**
     * Does nothing when no position is stored. The cast covers grid mode too, because
     * GridLayoutManager extends LinearLayoutManager.
     */
    protected open fun restoreScrollPosition() {
        viewModel.currentScrollPosition?.let {
            val recyclerLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            recyclerLinearLayoutManager!!.scrollToPositionWithOffset(it.position, it.offset)
        }
    }

    /**
     * The number of rows to preload depends on device class and layout. For example, a high-end
     * device preloads 40 list rows or 20 grid cells, while a low-end device preloads 10 or 6.
     */
    private fun initRecyclerViewPreloaders() {
        val listPreloadCount = if (viewModel.devicePerformanceIndicator.isHighPerformingDevice)
            LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE else
            LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        val gridPreloadCount = if (viewModel.devicePerformanceIndicator.isHighPerformingDevice)
            GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE else
            GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE

        // Thumbnail dimensions are converted to whole pixels and used for both width and height,
        // so preloaded images match the square cells.
        val predefinedListTargetSize = resources.getDimension(getImageSize(LIST)).roundToInt()
        val predefinedGridTargetSize = resources.getDimension(getImageSize(FileViewMode.GRID)).roundToInt()

        val sizeProviderList = FixedPreloadSizeProvider<Resource>(predefinedListTargetSize, predefinedListTargetSize)
        val sizeProviderGrid = FixedPreloadSizeProvider<Resource>(predefinedGridTargetSize, predefinedGridTargetSize)

        listRecyclerViewPreloader =
            RecyclerViewPreloader(Glide.with(this), adapter, sizeProviderList, listPreloadCount)
        gridRecyclerViewPreloader =
            RecyclerViewPreloader(Glide.with(this), adapter, sizeProviderGrid, gridPreloadCount)
    }

    /**
     * The fragment's tag is used as the selection id, so the fragment must be added with a tag.
     * Keys are strings from ExplorerItemKeyProvider and are stored as strings, so selection can be
     * saved in a Bundle; ExplorerSelectionTracker wraps this in a Resource-based API.
     */
    @CallSuper
    protected open fun createSelectionTracker(): CloudSelectionTracker<Resource> {
        val androidSelectionTracker: SelectionTracker<String> =
            SelectionTracker.Builder(
                tag!!,
                recyclerView,
                ExplorerItemKeyProvider(adapter),
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
            ).build()
        return ExplorerSelectionTracker(androidSelectionTracker, adapter, recyclerView)
    }

    private fun getActionMode(): FilesActionMode<Resource> {
        // The provider reads activity each time it is called, so the action mode always gets the
        // activity the fragment is currently attached to.
        val activityProvider = FilesActionMode.ActivityProvider { this.activity }
        // currentResourceId is read once here, so the action mode keeps the folder id it had when
        // the view was created.
        val actionMode = FilesActionMode(
            activityProvider, selectionTracker, tracker,
            viewModel.currentResourceId, this, this
        )
        actionMode.initializeActionModeListener()
        return actionMode
    }

    /**
     * Runs with the default mode when the view is created, and again with the new mode on each
     * switch. Each call builds fresh layout managers and replaces the holder creator, thumbnail
     * provider and scroll listeners.
     */
    private fun setupRecyclerView(view: View, fileViewMode: FileViewMode = FileViewMode.DEFAULT_VIEW_MODE) {
        // Set layout manager

        recyclerView.setLayoutManager(buildLayoutManager(fileViewMode))

        //Set Adapter
        adapter.setThumbnailRequestBuilderProvider(getThumbnailRequestBuilderProvider(fileViewMode))
        adapter.setViewHolderCreator(getViewHolderCreator(fileViewMode))
        // The shared layout's header section is always hidden in this explorer.
        view.findViewById<View>(R.id.layHeader).visibility = View.GONE
        recyclerView.setAdapter(adapter)

        // Allows up to 100 recycled holders of view type 0 to be kept, so fast scrolling can reuse
        // rows instead of inflating new ones.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 100)

        // Handle scroll/preloading
        recyclerView.clearOnScrollListeners()
        updateRecyclerViewPadding(fileViewMode)

        // The preloader sizes must match the holders in use, so the preloader is chosen by the
        // same mode as the layout.
        val preloader = when (fileViewMode) {
            LIST -> listRecyclerViewPreloader
            FileViewMode.GRID -> gridRecyclerViewPreloader
        }
        recyclerView.addOnScrollListener(preloader)
    }

    /**
     * In list mode the bottom padding is 80dp, which is 160px on a 2.0 density screen; grid mode
     * sets it to 0. Left, top and right padding are kept as they are.
     */
    private fun updateRecyclerViewPadding(fileViewMode: FileViewMode) {
        when (fileViewMode) {
            LIST -> {
                val bottomPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f,
                    requireContext().resources.displayMetrics
                ).toInt()
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    bottomPadding
                )
            }

            FileViewMode.GRID -> recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                0
            )
        }
    }

    /**
     * Hides the list and hands the ids to EmptyStateViewManager; the -1 defaults are passed
     * through unchanged when no description or animation is given.
     */
    private fun showEmptyScreen(titleRes: Int, _descRes: Int = -1, _lottieRes: Int = -1) {
        recyclerView.visibility = View.GONE
        emptyStateViewManager.showState(
            titleRes,
            _descRes,
            EmptyStateAnimation.LottieAnimation(_lottieRes)
        )
    }

    /**
     * Resource ids for the empty state: a title string, a description string and a raw Lottie
     * animation.
     */
    data class EmptyMessage(
        @field:StringRes
        val title: Int,
        @field:StringRes val description: Int,
        @field:RawRes val lottieRes: Int
    )

    /**
     * The list is made visible before the scroll position is restored. Subclasses that override
     * this should call it or repeat both steps.
     */
    protected open fun onSuccessfulLoad() {
        showContentScreen()
        restoreScrollPosition()
    }

    private fun showContentScreen() {
        emptyStateViewManager.setVisible(false)
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Only on API 33 and higher. At the root folder the callback is removed, so system back leaves
     * the screen; in a subfolder it is added, bound to the view lifecycle, so back goes to the
     * parent folder.
     */
    private fun checkForNavigationAndDisablePredictiveBackGesture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (viewModel.isRoot) {
                onBackPressedCallback.remove()
            } else {
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
            }
        }
    }

    /**
     * Created enabled and forwards every back gesture to the view model while it is registered.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed()
        }
    }

    /**
     * Each known error shows its own snackbar message; null or any other value is only logged.
     */
    private fun showRenameError(resourceNameError: ResourceNameError?) {
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(
                fragmentRoot,
                R.string.cloud_error_empty_name_not_allowed
            )

            ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(
                fragmentRoot,
                R.string.cloud_name_not_valid
            )

            ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(
                fragmentRoot,
                R.string.cloud_name_too_long
            )

            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    /**
     * Runs only when OptionsMenuGuardian allows this fragment's menu and the mode actually
     * changes. The recycler view is rebuilt, the menu is invalidated so the switch icon flips, and
     * the scrollbar is attached again.
     */
    private fun updateFileViewMode(newFileViewMode: FileViewMode) {
        // Handle different view modes (either list view or grid view)
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne) && newFileViewMode != fileViewMode) {
            fileViewMode = newFileViewMode
            setupRecyclerView(requireView(), newFileViewMode)
            requireActivity().invalidateOptionsMenu()
            setupScrollbar()
        }
    }

    /**
     * Only a changed order updates the adapter, refreshes the menu's "sorted by" title and swaps
     * the scrollbar bubble.
     */
    private fun updateSortMode(newSortOrder: SortOrder) {
        // Handle possibility to change sort order
        if (newSortOrder != adapter.sortOrder) {
            adapter.sortOrder = newSortOrder
            activity?.invalidateOptionsMenu()
            setupScrollbar()
        }
    }

    /**
     * The toolbar changes only while the cloud tab is selected; the hamburger is shown only at the
     * root folder.
     */
    @CallSuper
    protected open fun updateTitle(resourceName: String) {
        if (HostHelper.isCloudTabSelected(activity)) {
            hostActivityApi?.updateToolbarTitle(resourceName)
            hostActivityApi?.showHamburger(viewModel.isRoot)
        }
    }

    override fun onSelectionChanged() {
        // NOP
    }

    /**
     * A name sort gets the large bubble layout, and any other sort gets the timeline bubble.
     * listLayoutManager is passed to the scrollbar in either view mode.
     */
    private fun setupScrollbar() {
        scrollBar?.let {
            val sortOrder = adapter.sortOrder
            if (SortItemModel.fromSortOrder(sortOrder) == SortItemModel.NAME) {
                it.setViewProvider(
                    CustomScrollerViewProvider( null, R.layout.cloud_resource_list_scroll_bubble_view_big))
            } else {
                it.setViewProvider(
                    CustomScrollerViewProvider(null, R.layout.cloud_timeline_scroll_bubble_view)
                )
            }
            it.setRecyclerView(recyclerView)
            it.setLinearLayoutManager(listLayoutManager)
        }
    }

    /**
     * Returns scroll position of RecyclerView. If LayoutManager is not linear, then scroll position
     * is not available.
     */
    private fun getScrollPosition(): ScrollPosition? {
        // The offset is the first child's top minus the top padding. For example, a child at top
        // 40 with paddingTop 16 gives an offset of 24; with no children the offset is 0. The grid
        // manager also matches the LinearLayoutManager branch.
        return when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                val firstChild = recyclerView.getChildAt(0)
                val top: Int = if (firstChild != null) {
                    firstChild.top - recyclerView.paddingTop
                } else {
                    0
                }
                val position: Int = layoutManager.findFirstVisibleItemPosition()
                ScrollPosition(position, top)
            }

            else -> null
        }
    }

    /**
     * Handles back navigation, if possible
     */
    fun backPressed(): Boolean {
        // Returns whatever the view model reports about handling the back press.
        return viewModel.backPressed()
    }

    private fun getThumbnailRequestBuilderProvider(fileViewMode: FileViewMode): ListGlideRequestBuilderProvider {
        return when (fileViewMode) {
            LIST -> listThumbRequestBuilderProvider
            FileViewMode.GRID -> gridThumbRequestBuilderProvider
        }
    }

    private fun buildLayoutManager(fileViewMode: FileViewMode): LinearLayoutManager {
        listLayoutManager = LinearLayoutManager(activity)
        // The grid's column count comes from an integer resource, so it can vary by screen
        // configuration.
        gridLayoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.cloud_grid_span))
        return when (fileViewMode) {
            LIST -> listLayoutManager
            FileViewMode.GRID -> gridLayoutManager
        }
    }

    /**
     * The refresh layout gets the recycler view as its content, and
     * SelectionSwipeRefreshCoordinator links it to the selection tracker.
     */
    private fun setupSwipeRefresh() {
        swipeRefreshView?.let {
            it.isClickable = true
            it.setOnRefreshListener(this)
            it.setView(recyclerView)
            SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, it).coordinate()
        }
    }

    /**
     * Subclasses can return their own creators but must call super.
     */
    @CallSuper
    protected open fun getViewHolderCreator(fileViewMode: FileViewMode): ViewHolderCreator<*> {
        return when (fileViewMode) {
            LIST -> listHolderCreator
            FileViewMode.GRID -> gridHolderCreator
        }
    }

    /**
     * Default empty-folder text and animation; subclasses override this for other screens.
     */
    @CallSuper
    protected open fun getEmptyMessage(): EmptyMessage {
        return EmptyMessage(
            R.string.cloud_empty_folder, R.string.cloud_empty_folder_subtext, R.raw.cloud_empty_state_folder
        )
    }

    /**
     * The base menu is inflated only when OptionsMenuGuardian allows it; onPrepareOptionsMenu
     * checks the same condition before touching the items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne)) {
            inflater.inflate(R.menu.cloud_menu_baselist_options, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne)) {
            setMenuItemsVisibility(menu)
        }
    }

    /**
     * The switch item shows the mode the user can switch to. In LIST mode it shows the grid icon
     * and the "grid view" title, and the reverse in GRID mode.
     */
    @CallSuper
    protected open fun setMenuItemsVisibility(menu: Menu) {
        val menuItemView = menu.findItem(R.id.menu_switch_view)
        menuItemView.isVisible = true

        prepareSortOrderOption(menu.findItem(R.id.menu_sort_order))
        menu.findItem(R.id.menu_select_all).isVisible = true
        when (fileViewMode) {
            LIST -> {
                menuItemView.setIcon(R.drawable.cloud_ic_view_module_actionbar)
                menuItemView.setTitle(R.string.cloud_menu_grid_view)
            }

            FileViewMode.GRID -> {
                menuItemView.setIcon(R.drawable.cloud_ic_view_list_actionbar)
                menuItemView.setTitle(R.string.cloud_menu_list_view)
            }

            else -> {}
        }
    }

    /**
     * The title names the current order, for example "Sorted by" followed by the title of the
     * matching SortItemModel.
     */
    private fun prepareSortOrderOption(sortOrderItem: MenuItem) {
        val sortOrder = adapter.sortOrder
        val model = SortItemModel.fromSortOrder(sortOrder)
        sortOrderItem.title = resources.getString(R.string.cloud_sorted_by, getString(model.title))
        sortOrderItem.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The scroll position is stored before toggling. The new mode then arrives through
            // folderContentLiveData and updateFileViewMode.
            R.id.menu_switch_view -> {
                storeCurrentScrollPosition()
                viewModel.toggleViewMode()
                true
            }

            R.id.menu_sort_order -> {
                // The dialog reports back through onSortOrderChanged, which reloads the folder so
                // the new order comes in with the next state.
                SortOrderDialog.createDbBackedSortOrderDialog(viewModel.currentResourceId, this)
                    .show(parentFragmentManager, SortOrderDialog::class.java.name)
                true
            }

            R.id.menu_select_all -> {
                filesActionMode.selectAllItems()
                true
            }

            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each resume reloads the folder content, updates the action mode for the current selection
     * and registers for operation events.
     */
    override fun onResume() {
        super.onResume()
        registerForContextMenu(recyclerView)

        viewModel.requestFolderContent()
        filesActionMode.updateActionMode()
        registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        unregisterEventBus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: result of the file picker
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb("FilePicked for upload", "action")
                )
                if (data != null) {
                    viewModel.uploadSelectedFiles(IntentResolver.getUris(data))
                } else {
                    Timber.e("Files picker delivered empty data intent")
                }
            }
        }
    }

    /**
     * Called by the host to reset navigation; the view model goes back to the root folder.
     */
    override fun resetNavigationState() {
        viewModel.goBackToRoot()
    }

    /**
     * If a rationale is due, a snackbar asks first and its action repeats the request; otherwise
     * the system dialog is shown directly.
     */
    @Suppress("DEPRECATION")
    private fun requestWritePermission(requestCode: Int) {
        val writePermission = AndroidPermissions.writePermission
        if (shouldShowRequestPermissionRationale(writePermission)) {
            showWritePermissionRequestSnackbar(requestCode)
        } else {
            requestPermissions(arrayOf(writePermission), requestCode)
        }
    }

    /**
     * Only a TargetOperationActivity host is asked, and its own onRequestPermissionsResult
     * receives the answer; with any other host nothing happens.
     */
    private fun requestReadPermission(requestCode: Int) {
        val activity = activity as? TargetOperationActivity
        activity?.requestPermissions(AndroidPermissions.readPermissions, requestCode)
    }

    /**
     * Only the download request code is handled here. A denial shows either a rationale snackbar
     * or a message pointing to settings, and the action mode is closed; otherwise the selected
     * resources are downloaded.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The snackbar branches need the view, because fragmentRoot belongs to it.
                if (view != null) {
                    if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                        showWritePermissionRequestSnackbar(requestCode)
                    } else {
                        cloudSnackbar.show(
                            fragmentRoot,
                            R.string.cloud_read_storage_permission_snackbar_goto_settings
                        )
                    }
                    filesActionMode.finishActionMode()
                }
            } else {
                viewModel.onActionDownload(selectionTracker.getSelectedResources())
                filesActionMode.finishActionMode()
            }
        }
    }

    /**
     * The snackbar action repeats the request with the same code, so its result comes back through
     * onRequestPermissionsResult as well.
     */
    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener {
                    requestPermissions(
                        arrayOf(AndroidPermissions.writePermission),
                        requestCode
                    )
                }
                .build())
    }

    /**
     * Returns a dimension resource id, not pixels; callers convert it with getDimension or
     * getDimensionPixelSize.
     */
    @DimenRes
    private fun getImageSize(viewMode: FileViewMode): Int {
        return if (viewMode == FileViewMode.GRID) {
            R.dimen.cloud_file_grid_thumb_size
        } else {
            R.dimen.cloud_file_thumb_size
        }
    }

    /**
     * The "more options" tracker event fires only when exactly one item is selected, and each
     * click also leaves a breadcrumb with the item title.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (selectionTracker.selectedResourcesCount == 1) {
            tracker.callTracker(TrackerSection.ACTION_TOOLBAR_MORE_OPTIONS_ITEM_CLICKED)
        }

        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: " + item.title, "action"))
        when (item.itemId) {
            R.id.action_move_to_trash -> {
                viewModel.onActionMoveToTrash(selectionTracker.selectedResources)
                return true
            }
            R.id.action_copy -> {
                viewModel.onActionCopy(selectionTracker.selectedResources)
                return true
            }
            R.id.action_move -> {
                viewModel.onActionMove(selectionTracker.selectedResources)
                return true
            }
            R.id.action_select_all -> {
                filesActionMode.selectAllItems()
                tracker.callTracker(TrackerSection.ITEM_SELECT_ALL)
            }
            // Download returns the view model's own result instead of a fixed true.
            R.id.action_download -> return viewModel.onActionDownload(selectionTracker.selectedResources)
            R.id.action_rename -> {
                selectionTracker.selectedResource?.let { viewModel.onActionRename(it) }
                return true
            }
            else ->
                Timber.w("Wow! We have got a strange menu item clicked: " + item.title + " with id " + item.itemId)
        }
        return false
    }

    /**
     * While the action mode is open, the drawer is disabled, the bottom padding is removed and the
     * bottom navigation is hidden; onFinishActionMode reverses each step.
     */
    override fun onStartActionMode() {
        hostActivityApi?.let {
            it.enableDrawer(false)
            padToAccountForMailNavigationBar(false)
            it.hideBottomNavigation()
        }
    }

    override fun onFinishActionMode(inActionMode: Boolean) {
        hostActivityApi?.let {
            it.enableDrawer(true)
            padToAccountForMailNavigationBar(true)
            it.showBottomNavigation()
        }
    }

    /**
     * Sets the bottom padding to the cloud_bottom_padding dimension when the navigation bar is
     * shown, and to 0 otherwise. Left, top and right padding are reset to 0.
     */
    private fun padToAccountForMailNavigationBar(isNavBarShown: Boolean) {
        val pixelBuffer = if (isNavBarShown) {
            requireActivity().resources.getDimension(R.dimen.cloud_bottom_padding).toInt()
        } else {
            0
        }
        fragmentRoot.setPadding(0, 0, 0, pixelBuffer)
    }

    /**
     * A selectable tap toggles that item. Otherwise the resource opens only when nothing is
     * selected; with a selection active, a non-selectable tap does nothing.
     */
    override fun onItemClicked(position: Int, explorerItem: Resource, isSelectable: Boolean) {
        when {
            isSelectable -> selectionTracker.toggleSelection(explorerItem)
            !selectionTracker.hasSelection() -> {
                // An ACTION_UP is sent to the scrollbar before navigating, so any drag on it is
                // ended.
                scrollBar?.let { TouchEventDispatcher.actionUp(it) }
                storeCurrentScrollPosition()
                viewModel.clickOnResource(explorerItem)
            }
        }
    }

    override fun onRefresh() {
        viewModel.requestFolderContent()
        tracker.callTracker(TrackerSection.ACTION_MANUAL_REFRESH)
    }

    /**
     * The popup is ignored while a selection is active. Choosing an entry first selects the item,
     * so the shared handlers can read it through selectedResources.
     */
    override fun onMoreClicked(position: Int, explorerItem: Resource, popupMenu: PopupMenu) {
        if (!selectionTracker.hasSelection()) {
            popupMenu.menuInflater.inflate(R.menu.cloud_menu_allfiles_item_options, popupMenu.menu)
            popupMenu.show()
            prepareItemMenuVisibility(popupMenu.menu, explorerItem.isShared)
            popupMenu.setOnMenuItemClickListener {
                selectionTracker.select(explorerItem)
                onItemMenuOptionClicked(it.itemId)
            }
        }
    }

    /**
     * The selection made by onMoreClicked is cleared after every option, and the method always
     * returns true.
     */
    @CallSuper
    protected open fun onItemMenuOptionClicked(itemId: Int): Boolean {
        tracker.callTracker(TrackerSection.ACTION_ITEM_MORE_OPTIONS_ITEM_CLICKED)
        when (itemId) {
            R.id.menu_delete -> viewModel.onActionMoveToTrash(selectionTracker.selectedResources)
            R.id.menu_copy -> viewModel.onActionCopy(selectionTracker.selectedResources)
            R.id.menu_move -> viewModel.onActionMove(selectionTracker.selectedResources)
            R.id.menu_rename -> selectionTracker.selectedResource?.let { viewModel.onActionRename(it) }
            R.id.action_download -> viewModel.onActionDownload(selectionTracker.selectedResources)
        }
        selectionTracker.clearSelection()
        return true
    }

    /**
     * Share entries are hidden in the base class; subclasses get isItemShared to decide which
     * share entry to show.
     */
    @CallSuper
    protected open fun prepareItemMenuVisibility(menu: Menu, isItemShared: Boolean) {
        menu.findItem(R.id.menu_create_share).isVisible = false
        menu.findItem(R.id.menu_edit_share).isVisible = false
    }

    /**
     * These flags tell FilesActionMode which actions to offer. The base explorer allows everything
     * except "open in folder".
     */
    override fun isRenameAndDeleteEnabled(): Boolean {
        return true
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return true
    }

    override fun isDownloadOptionEnabled(): Boolean {
        return true
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return true
    }

    override fun isSharingEnabled(): Boolean {
        return true
    }

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return false
    }

    override fun isAllinOne(): Boolean = hostApi.isAllInOne

    /**
     * Reloads the folder each time the host selects this tab.
     */
    override fun onThisTabSelected() {
        viewModel.requestFolderContent()
    }

    /**
     * Only a reload is needed here; the new order comes back in FolderContentState.sortOrder and
     * updateSortMode applies it.
     */
    override fun onSortOrderChanged(sortOrder: SortOrder) {
        viewModel.requestFolderContent()
    }

    override fun onOpenInfectedFile(resource: Resource) {
        viewModel.clickOnResource(resource)
    }

    /**
     * Removing an infected file goes through the same move-to-trash path as a one-item selection.
     */
    override fun onRemoveInfectedFile(resource: Resource) {
        viewModel.onActionMoveToTrash(setOf(resource))
    }

    /**
     * EventBus throws if the same subscriber registers twice, so registration is checked first.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Permission request codes used only within this class, and the thumbnail preload counts per
     * layout and device class.
     */
    companion object {
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 114
        private const val REQUEST_READ_EXTERNAL_STORAGE_FOR_UPLOAD_OPERATION = 1
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE: Int = 20
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE: Int = 6
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE: Int = 40
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE: Int = 10
    }
}
