/*
 * Shows a photo and video timeline, or timeline search results, as a paged grid with section
 * headers, selection, fast scrolling and empty states. onCreate reads the fragment arguments and
 * restores monitoring data. onCreateView builds the adapter, the grid, the selection tracker, the
 * scrollbar and the action mode, in that order, then creates the TimelineViewModel and observes
 * its LiveData. Most user actions go through the view model, which answers with events
 * (navigation, dialogs, errors, list pages) that observeViewModel turns into UI changes. Lifecycle
 * callbacks manage the backup-state subscription, the scroll and tracking flags, and the saved
 * scroll and selection state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.glide.FastScrollRecyclerViewPreloader
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.glide.OkHttpGlideModule
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoringRawData
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderDrawableLoader
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendOverlayView
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineItemKeyProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineSelectionTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.getOrDefault
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.OnGrabListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.properties.Delegates
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResources
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResourcesCount
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResource

/**
 * Bundle keys for arguments and saved state. KEY_TIMELINE_SEARCH_PARAMS is written both as a
 * fragment argument and into the saved state, so either source can supply the search params.
 */
private const val TIMELINE_MONITORING_RAW_DATA = "TIMELINE_MONITORING_RAW_DATA"
private const val KEY_TIMELINE_SEARCH_PARAMS = "KEY_SEARCH_PARAMS"
private const val KEY_PADDING_BOTTOM = "KEY_PADDING_BOTTOM"
private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
private const val KEY_TIMELINE_TYPE = "KEY_DATA_SOURCE"
private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"
/**
 * Preload counts passed to FastScrollRecyclerViewPreloader. getRecyclerViewPreloader picks one
 * based on devicePerformanceIndicator.
 */
private const val NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10
private const val NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 75
/**
 * Request codes that tell permission and activity results apart in onRequestPermissionsResult and
 * onActivityResult.
 */
private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 2
private const val EMPTY_TIMELINE_TRACKING_CAMPAIGN = "emptyState"
private const val CODE_PICK_FILE = 101
private const val REQUEST_CODE_SHARE_DIALOG = 32

class TimelineFragment :
    Fragment(),
    FilesActionMode.Callback,
    FilesActionMode.Action,
    HostTabSelectionListener,
    PCLActionExecutorProvider,
    Tagable,
    SpotlightOverlay.Callback,
    ActionBottomSheetDialogFragment.OnEntryClickListener {

    companion object {
        const val TAG = "TimelineFragment"

        /**
         * Builds the fragment with its arguments. Search params are stored only when non-null, so
         * the containsKey check in onCreate can tell that none were given. A paddingBottom of 0
         * leaves the inflated layout with no extra bottom padding.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            timelineType: TimelineType,
            searchParams: TimelineSearchParams? = null,
            paddingBottom: Int = 0
        ): TimelineFragment =
            TimelineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TIMELINE_TYPE, timelineType)
                    putInt(KEY_PADDING_BOTTOM, paddingBottom)
                    searchParams?.let {
                        putParcelable(KEY_TIMELINE_SEARCH_PARAMS, it)
                    }
                }
            }

        /**
         * Same as newInstance, but takes the bottom padding from the cloud_bottom_padding
         * dimension, converted to whole pixels with getDimensionPixelOffset.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstanceWithDefaultPadding(
            timelineType: TimelineType,
            context: Context,
            searchParams: TimelineSearchParams? = null
        ): TimelineFragment =
            newInstance(
                timelineType,
                searchParams,
                context.resources.getDimensionPixelOffset(R.dimen.cloud_bottom_padding)
            )
    }

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var timelineMonitoring: TimelineMonitoring

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    internal lateinit var pclDisplayer: PclDisplayer

    @Inject
    internal lateinit var timelineViewModelFactoryWrapper: TimelineViewModelFactoryWrapper

    @Inject
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    @Inject
    internal lateinit var hostApi: HostApi

    /**
     * Set in onAttach only when the hosting activity implements HostActivityApi. While it is null,
     * title, drawer and bottom-navigation calls are skipped through the safe calls below.
     */
    private var hostActivityApi: HostActivityApi? = null

    /**
     * Chosen once in onCreate from the arguments. It decides which menu is inflated, which empty
     * state is shown, whether the title is updated and whether monitoring is sent in onDestroy.
     */
    private lateinit var timelineType: TimelineType

    internal lateinit var adapterTimeline: TimelinePagedAdapter
    private lateinit var fragmentRoot: CoordinatorLayout
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var recyclerView: RecyclerView
    /**
     * Wraps the AndroidX SelectionTracker built in setupSelectionTracker. The action mode, the
     * menu handlers and the adapter's SelectionChecker all read selections through it.
     */
    internal lateinit var selectionTracker: CloudSelectionTracker<ResourceLight>

    private lateinit var timelineActionMode: FilesActionMode<ResourceLight>
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var scrollbar: FastScroller
    private lateinit var fabTimelineShare: FloatingActionButton
    private lateinit var fabTimelineUpload: FloatingActionButton

    private lateinit var scrollbarLegendOverlay: LegendOverlayView

    /**
     * Orientation recorded in onPause and saved in instance state. Comparing it with the current
     * configuration tells a return to the screen apart from a rotation.
     */
    private var lastKnownOrientation: Int = 0

    private var timelineSearchParams: TimelineSearchParams? = null

    /**
     * Stores the scroll position of the list of the timeline.
     */
    private var restoredScrollPosition: ScrollPosition? = null

    /**
     * Read by scrollToTopIfNeeded. A stored position of 0 means the list was at the top before the
     * latest diff.
     */
    internal var previousScrollPosition: ScrollPosition? = null

    /**
     * Delegates.notNull throws if read before assignment. onCreate must set it before onCreateView
     * uses it for the root padding.
     */
    private var paddingBottom: Int by Delegates.notNull()

    /**
     * Bound to the main looper, so the delayed empty-state updates posted by setListState run on
     * the UI thread. Its pending callbacks are cleared on each new loading state.
     */
    private val emptyViewDebounceHandler = Handler(Looper.getMainLooper())

    private lateinit var pclItemView: PCLItemView

    @Inject
    internal lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    @Inject
    internal lateinit var androidPermissions: AndroidPermissions

    /**
     * Counters collected while the timeline is shown. The instance is saved and restored across
     * recreation and reported in onDestroy for the regular timeline.
     */
    internal lateinit var timelineMonitoringRawData: TimelineMonitoringRawData

    /**
     * One-shot flags so each scroll kind is tracked at most once between two onPause calls.
     * onPause resets both flags.
     */
    private var fastScrollPixelTracked = false
    private var scrollPixelTracked = false

    /**
     * Created in onStart and disposed in onStop. The two calls must stay paired, because onStop
     * disposes it unconditionally.
     */
    private lateinit var backupStateDisposable: Disposable

    internal lateinit var timelineViewModel: TimelineViewModel

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires. A null or empty pick
     * does nothing.
     */
    private val pickMultiplePhotoAndVideoRequest: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { result: List<Uri>? ->
            if (!result.isNullOrEmpty()) {
                // Persistable read permission keeps access to each picked URI after this grant, so
                // the add operation started next can still read it.
                for (uri in result) {
                    context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val intent = TargetOperationActivity.getAddIntent(requireContext(), result)
                startActivity(intent)
            }
        }

    /**
     * Set-up order matters here. bindView must run before the listeners. initializeList creates
     * selectionTracker, which the action mode needs. restoreView needs both the tracker and the
     * action mode. The view model is created last, so it receives any search params restored from
     * saved state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        val contentView = inflater.inflate(R.layout.cloud_fragment_timeline, container, false)
        // Keeps the layout's own left, top and right padding and replaces only the bottom, using
        // the value read from the arguments in onCreate.
        contentView.setPadding(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            paddingBottom
        )

        bindView(contentView)

        fabTimelineUpload.setOnClickListener {
            showHideBottomSheetDialog(true)
        }

        fabTimelineShare.setOnClickListener { quickShare() }

        initializeList()
        emptyStateViewManager = EmptyStateViewManager(contentView)

        // Search timelines show the loading animation at once, before the view model reports any
        // state.
        if (timelineType == TimelineType.TIMELINE_SEARCH) setLoadingState()

        timelineActionMode = FilesActionMode(
            FilesActionMode.ActivityProvider(this::getActivity),
            selectionTracker,
            tracker,
            callback = this,
            action = this
        )

        timelineActionMode.initializeActionModeListener()
        restoreView(savedInstanceState)

        // The factory depends on timelineType, so the view model fits this timeline kind. Because
        // it is scoped to this fragment, it survives configuration changes.
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactoryWrapper.getViewModelFactory(timelineType))
            .get(TimelineViewModel::class.java)

        // The first argument is true only on a fresh creation, which lets the view model tell a
        // first start from a recreation after saved state.
        timelineViewModel.initialize(savedInstanceState == null, timelineType, timelineSearchParams)
        observeViewModel()

        return contentView
    }

    /**
     * Runs before onCreateView, so injected fields, timelineType, paddingBottom, search params and
     * monitoring data are all ready when the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)

        // If the argument is missing, the type falls back to the regular timeline.
        timelineType = arguments.getOrDefault(KEY_TIMELINE_TYPE, TimelineType.TIMELINE_REGULAR) as TimelineType

        paddingBottom = arguments.getOrDefault(KEY_PADDING_BOTTOM, 0)

        if (arguments?.containsKey(KEY_TIMELINE_SEARCH_PARAMS) == true) {
            timelineSearchParams = arguments?.getParcelable<TimelineSearchParams>(KEY_TIMELINE_SEARCH_PARAMS)!!
        }

        // A recreated fragment continues the counters it saved. A new one starts with a fresh
        // TimelineMonitoringRawData.
        timelineMonitoringRawData =
            savedInstanceState.getOrDefault(TIMELINE_MONITORING_RAW_DATA, TimelineMonitoringRawData())!!

        // With no saved state, the current orientation is taken, so the first onStart counts as
        // resumed without an orientation change.
        lastKnownOrientation = savedInstanceState.getOrDefault(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
        onlineStoragePclActionExecutor.setupIap(this, childFragmentManager)

        // The camera flow returns one file URI, which is wrapped in a list and handed to the same
        // add operation used for picked media.
        photoIntentLauncher.setupLauncher(this) { fileUri ->
            startActivity(TargetOperationActivity.getAddIntent(requireActivity(), listOf(fileUri)))
        }
    }

    override fun isCopyAndMoveEnabled(): Boolean = true

    override fun isRenameAndDeleteEnabled(): Boolean = true

    override fun isDownloadOptionEnabled(): Boolean = true

    override fun isSharingEnabled(): Boolean = true

    /**
     * The action mode offers every file operation except select-all.
     */
    override fun isSelectAllOptionEnabled(): Boolean = false

    override fun isOpenInFolderOptionEnabled(): Boolean = true

    /**
     * Restores the selection first, then the one-shot scroll position and the search params, and
     * then refreshes the action mode. The action mode can then reappear for a selection that
     * survived recreation.
     */
    private fun restoreView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            selectionTracker.onRestoreInstanceState(it)

            if (it.containsKey(KEY_SCROLL_POSITION)) {
                restoredScrollPosition = savedInstanceState.getParcelable(KEY_SCROLL_POSITION)
            }

            if (it.containsKey(KEY_TIMELINE_SEARCH_PARAMS)) {
                timelineSearchParams = it.getParcelable(KEY_TIMELINE_SEARCH_PARAMS)
            }

            timelineActionMode.updateActionMode()
        }
    }

    /**
     * Looks up all views the fragment keeps. It must run before any setup that reads these
     * lateinit fields.
     */
    private fun bindView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        fragmentRoot = view.findViewById(R.id.container_layout)
        scrollbar = view.findViewById(R.id.fastscroll)
        fabTimelineShare = view.findViewById(R.id.fab_timeline_action_share)
        fabTimelineUpload = view.findViewById(R.id.fab_timeline_action_upload)
        pclItemView = view.findViewById(R.id.pcl_item_view)
        scrollbarLegendOverlay = view.findViewById(R.id.scrollbar_overlay)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HostActivityApi) {
            hostActivityApi = context
        }
    }

    /**
     * The regular timeline adds its default menu only when OptionsMenuGuardian allows it. The
     * search timeline always adds the search menu. A regular timeline that the guardian refuses
     * gets no menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if (timelineType == TimelineType.TIMELINE_REGULAR &&
            OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne())
        ) {
            inflater.inflate(R.menu.cloud_menu_timeline_default, menu)
        } else if (timelineType == TimelineType.TIMELINE_SEARCH) {
            inflater.inflate(R.menu.cloud_menu_timeline_search, menu)
        }
    }

    /**
     * The layout manager is created first, but its span lookup reads adapterTimeline only lazily.
     * setupAdapter must run before the RecyclerView, the selection tracker and the scrollbar are
     * wired, because all three use the adapter.
     */
    private fun initializeList() {
        setupPullToRefreshView()

        val gridLayoutManager = createGridLayoutManager()
        setupAdapter()
        setupRecyclerView(gridLayoutManager)
        setupSelectionTracker()
        setupScrollbar(gridLayoutManager)
        // Links selection and pull-to-refresh through SelectionSwipeRefreshCoordinator, using the
        // tracker created just above.
        SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, swipeRefreshView).coordinate()
    }

    /**
     * Keys are Strings held with string storage. The builder id "TimelineFragment" identifies this
     * selection in saved state, which restoreView and onSaveInstanceState rely on.
     */
    private fun setupSelectionTracker() {
        val keyProvider = TimelineItemKeyProvider(adapterTimeline)
        val lookup = SelectionItemDetailsLookup(recyclerView)

        val tracker = SelectionTracker.Builder("TimelineFragment", recyclerView, keyProvider, lookup, StorageStrategy.createStringStorage())
            .build()

        selectionTracker = TimelineSelectionTracker(tracker, adapterTimeline)
    }

    /**
     * A null itemAnimator turns off change animations on rebinds. Two scroll listeners are added:
     * the Glide preloader and TimelineFragmentScrollListener, which gets the layout manager and
     * this fragment.
     */
    private fun setupRecyclerView(gridLayoutManager: GridLayoutManager) {
        recyclerView.setItemViewCacheSize(20)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapterTimeline
        recyclerView.addOnScrollListener(getRecyclerViewPreloader())
        recyclerView.addOnScrollListener(TimelineFragmentScrollListener(gridLayoutManager, this))
    }

    /**
     * Sends TIMELINE_SCROLL_USED on the first non-zero scroll only. A delta of 0 is ignored, and
     * the flag blocks repeats until onPause clears it.
     */
    internal fun maybeTrackScroll(scrollDelta: Int) {
        if (!scrollPixelTracked && scrollDelta != 0) {
            tracker.callTracker(TrackerSection.TIMELINE_SCROLL_USED)
            scrollPixelTracked = true
        }
    }

    /**
     * Builds the paged adapter with a view-holder factory, a Glide request provider, a selection
     * checker and a cloud-icon listener. The thumbnail size is passed as a dimension resource, not
     * as pixels.
     */
    private fun setupAdapter() {
        val listGlideRequestBuilderProvider = ListGlideRequestBuilderProvider(
            fragment = this,
            placeholderResId = R.drawable.cloud_shape_timeline_gray_background,
            thumbSizeRes = getImageSize(),
            roundedCornerRadiusRes = R.dimen.cloud_timeline_grid_radius,
            isHighEndDevice = devicePerformanceIndicator.isHighPerformingDevice,
            timelineMonitoringRawData = timelineMonitoringRawData
        )

        val viewHolderDrawableLoader = ViewHolderDrawableLoader(requireContext())
        val timelineViewHolderCreator = object : ViewHolderCreator<TimelineViewHolder> {
            override fun create(
                parent: ViewGroup,
                glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
                viewHolderDrawableLoader: ViewHolderDrawableLoader
            ): TimelineViewHolder {
                return TimelineViewHolder.create(
                    parent = parent,
                    requestBuilderProvider = glideRequestBuilderProvider,
                    viewHolderDrawableLoader = viewHolderDrawableLoader,
                    onItemClickListener = TimelineFragmentItemClickListener(this@TimelineFragment)
                )
            }
        }
        // Only Resource items can be selected. Sections and footers always report false, so they
        // never show a selected state.
        val selectionChecker = object : SelectionChecker<TimelineItem> {
            override fun isSelected(item: TimelineItem): Boolean = when (item) {
                is TimelineItem.Resource -> selectionTracker.isSelected(item.resource)
                else -> false
            }

            override fun isInSelectionMode(): Boolean = selectionTracker.hasSelection()
        }

        adapterTimeline = TimelinePagedAdapter(
            timelineViewHolderCreator,
            viewHolderDrawableLoader,
            listGlideRequestBuilderProvider,
            selectionChecker,
            onCloudClickedListener = object : TimelineSectionWithStatusViewHolder.OnCloudClickedListener {
                // Tapping the cloud status icon in a section header tracks the click and opens
                // BackupDialog in the child fragment manager.
                override fun onCloudClicked() {
                    tracker.callTracker(TrackerSection.AUTO_UPLOAD_DIALOG_CLICK, "campaign=photoVideoScreenIcon")
                    BackupDialog.newInstance().show(
                        childFragmentManager,
                        BackupDialog::class.java.name
                    )
                }
            },
            timelineType,
            requireContext()
        )

        // Stable ids must be set before the adapter is attached, because RecyclerView rejects this
        // change once observers are registered. setupRecyclerView runs after this method.
        adapterTimeline.setHasStableIds(true)

        // After each diff the list may be pinned back to the top. See scrollToTopIfNeeded.
        adapterTimeline.diffDoneLiveData.observe(viewLifecycleOwner) { scrollToTopIfNeeded() }
    }

    /**
     * Returns a dimension resource id, not a size. Callers that need pixels convert it, as the
     * viewFile observer does with getDimensionPixelSize.
     */
    @DimenRes
    private fun getImageSize(): Int {
        return R.dimen.cloud_timeline_grid_thumb_size
    }

    /**
     * Column count comes from a resource. The span lookup makes headers and footers fill a whole
     * row. With 4 columns, a section takes 4 spans and each photo takes 1, so each photo row holds
     * 4 thumbnails.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val columnsCount = resources.getInteger(R.integer.cloud_grid_span_photos)
        val gridLayoutManager = TimelineGridLayoutManager(requireActivity(), columnsCount)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (val item = adapterTimeline.getItem(position)) {
                is TimelineItem.Section -> gridLayoutManager.spanCount
                is TimelineItem.Footer -> gridLayoutManager.spanCount
                else -> 1
            }
        }
        // Caching span indexes is valid only while each position's span size stays the same
        // between calls, which holds as long as the item type at a position does not change.
        gridLayoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true

        gridLayoutManager.isItemPrefetchEnabled = true

        return gridLayoutManager
    }

    /**
     * While the handle is held, preloading stops and the date legend overlay fades in. On release,
     * preloading resumes, the legend fades out and the fast-scroll counter in the monitoring data
     * goes up by one.
     */
    private fun setupScrollbar(layoutManager: LinearLayoutManager) {
        scrollbar.setViewProvider(
            CustomScrollerViewProvider(
                object : OnGrabListener {
                    override fun onHandleReleased() {
                        adapterTimeline.setPreloadEnabled(true)
                        scrollbarLegendOverlay.animate().alpha(0f)
                        timelineMonitoringRawData.numberTimesFastScrollUsed =
                            timelineMonitoringRawData.numberTimesFastScrollUsed + 1
                    }

                    override fun onHandleGrabbed() {
                        adapterTimeline.setPreloadEnabled(false)
                        scrollbarLegendOverlay.animate().alpha(1f)
                        maybeTrackFastScroll()
                    }
                }
            )
        )

        scrollbar.setRecyclerView(recyclerView)
        scrollbar.setLinearLayoutManager(layoutManager)
    }

    /**
     * Sends TIMELINE_FAST_SCROLL_USED once per resumed period. It uses the same reset as scroll
     * tracking.
     */
    private fun maybeTrackFastScroll() {
        if (!fastScrollPixelTracked) {
            tracker.callTracker(TrackerSection.TIMELINE_FAST_SCROLL_USED)
            fastScrollPixelTracked = true
        }
    }

    /**
     * The refresh lambda reads timelineViewModel only when the user pulls. By then onCreateView
     * has assigned it, even though this setup runs earlier.
     */
    private fun setupPullToRefreshView() {
        swipeRefreshView.setView(recyclerView)
        swipeRefreshView.setOnRefreshListener { timelineViewModel.reloadPhotoTimeline() }
    }

    /**
     * High-end devices preload 75 items ahead and others 10. The preloader uses a Glide request
     * manager tied to this fragment's lifecycle.
     */
    private fun getRecyclerViewPreloader(): FastScrollRecyclerViewPreloader<ResourceLight> {
        val preloadAmount = if (devicePerformanceIndicator.isHighPerformingDevice) {
            NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
        } else {
            NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        }

        val requestManager = Glide.with(this@TimelineFragment)
        return FastScrollRecyclerViewPreloader(requestManager, adapterTimeline, preloadAmount)
    }

    /**
     * resultsSet decides between list and empty view. DONE always shows the list. LOADING shows it
     * if a preview just arrived or the adapter already has items. EMPTY and Error never do.
     */
    private fun setListState(currentState: LoadingState) {
        val resultsSet = when (currentState) {
            is LoadingState.DONE -> true
            is LoadingState.LOADING -> currentState.isPreviewJustLoaded || adapterTimeline.itemCount != 0
            else -> false
        }

        // Debounce the view changes for 350ms while there are no results,
        // so the empty state view only shows up when the list stays empty.
        emptyViewDebounceHandler.removeCallbacksAndMessages(null)
        // Example: LOADING with 0 items and no preview gives resultsSet false, so after 350 ms the
        // loading animation shows and the RecyclerView is hidden. A later DONE cancels that
        // pending callback and shows the list at once.
        emptyViewDebounceHandler.postDelayed({
            if (!resultsSet) {
                when (currentState) {
                    is LoadingState.EMPTY -> setEmptyState()
                    is LoadingState.LOADING -> setLoadingState()
                    is LoadingState.Error -> emptyStateViewManager.showState(R.string.cloud_content_load_failure)
                    else -> emptyStateViewManager
                        .showState(R.string.cloud_search_empty_string)
                }
            }
            emptyStateViewManager.setVisible(!resultsSet)
            recyclerView.visibility = if (resultsSet) View.VISIBLE else View.GONE
        }, if (resultsSet) 0L else 350L)

        // The refresh indicator is only shown while loading and the empty state
        // is not already showing its loading animation.
        swipeRefreshView.isRefreshing = currentState is LoadingState.LOADING &&
            !emptyStateViewManager.isShowingLoadingAnimation()
    }

    /**
     * Shows a looping Lottie loading animation. While it is visible, setListState keeps the swipe
     * indicator off.
     */
    private fun setLoadingState() {
        emptyStateViewManager.showState(
            titleRes = R.string.cloud_empty_state_timeline_loading_title,
            descriptionRes = R.string.cloud_empty_state_timeline_loading_subtitle,
            emptyStateAnimation = EmptyStateAnimation.LottieAnimation(
                animationResource = R.raw.cloud_empty_state_folder_loading,
                shouldLoop = true
            )
        )
    }

    /**
     * Three cases are checked in order. A non-search timeline without an autobackup account gets a
     * call to enable uploads, tracked with the emptyState campaign. A search timeline gets a
     * no-results view. Everything else gets the plain empty timeline.
     */
    private fun setEmptyState() {
        when {
            onlineStorageAccountManager.autobackupAccountId == null &&
                timelineType != TimelineType.TIMELINE_SEARCH -> {
                val trackingPath = EMPTY_TIMELINE_TRACKING_CAMPAIGN
                emptyStateViewManager.showState(
                    titleRes = R.string.cloud_empty_state_timeline_activate_upload_title,
                    descriptionRes = R.string.cloud_empty_state_timeline_activate_upload_subtitle,
                    emptyStateAnimation = EmptyStateAnimation.LottieAnimation(animationResource = R.raw.cloud_empty_state_photos_videos),
                    actionTextRes = R.string.cloud_empty_state_timeline_activate_upload_action,
                    actionCallback = {
                        tracker.callTracker(
                            TrackerSection.AUTO_UPLOAD_ENABLE,
                            "campaign=$trackingPath"
                        )
                        startActivity(AutouploadPreferencesActivity.getIntent(requireActivity(), trackingPath))
                    }
                )
            }
            timelineType == TimelineType.TIMELINE_SEARCH -> {
                emptyStateViewManager.showState(
                    titleRes = R.string.cloud_empty_state_timeline_search_title,
                    descriptionRes = R.string.cloud_empty_state_timeline_search_subtitle,
                    emptyStateAnimation = EmptyStateAnimation.LottieAnimation(animationResource = R.raw.cloud_empty_state_no_search_result)
                )
            }
            else -> {
                emptyStateViewManager.showState(
                    titleRes = R.string.cloud_empty_state_timeline_title,
                    descriptionRes = R.string.cloud_empty_state_timeline_subtitle,
                    emptyStateAnimation = EmptyStateAnimation.LottieAnimation(animationResource = R.raw.cloud_empty_state_photos_videos)
                )
            }
        }
    }

    /**
     * When the list was at position 0 before the diff, it is pinned to offset 0, so items inserted
     * above the old first item come into view.
     */
    private fun scrollToTopIfNeeded() {
        if (previousScrollPosition?.position == 0) {
            (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Compares the orientation stored in onPause or saved state with the current one. After a
     * rotation they differ and this returns false.
     */
    private fun isResumedWithoutOrientationChange(): Boolean {
        return lastKnownOrientation == resources.configuration.orientation
    }

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor {
        return onlineStoragePclActionExecutor
    }

    /**
     * Scrolls the list once to the position restored from the saved instance state.
     */
    internal fun scrollListToRestoredPosition() {
        restoredScrollPosition?.let {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            gridLayoutManager.scrollToPositionWithOffset(it.position, it.offset)
            restoredScrollPosition = null
        }
    }

    override fun onThisTabSelected() {
        onTimelineOpened()
    }

    /**
     * Debug builds add a suffix to the toolbar title. Nothing happens without a host activity API.
     */
    private fun updateTitle() {
        val toolbarTitle = getString(R.string.cloud_drawer_menu_photos) + if (HostBuildConfig.isDebug()) " \ud83d\udc24" else ""
        hostActivityApi?.let {
            it.updateToolbarTitle(toolbarTitle)
            it.showHamburger(true)
        }
    }

    /**
     * The offset is the first child's top minus the list's top padding. A child at top 40 with
     * paddingTop 16 gives offset 24. With no children the offset is 0.
     */
    internal fun getScrollPosition(): ScrollPosition {
        val gridLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val view = recyclerView.getChildAt(0)
        val adapterPosition = gridLayoutManager.findFirstVisibleItemPosition()
        val top = view?.let { it.top - recyclerView.paddingTop } ?: 0
        return ScrollPosition(
            adapterPosition, top
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers are dropped with the view and
     * added again on the next onCreateView.
     */
    private fun observeViewModel() {
        timelineViewModel.loadingState.observe(viewLifecycleOwner) {
            setListState(it)
        }

        // For SmartDriveException, general network connection errors are not reported. Every other
        // error is passed to exceptionHelper as persisted.
        timelineViewModel.error.observe(viewLifecycleOwner) {
            if (it is SmartDriveException) {
                if (it.type != ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
                    exceptionHelper.handleException(activity!!, fragmentRoot, it, childFragmentManager, persisted = true)
                }
            } else {
                exceptionHelper.handleException(activity!!, fragmentRoot, it, childFragmentManager, persisted = true)
            }
        }

        timelineViewModel.mediaItemCount.observe(viewLifecycleOwner) {
            timelineMonitoringRawData.totalNumberOfPhotos = it
        }

        // Page lists go through TimelineFragmentLiveDataObserver and
        // TimelineFragmentTimelineItemsSubmitter, which get the view model and this fragment.
        timelineViewModel.pagedResources.observe(viewLifecycleOwner, TimelineFragmentLiveDataObserver(TimelineFragmentTimelineItemsSubmitter(timelineViewModel, this)))

        timelineViewModel.renameError.observe(viewLifecycleOwner) { showRenameError(it) }
        timelineViewModel.renameDialog.observe(viewLifecycleOwner) {
            ResourceNameDialogFragment.newRenameInstance(
                this.requireContext(),
                it,
                "timeline"
            ).show(childFragmentManager, "ResourceNameDialogFragment")
        }
        timelineViewModel.copyActivity.observe(viewLifecycleOwner) {
            TargetOperationActivity.startActivityForCopy(this, it, null, true)
        }
        timelineViewModel.moveActivity.observe(viewLifecycleOwner) {
            TargetOperationActivity.startActivityForMove(this, it, null)
        }
        timelineViewModel.resourceBrowserWithScrollingActivity.observe(viewLifecycleOwner) {
            ResourceBrowserActivity.startActivity(activity, it.parentResourceId, "", it.resourceId)
        }
        timelineViewModel.resourceBrowserActivity.observe(viewLifecycleOwner) {
            ResourceBrowserActivity.startActivity(activity, it.resourceId, it.name)
        }
        timelineViewModel.viewFile.observe(viewLifecycleOwner) {
            // contentIfNotHandled returns the file only the first time, so re-observing after a
            // new view does not open the same file again.
            it?.contentIfNotHandled?.let { fileState ->
                resourceOpener.handle(
                    fileState,
                    requireActivity(),
                    resources.getDimensionPixelSize(getImageSize()),
                    MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                    childFragmentManager,
                    requireView()
                )
            }
        }

        // The result of the sharing picker comes back in onActivityResult under
        // REQUEST_CODE_SHARE_DIALOG.
        timelineViewModel.startShareDialog.observe(viewLifecycleOwner) { resource ->
            SharingPickerActivity.start(this, resource, REQUEST_CODE_SHARE_DIALOG)
        }

        timelineViewModel.startSearch.observe(viewLifecycleOwner) {
            startSearch(it)
        }
        // Clears the list and Glide's memory cache before telling the view model, so thumbnails
        // from the old account are no longer shown.
        timelineViewModel.accountChanged.observe(viewLifecycleOwner) {
            adapterTimeline.submitList(null)
            Glide.get(requireContext()).clearMemory()
            timelineViewModel.onAccountChanged()
        }
        // The isAdded check skips PCL updates that arrive while detached. An empty optional hides
        // the PCL view.
        timelineViewModel.pclMessage.observe(viewLifecycleOwner) {
            if (isAdded) {
                if (it.isPresent) {
                    pclDisplayer.displayPcl(it.value, pclActionExecutor, childFragmentManager, pclItemView, isResumedWithoutOrientationChange(), requireActivity().resolveColorAttribute(R.attr.colorToolbar))
                } else {
                    pclItemView.hide()
                }
            }
        }

        timelineViewModel.legend.observe(viewLifecycleOwner) { state: LegendState ->
            scrollbarLegendOverlay.submitState(state)
        }

        timelineViewModel.clearSelection.observe(viewLifecycleOwner) { selectionTracker.clearSelection() }

        // A SpotlightOverlay is shown under the tag that dismissSpotlightIfAny looks up in onStop.
        timelineViewModel.spotlightShow.observe(viewLifecycleOwner) {
            SpotlightOverlay.newInstance(spotlight = it!!).show(childFragmentManager, "SpotlightOverlay")
        }
    }

    /**
     * Each known name error gets its own snackbar. Null or any other value is only logged.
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
     * Search does not start here. The view model answers through startSearch, which calls
     * startSearch with its geo-search flag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.search -> {
            timelineViewModel.startSearch()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @SuppressWarnings("ComplexMethod")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val breadcrumb = GenericBreadcrumb(
            "MenuItemClick: ${item.title}",
            "action"
        )
        CrashInfo.addBreadcrumb(breadcrumb)
        when (item.itemId) {
            R.id.action_create_share -> quickShare()
            R.id.action_edit_share -> editShare()
            R.id.action_copy -> {
                tracker.callTracker(TrackerSection.ITEM_COPY)
                timelineViewModel.openCopyActivity(selectionTracker.selectedResources)
            }

            R.id.action_move -> {
                tracker.callTracker(TrackerSection.ITEM_MOVE)
                timelineViewModel.openMoveActivity(selectionTracker.selectedResources)
            }

            R.id.action_move_to_trash -> {
                tracker.callTracker(TrackerSection.ITEM_DELETE)
                timelineViewModel.moveToTrash(selectionTracker.selectedResources)
            }

            R.id.action_rename -> {
                tracker.callTracker(TrackerSection.ITEM_RENAME)
                timelineViewModel.openRenameDialog(selectionTracker.selectedResource!!)
            }

            R.id.action_download -> downloadSelectedFiles()

            R.id.action_show_in_folder -> timelineViewModel.openResourceBrowserActivity(selectionTracker.selectedResource!!)

            else -> {
                Timber.w("Wow! We have got a strange menu item clicked: ${item.title}  with id ${item.itemId}")
                return false
            }
        }
        return true
    }

    /**
     * Hides drawer and bottom navigation and removes the root's bottom padding only when a host
     * API exists. Pull-to-refresh is turned off in every case while the action mode is active.
     */
    override fun onStartActionMode() {
        hostActivityApi?.let {
            it.enableDrawer(false)
            it.hideBottomNavigation()
            setListFullSize()
        }
        swipeRefreshView.isEnabled = false
    }

    /**
     * With write permission, the download starts and the action mode closes. Without it, the
     * permission flow starts and the selection stays, so the result handler can download the same
     * resources.
     */
    private fun downloadSelectedFiles() {
        if (androidPermissions.isWritePermissionGranted) {
            timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.selectedResources)
            timelineActionMode.finishActionMode()
        } else {
            requestWritePermission()
        }
    }

    /**
     * If a rationale should be shown, a snackbar asks first and requests the permission when
     * tapped. Otherwise the system dialog is requested directly.
     */
    private fun requestWritePermission() {
        val permission = AndroidPermissions.writePermission
        if (shouldShowRequestPermissionRationale(permission)) {
            showWritePermissionRequestSnackbar(REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER)
        } else {
            requestPermissions(
                arrayOf(permission),
                REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER
            )
        }
    }

    /**
     * A denial with no view is ignored. A denial that still allows a rationale shows the retry
     * snackbar. A permanent denial shows a persistent snackbar linking to app settings. A grant,
     * or an empty result array, starts the download.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (view == null) return

                if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                    showWritePermissionRequestSnackbar(requestCode)
                } else {
                    val builder =
                        SnackbarModel.Builder()
                            .actionLabel(R.string.cloud_permission_application_settings)
                            .onClickListener { view ->
                                val context = view.context
                                AndroidPermissions.openAppSettings(context)
                            }
                    cloudSnackbar.show(
                        builder.view(fragmentRoot)
                            .text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                            .persistent(true).build()
                    )
                }
            } else {
                timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.selectedResources)
                timelineActionMode.finishActionMode()
            }
        }
    }

    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        val builder = SnackbarModel.Builder()
        cloudSnackbar.show(
            builder.view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener {
                    requestPermissions(
                        arrayOf(AndroidPermissions.writePermission),
                        requestCode
                    )
                }
                .build()
        )
    }

    /**
     * Drawer, navigation and list padding are restored only when a host exists and inActionMode is
     * true. Pull-to-refresh is turned on again in every case.
     */
    override fun onFinishActionMode(inActionMode: Boolean) {
        hostActivityApi?.let {
            if (inActionMode) {
                it.enableDrawer(true)
                it.showBottomNavigation()
                liftListView()
            }
        }
        swipeRefreshView.isEnabled = true
    }

    private fun setListFullSize() = fragmentRoot.setPadding(0, 0, 0, 0)

    private fun liftListView() {
        val bottomPadding = getBaseBottomPadding()
        fragmentRoot.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * Reads cloud_bottom_padding and truncates it to whole pixels. This is the space kept for the
     * bottom navigation once the action mode ends.
     */
    private fun getBaseBottomPadding(): Int {
        return requireActivity().resources
            .getDimension(R.dimen.cloud_bottom_padding).toInt()
    }

    /**
     * No selection shows upload and hides share. Exactly one selection shows share and hides
     * upload. Two or more hide both. Each call runs only when a button is not already heading to
     * the wanted state.
     */
    override fun onSelectionChanged() {
        when {
            selectionTracker.selectedResourcesCount == 0 -> {
                if (fabTimelineShare.isOrWillBeShown) {
                    fabTimelineShare.hide()
                }
                if (fabTimelineUpload.isOrWillBeHidden) {
                    fabTimelineUpload.show()
                }
            }

            selectionTracker.selectedResourcesCount == 1 -> {
                if (fabTimelineUpload.isOrWillBeShown) {
                    fabTimelineUpload.hide()
                }
                if (fabTimelineShare.isOrWillBeHidden) {
                    fabTimelineShare.show()
                }
            }

            else -> {
                if (fabTimelineShare.isOrWillBeShown) {
                    fabTimelineShare.hide()
                }
                if (fabTimelineUpload.isOrWillBeShown) {
                    fabTimelineUpload.hide()
                }
            }
        }
    }

    override fun isAllinOne(): Boolean = hostApi.isAllInOne()

    /**
     * displayPcl asks the view model for a PCL message. Each auto-upload state change redraws
     * adapter item 0, the first row, on the main thread. Errors are only logged.
     */
    override fun onStart() {
        super.onStart()

        timelineViewModel.displayPcl()

        backupStateDisposable = autoUploadUiState.observable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { adapterTimeline.notifyItemChanged(0) },
                Timber.Forest::e
            )

        reloadTimelineIfRestoredActivity()
    }

    /**
     * Example: coming back from another screen in the same orientation with items loaded reloads
     * the timeline. After a rotation the stored orientation differs, so nothing reloads. On a
     * first start the adapter is empty, so nothing reloads either.
     */
    private fun reloadTimelineIfRestoredActivity() {
        if (isResumedWithoutOrientationChange() && adapterTimeline.itemCount > 0) {
            timelineViewModel.reloadPhotoTimeline()
        }
    }

    /**
     * The FAB spotlight opens the upload bottom sheet, and the geo-search spotlight starts search.
     * Any other spotlight is ignored.
     */
    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        when (spotlight) {
            SpotlightManager.Spotlight.FAB -> showHideBottomSheetDialog(true)
            SpotlightManager.Spotlight.GEO_SEARCH -> timelineViewModel.startSearch()
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result code 5: the share dialog reported a failure
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == 5) {
            ColoredSnackbar.make(
                requireView(),
                getString(R.string.cloud_quick_share_failed),
                Snackbar.LENGTH_LONG
            ).show()
        } else if (requestCode == CODE_PICK_FILE) {
            // The result is forwarded to the add operation. A cached data type extra is copied as
            // it is. Otherwise the URIs resolved from the result intent go in as EXTRA_STREAM.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val intent = Intent(context, TargetOperationActivity::class.java)
                if (data.hasExtra("INTENT_EXTRA_CACHE_DATA_TYPE")) {
                    intent.putExtra(
                        "INTENT_EXTRA_CACHE_DATA_TYPE",
                        data.getSerializableExtra("INTENT_EXTRA_CACHE_DATA_TYPE")
                    )
                } else {
                    val uris = IntentResolver.getUris(data)
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris as ArrayList<out Parcelable?>)
                }
                intent.putExtra("operation", "add")
                startActivity(intent)
            }
        }
    }

    /**
     * Tracks opening, replays the empty-state animation if it is visible, and tracks a results
     * view for search timelines.
     */
    override fun onResume() {
        super.onResume()

        onTimelineOpened()
        emptyStateViewManager.animateIfVisible()

        if (timelineType == TimelineType.TIMELINE_SEARCH) {
            tracker.callTracker(TrackerSection.PI_TIMELINE_SEARCH_RESULTS_VIEW)
        }
    }

    /**
     * Only a regular timeline whose cloud tab is selected tracks the visit, sets the title and may
     * show a spotlight. onThisTabSelected also calls this when the user switches to this tab.
     */
    private fun onTimelineOpened() {
        if (timelineType == TimelineType.TIMELINE_REGULAR && HostHelper.isCloudTabSelected(hostActivityApi)) {
            tracker.callTracker(TrackerSection.PI_PHOTO_TIMELINE)
            updateTitle()
            timelineViewModel.maybeShowTimelineSpotlight()
        }
    }

    /**
     * If geo search is supported, the search screen opens. Otherwise the results screen opens
     * directly, titled with the photos label.
     */
    private fun startSearch(supportsGeoSearch: Boolean) {
        tracker.callTracker(TrackerSection.TIMELINE_SEARCH_OPENED)

        if (supportsGeoSearch) {
            TimelineSearchActivity.startActivity(requireContext())
        } else {
            TimelineSearchResultsActivity.startActivity(
                requireContext(),
                title = getString(R.string.cloud_drawer_menu_photos)
            )
        }
    }

    /**
     * The click is tracked even with no selection. With one selected resource, the share request
     * goes through the view model, and the action mode closes.
     */
    @SuppressWarnings("MagicNumber")
    private fun quickShare() {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
        selectionTracker.selectedResource?.let {
            timelineViewModel.startShareDialog(it)
            timelineActionMode.finishActionMode()
        }
    }

    /**
     * true shows the timeline bottom sheet. false removes the sheet found by its tag. If none is
     * showing, nothing happens.
     */
    private fun showHideBottomSheetDialog(shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            ActionBottomSheetDialogFragment.newInstance(ActionBottomSheetMode.TIMELINE)
                .show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
        } else {
            val fragment = childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
            fragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
    }
    /**
     * Opens the system picker for several photos and videos. The result goes to
     * pickMultiplePhotoAndVideoRequest.
     */
    private fun startMediaChooserIntentForUpload() {
        tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_DOCUMENT)
        pickMultiplePhotoAndVideoRequest.launch(PickVisualMediaRequest())
    }
    private fun editShare() {
        tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        selectionTracker.selectedResource?.let { ShareDetailActivity.startShareDetailActivity(activity, it.toResource()) }
    }

    /**
     * Clearing both flags lets the next visible period track scrolling again.
     */
    override fun onPause() {
        // remember the orientation to detect a configuration change when the fragment comes back
        lastKnownOrientation = resources.configuration.orientation
        fastScrollPixelTracked = false
        scrollPixelTracked = false

        super.onPause()
    }

    /**
     * Selection and scroll position are saved only while a view exists, because both read it.
     * Orientation, monitoring data and search params do not need the view and are always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (this.view != null) {
            selectionTracker.onSaveInstanceState(outState)
            outState.putParcelable(KEY_SCROLL_POSITION, getScrollPosition())
        }
        outState.putInt(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
        outState.putParcelable(TIMELINE_MONITORING_RAW_DATA, timelineMonitoringRawData)
        timelineSearchParams?.let {
            outState.putParcelable(KEY_TIMELINE_SEARCH_PARAMS, it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The spotlight is dismissed allowing state loss, since state may already be saved at this
     * point. Then the backup subscription from onStart is disposed.
     */
    override fun onStop() {
        dismissSpotlightIfAny()
        backupStateDisposable.dispose()
        super.onStop()
    }

    /**
     * Detaching the adapter lets the RecyclerView release its view holders, and the Glide memory
     * cache is cleared with the view.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null

        Glide.get(requireContext()).clearMemory()

        super.onDestroyView()
    }

    /**
     * Monitoring data is reported only for the regular timeline. OkHttpGlideModule.clear runs for
     * both kinds.
     */
    override fun onDestroy() {
        if (timelineType == TimelineType.TIMELINE_REGULAR) {
            timelineMonitoring.trackTimeline(timelineMonitoringRawData)
        }

        OkHttpGlideModule.clear()
        super.onDestroy()
    }
    /**
     * Import opens the media picker, and take-photo starts the camera flow. The sheet is removed
     * after any entry, including unknown ids.
     */
    override fun onClickBottomSheet(viewId: Int) {
        when (viewId) {
            R.id.menu_import_photo -> {
                startMediaChooserIntentForUpload()
            }

            R.id.menu_take_photo -> {
                photoIntentLauncher.startPhotoFlow(this)
            }
        }
        showHideBottomSheetDialog(false)
    }

    /**
     * The lookup uses the same tag under which the spotlightShow observer shows the overlay.
     */
    private fun dismissSpotlightIfAny() {
        val spotlight = childFragmentManager.findFragmentByTag("SpotlightOverlay")
        if (spotlight is SpotlightOverlay) {
            spotlight.dismissAllowingStateLoss()
        }
    }

    override fun getNavigationTag(): String = TAG
}
