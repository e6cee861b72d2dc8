/*
 * Shows the contents of one external share named by a URI argument and lets the user browse,
 * select, download, upload, rename, create folders and move items to trash. An activity-scoped
 * ExternalShareViewModel owns the data. This fragment observes its LiveData and turns each share
 * state into list content, an empty screen, a PIN dialog or a progress dialog, and sends user
 * actions back to the view model. The list sits in a bottom sheet over a collapsible share-details
 * header driven by ExternalShareHeaderCoordinator, with pull-to-refresh offered only while the
 * sheet is collapsed. onCreate reads the arguments and builds the adapter, and then onViewCreated
 * wires views, preloaders, selection, action mode and header in a fixed order, because later steps
 * use objects that earlier steps create.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.roundToInt
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResources
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResourcesCount
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResource

/**
 * Implements the PIN, sort-order, bottom-sheet entry and malware-action callbacks so that child
 * dialogs report back here. Most of these callbacks forward to the view model or finish the host
 * activity.
 */
internal class ExternalShareFragment : Fragment(), SharePinDialogFragment.Callback,
    SortOrderDialog.SortOrderChangedListener, ActionBottomSheetDialogFragment.OnEntryClickListener,
    MalwareActionClickListener {
    /**
     * Resolved from the theme in onViewCreated and 0 before that. hideRoundedCorners paints the
     * details header with surfaceColor when the sheet is expanded and with backgroundColor in
     * every other state.
     */
    private var backgroundColor: Int = 0
    private var surfaceColor: Int = 0
    private lateinit var fragmentRoot: View
    private lateinit var fab: FloatingActionButton
    private lateinit var containerShareDetails: View
    private lateinit var containerShareContent: View
    private lateinit var containerBottomSheet: View
    private lateinit var swipeRefreshView: SwipeRefreshLayout
    private lateinit var emptyStateViewManager: EmptyStateViewManager

    private lateinit var buttonShareGotoAllShares: Button

    private lateinit var textViewShareInfo: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * There is one preloader per view mode. setupRecyclerView attaches only the one that matches
     * the current mode as a scroll listener, so thumbnails are preloaded at the size that mode
     * displays.
     */
    private lateinit var gridRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    private lateinit var listRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    /**
     * Both are built in onCreate and differ only in placeholder and thumbnail size;
     * thumbnailRequestBuilderProvider hands the adapter the one for the current mode.
     */
    private lateinit var gridThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var listThumbRequestBuilderProvider: ListGlideRequestBuilderProvider

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var transferHelper: TransferHelper

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var androidPermissions: AndroidPermissions

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    @Inject
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    internal lateinit var externalShareViewModelFactory: ExternalShareViewModelFactory

    /**
     * Created in onCreate, before the view exists, because initRecyclerViewPreloaders uses it as
     * the preload model provider and the selection tracker keys its items.
     */
    private lateinit var adapter: ResourceAdapter
    private lateinit var selectionTracker: ExplorerSelectionTracker
    private lateinit var selectionSwipeRefreshCoordinator: SelectionSwipeRefreshCoordinator<Resource>
    private lateinit var connectionChecker: InternetConnectionChecker
    private lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    private lateinit var listLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Obtained by casting the sheet's behavior in setupPullDownInfo. The layout must declare a
     * LockableBottomSheetBehavior on container_bottomsheet, otherwise the cast throws.
     */
    private lateinit var listContainerBehavior: LockableBottomSheetBehavior<View>
    private lateinit var externalShareHeaderCoordinator: ExternalShareHeaderCoordinator
    private lateinit var filesActionMode: FilesActionMode<Resource>

    private lateinit var viewModel: ExternalShareViewModel
    private lateinit var accountId: AccountId

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches CREATED. The document picker returns an empty list on cancel,
     * and that list is still passed to uploadResources.
     */
    private val requestOpenDocument: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            viewModel.uploadResources(uris)
        }

    /**
     * Result of the single write-permission request launched from requestWritePermission or from
     * the retry snackbar.
     */
    private val requestExternalStorageWritePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Once granted, it does the same as downloadSelectedFiles does when the permission is
            // already held: it downloads the current selection and closes the action mode.
            viewModel.downloadResources(selectionTracker.selectedResources)
            filesActionMode.finishActionMode()
        } else {
            // view?.apply skips all feedback if the result arrives after the view is destroyed.
            // Rationale true means the user may still be asked, so a retry snackbar is offered;
            // otherwise only an explanatory message is shown.
            view?.apply {
                if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                    showWritePermissionRequestSnackbar()
                } else {
                    cloudSnackbar.show(
                        fragmentRoot,
                        R.string.cloud_download_manager_write_permission
                    )
                }
            }
        }
    }

    /**
     * Handles the read-permission request that guards file upload. All requested permissions must
     * be granted before the picker opens.
     */
    private val requestExternalStorageReadPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        // collect the denied permissions
        val deniedPermissions = map.filter { !it.value }
        if (deniedPermissions.isNotEmpty()) {
            // handle access denied
            view?.apply {
                // If any permission can still show a rationale, the user gets a retry snackbar.
                // Otherwise further requests would not show a dialog, so the user is sent toward
                // the app settings instead.
                if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                        requireActivity(),
                        AndroidPermissions.readPermissions
                    )
                ) {
                    showReadPermissionRequestSnackbar()
                } else {
                    // The snackbar is persistent so it stays until the user acts, and its action
                    // opens this app's system settings page.
                    cloudSnackbar.show(
                        SnackbarModel.Builder()
                            .view(fragmentRoot)
                            .text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                            .persistent(true)
                            .actionLabel(R.string.cloud_permission_application_settings)
                            .onClickListener {
                                AndroidPermissions.openAppSettings(it.context)
                            }
                            .build()
                    )
                }
            }
        } else {
            // Every permission was granted, so the picker opens at once with the generic MIME
            // type, which allows any file.
            requestOpenDocument.launch(arrayOf(MIME_TYPE_GENERIC))
        }
    }

    /**
     * Active only while share info is enabled (see showShareInfo). It reports header visibility to
     * the view model and limits pull-to-refresh to the collapsed sheet.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Collapsed means the list sheet is down and the share-details header is
                    // visible, so true is reported. Expanded reports false. Intermediate states
                    // such as dragging or settling change nothing in the view model.
                    viewModel.onShareHeaderStateChanged(true)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    viewModel.onShareHeaderStateChanged(false)
                }

                else -> {
                    Timber.v("do nothing")
                }
            }
            // Refresh is allowed only in STATE_COLLAPSED, so a swipe-down gesture on an expanded
            // or moving sheet drags the sheet and does not trigger a reload.
            externalShareHeaderCoordinator.enablePullToRefresh(newState == BottomSheetBehavior.STATE_COLLAPSED)

            hideRoundedCorners(newState = newState)
        }

        // Offset 0 is the collapsed position, so any partial slide immediately disables refresh
        // until the sheet is fully back down.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            externalShareHeaderCoordinator.enablePullToRefresh(slideOffset == 0f)
        }
    }

    /**
     * Swapped in instead of bottomSheetCallback when share info is disabled. It keeps the header
     * colour in sync but neither reports header state nor touches pull-to-refresh.
     */
    private val emptyBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            hideRoundedCorners(newState = newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // nothing to do
        }
    }

    /**
     * A single instance is shared by both holder creators, so list and grid rows report clicks
     * through the same selection and open logic.
     */
    private val onItemClickListener: OnItemClickListener = OnItemClickListener()

    /**
     * Supplies list-mode rows. The adapter calls createHolder with the layout from getLayoutId
     * when it inflates a row.
     */
    private val listHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceViewHolder(
                view, glideRequestBuilderProvider, onItemClickListener,
                FileOpenScreen.EXTERNAL_SHARES
            )
        }

        override fun getLayoutId(): Int {
            return R.layout.cloud_row_base_file_list
        }
    }

    /**
     * Grid-mode counterpart of listHolderCreator, using the grid item layout and
     * ResourceGridViewHolder.
     */
    private val gridHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceGridViewHolder(
                view, glideRequestBuilderProvider, onItemClickListener,
                FileOpenScreen.EXTERNAL_SHARES
            )
        }

        override fun getLayoutId(): Int {
            return R.layout.cloud_file_grid_item
        }
    }

    /**
     * Everything here runs before a view exists: dependencies, arguments, the view model and the
     * adapter. onViewCreated relies on all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, since the view-model factory, device indicator and photo
        // launcher used below are injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        setHasOptionsMenu(true)
        // Clears the activity title; the real title arrives later through titleLiveData and
        // updateTitle.
        requireActivity().setTitle("")
        // The account id is a required argument. The !! throws if newInstance was bypassed. The
        // typed getParcelable overload exists only from API 33, so older versions use the
        // deprecated one.
        accountId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(KEY_ACCOUNT_ID, AccountId::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(KEY_ACCOUNT_ID)!!
        }
        // Scoped to the activity, not the fragment, so the same view model and its share state
        // survive this fragment being recreated within the same activity.
        viewModel = ViewModelProvider(requireActivity(), externalShareViewModelFactory).get(
            ExternalShareViewModel::class.java
        )
        // Must run after viewModel is assigned, because it writes the saved view mode into it.
        setFileViewModeListFromState(savedInstanceState)
        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)
        // A missing share URI throws NullPointerException right away, so the fragment fails at
        // creation and not later during loading.
        val shareDataUri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_SHARE_DATA, Uri::class.java)
                    ?: throw NullPointerException()
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(KEY_SHARE_DATA)
                    ?: throw NullPointerException()
            }

        // Passes the first two path segments of the share URI. For a path /abc/xyz these are "abc"
        // and "xyz"; a URI with fewer than two segments makes pathSegments throw
        // IndexOutOfBoundsException.
        viewModel.initialize(
            savedInstanceState,
            shareDataUri.pathSegments[0],
            shareDataUri.pathSegments[1],
            accountId,
            requireArguments().getBoolean(KEY_ALLOW_GOTO_ALL_SHARES)
        )
        initThumbnailRequestBuilders()
        // The selection checker reads selectionTracker lazily. That field is assigned only in
        // onViewCreated, so the adapter must not query selection before the view is set up.
        this.adapter = ResourceAdapter(
            requireActivity(),
            object : SelectionChecker<Resource> {
                override fun isSelected(item: Resource): Boolean {
                    return selectionTracker.isSelected(item)
                }

                override fun isInSelectionMode(): Boolean {
                    return selectionTracker.hasSelection()
                }
            }
        )
        // Photos taken through the photo flow come back as one URI and are uploaded through the
        // same path as picked documents.
        photoIntentLauncher.setupLauncher(fragment = this) { uri ->
            viewModel.uploadResources(listOf(uri))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_external_share_options, menu)
    }

    /**
     * Runs again each time invalidateOptionsMenu is called, which happens on view-mode toggles,
     * changes to writable access and error states.
     */
    override fun onPrepareOptionsMenu(menuToUse: Menu) {
        super.onPrepareOptionsMenu(menuToUse)

        // For an expired or missing share there is nothing to sort or switch, so the whole menu is
        // removed.
        if (viewModel.shareContentStateLiveData.value is ShareContentState.ERROR.EXPIRED_SHARE ||
            viewModel.shareContentStateLiveData.value is ShareContentState.ERROR.NOT_FOUND
        ) {
            menuToUse.clear()
            return
        }

        val switchViewItem = menuToUse.findItem(R.id.menu_switch_view)
        val item = menuToUse.findItem(R.id.menu_sort_order)

        item.setIcon(R.drawable.cloud_ic_sort_actionbar)

        // Builds a title such as "Sorted by Name" by mapping the view model's current sort order
        // to its SortItemModel label.
        item.title = getString(
            R.string.cloud_sorted_by,
            getString(SortItemModel.fromSortOrder(viewModel.currentSortOrder).title)
        )

        updateOptionsMenuFileViewMode(switchViewItem)
    }

    /**
     * Null when the fragment is detached or the activity has no support action bar; callers use ?.
     * so title and icon updates are then skipped.
     */
    private val actionBar: ActionBar?
        get() = (activity as AppCompatActivity?)?.supportActionBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cloud_external_share_fragment, container, false)
    }

    /**
     * The order matters. bindView must come first because every later step uses its views.
     * Preloaders come before setupRecyclerView, which attaches them. The selection tracker comes
     * before the action mode and swipe coordinator, which take it. setupPullDownInfo comes last
     * because it needs that coordinator.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        surfaceColor = view.resolveColorAttribute(R.attr.colorSurface)
        backgroundColor = view.resolveColorAttribute(R.attr.backgroundColor)
        connectionChecker = InternetConnectionChecker(fragmentRoot)
        initRecyclerViewPreloaders()
        setupRecyclerView()
        setupSelectionTracker(savedInstanceState)
        // Observers are registered before the header coordinator exists, but LiveData delivers
        // values only once viewLifecycleOwner is STARTED, which is after onViewCreated has
        // finished creating it.
        observeViewModelState()
        setupOnBackPressedListener()
        setupActionMode()
        setupFabClickListener()
        setupSwipeToRefresh()
        setupSelectionSwipeRefreshCoordinator()
        setupPullDownInfo()
    }

    private fun setupPullDownInfo() {
        listContainerBehavior = BottomSheetBehavior.from(this.containerBottomSheet) as LockableBottomSheetBehavior<View>
        externalShareHeaderCoordinator = ExternalShareHeaderCoordinator(
            swipeRefreshView,
            listContainerBehavior,
            selectionSwipeRefreshCoordinator,
            containerShareDetails
        )
        // The header stays disabled and collapsed until shareInfoLiveData reports an enabled
        // share; initPeekHeight then sizes the sheet from the root layout.
        externalShareHeaderCoordinator.setHeaderEnabled(enabled = false, headerExpanded = false)
        externalShareHeaderCoordinator.initPeekHeight(fragmentRoot)
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_EXTERNAL_SHARE)
    }

    override fun onPause() {
        super.onPause()
        // Saves the current scroll position into the activity-scoped view model;
        // restoreScrollPosition applies it the next time a non-empty list loads.
        viewModel.storeCurrentScrollPosition(getScrollPosition())
    }

    /**
     * The view model writes its own state first, then the view mode and the selection are saved
     * under their keys, all before super so the bundle is complete when the base class persists
     * it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)

        outState.putBoolean(KEY_FILE_VIEW_IS_LIST, isFileViewModeList)

        selectionTracker.onSaveInstanceState(outState)

        super.onSaveInstanceState(outState)
    }

    /**
     * The menu item offers the other mode. While in list mode it shows the grid icon and "grid
     * view" title, and in grid mode the opposite.
     */
    private fun updateOptionsMenuFileViewMode(switchViewItem: MenuItem) {
        val iconRes = R.drawable.cloud_ic_view_list_actionbar
        val moduleRes = R.drawable.cloud_ic_view_module_actionbar
        if (isFileViewModeList) {
            switchViewItem.setIcon(moduleRes)
            switchViewItem.setTitle(R.string.cloud_menu_grid_view)
        } else {
            switchViewItem.setIcon(iconRes)
            switchViewItem.setTitle(R.string.cloud_menu_list_view)
        }
    }

    /**
     * A saved value wins over the view model's own value only when the bundle actually contains
     * the key, so a first launch keeps the view model default.
     */
    private fun setFileViewModeListFromState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_FILE_VIEW_IS_LIST)) {
            viewModel.isFileViewModeList =
                savedInstanceState.getBoolean(KEY_FILE_VIEW_IS_LIST, viewModel.isFileViewModeList)
        }
    }

    /**
     * Called on setup and on every toggle. It rebuilds the layout managers and swaps thumbnail
     * provider, holder creator and preloader to match the current mode.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = buildLayoutManager()

        adapter.setThumbnailRequestBuilderProvider(thumbnailRequestBuilderProvider)
        adapter.setViewHolderCreator(viewHolderCreator)
        recyclerView.adapter = adapter

        // Lets up to 100 scrapped views of view type 0 be kept for reuse, which reduces
        // re-inflation when a grid shows many rows at once.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 100)

        // Clears previous scroll listeners so that after a toggle only the preloader for the new
        // mode stays attached.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(
            if (isFileViewModeList) listRecyclerViewPreloader else gridRecyclerViewPreloader
        )
    }

    /**
     * The mode is flipped first, so the position is read from the old manager. Example: in grid
     * mode with item 12 first visible, toggling makes the mode list, firstPos is read from
     * gridLayoutManager as 12, and the new list layout scrolls to 12.
     */
    private fun toggleFileViewMode() {
        viewModel.isFileViewModeList = !viewModel.isFileViewModeList
        val firstPos = if (isFileViewModeList) {
            gridLayoutManager.findFirstVisibleItemPosition()
        } else {
            listLayoutManager.findFirstVisibleItemPosition()
        }
        setupRecyclerView()
        // setupRecyclerView has just assigned a layout manager, so it is non-null here.
        recyclerView.layoutManager!!.scrollToPosition(firstPos)
        requireActivity().invalidateOptionsMenu()
    }

    private val isFileViewModeList: Boolean
        get() = viewModel.isFileViewModeList

    /**
     * Home is consumed without action; back navigation goes through the OnBackPressedCallback
     * instead. The sort item opens its dialog and then still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> return true
            R.id.menu_switch_view -> {
                toggleFileViewMode()
                return true
            }
            R.id.menu_sort_order -> showSortOrderDialog()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * android.R.id.list is the RecyclerView. EmptyStateViewManager finds its own views inside the
     * same root.
     */
    private fun bindView(view: View) {
        recyclerView = view.findViewById<View>(android.R.id.list) as RecyclerView
        fragmentRoot = view.findViewById(R.id.container_layout)
        containerShareDetails = view.findViewById(R.id.container_share_details)
        containerShareContent = view.findViewById(R.id.container_share_content)
        containerBottomSheet = view.findViewById(R.id.container_bottomsheet)
        textViewShareInfo = view.findViewById(R.id.textview_share_info)
        buttonShareGotoAllShares = view.findViewById(R.id.button_share_goto_shares)
        fab = view.findViewById(R.id.fab)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        emptyStateViewManager = EmptyStateViewManager(view)
    }

    /**
     * Both builders share the grid corner radius and device-class flag; the list one uses the
     * smaller list thumbnail size and the timeline placeholder shape.
     */
    private fun initThumbnailRequestBuilders() {
        val radius = R.dimen.cloud_listitem_grid_radius
        gridThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            placeholderResId = R.drawable.cloud_shape_list_gray_background,
            thumbSizeRes = getImageSize(false),
            roundedCornerRadiusRes = radius,
            isHighEndDevice = devicePerformanceIndicator.isHighPerformingDevice,
            fragment = this
        )

        listThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            placeholderResId = R.drawable.cloud_shape_timeline_gray_background,
            thumbSizeRes = getImageSize(true),
            roundedCornerRadiusRes = radius,
            isHighEndDevice = devicePerformanceIndicator.isHighPerformingDevice,
            fragment = this
        )
    }

    /**
     * High-performing devices preload more items ahead of the scroll: 40 in list and 20 in grid,
     * against 10 and 6 on other devices.
     */
    private fun initRecyclerViewPreloaders() {
        val listMaximumPreload = if (devicePerformanceIndicator.isHighPerformingDevice) {
            LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
        } else {
            LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        }

        val gridMaximumPreload = if (devicePerformanceIndicator.isHighPerformingDevice) {
            GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
        } else {
            GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        }

        // Preload requests use a fixed square size taken from the dimension resource and rounded
        // to whole pixels; for example 48.6 px becomes 49 for both width and height.
        val listMaxPreload = FixedPreloadSizeProvider<Resource>(
            resources.getDimension(getImageSize(true)).roundToInt(),
            resources.getDimension(getImageSize(true)).roundToInt()
        )

        val gridMaxPreload = FixedPreloadSizeProvider<Resource>(
            resources.getDimension(getImageSize(false)).roundToInt(),
            resources.getDimension(getImageSize(false)).roundToInt()
        )

        // Both preloaders use the adapter as preload model provider, so they preload the same
        // items and differ only in target size and preload count.
        listRecyclerViewPreloader = RecyclerViewPreloader(
            /* glideRequests = */
            Glide.with(this),
            /* preloadModelProvider = */
            adapter,
            /* sizeProvider = */
            listMaxPreload,
            /* maxPreload = */
            listMaximumPreload
        )

        gridRecyclerViewPreloader = RecyclerViewPreloader(
            /* glideRequests = */
            Glide.with(this),
            /* preloadModelProvider = */
            adapter,
            /* sizeProvider = */
            gridMaxPreload,
            /* maxPreload = */
            gridMaximumPreload
        )
    }

    /**
     * Both managers are rebuilt on each call even though only one is returned, so
     * toggleFileViewMode can read the first visible position from the manager of the previous
     * mode.
     */
    private fun buildLayoutManager(): LinearLayoutManager {
        listLayoutManager = LinearLayoutManager(activity)
        gridLayoutManager = GridLayoutManager(
            activity,
            resources.getInteger(R.integer.cloud_grid_span)
        )

        return if (isFileViewModeList) listLayoutManager else gridLayoutManager
    }

    private val thumbnailRequestBuilderProvider: ListGlideRequestBuilderProvider
        get() = if (isFileViewModeList) listThumbRequestBuilderProvider else gridThumbRequestBuilderProvider
    private val viewHolderCreator: ViewHolderCreator<*>
        get() = if (isFileViewModeList) listHolderCreator else gridHolderCreator

    /**
     * Setting a solid colour on the details container replaces its background drawable; only the
     * expanded state uses the surface colour.
     */
    private fun hideRoundedCorners(@BottomSheetBehavior.State newState: Int) {
        containerShareDetails.setBackgroundColor(
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> surfaceColor
                else -> backgroundColor
            }
        )
    }

    /**
     * The keyboard is hidden first so that the snackbar is not covered by it. A null or
     * unrecognised error only writes a log entry.
     */
    private fun showRenameError(resourceNameError: ResourceNameError?) {
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(
                requireView(),
                R.string.cloud_error_empty_name_not_allowed
            )
            ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(
                requireView(),
                R.string.cloud_name_not_valid
            )
            ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(
                requireView(),
                R.string.cloud_name_too_long
            )
            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    private fun updateFabVisibility(showFab: Boolean) {
        if (showFab) {
            fab.show()
        } else {
            fab.hide()
        }
    }

    /**
     * Each stream is bound to viewLifecycleOwner, so observers are removed when the view is
     * destroyed and added again when a new view is created.
     */
    private fun observeViewModelState() =
        viewModel.run {
            shareContentStateLiveData.observe(viewLifecycleOwner) {
                handleShareContentState(it)
            }
            titleLiveData.observe(viewLifecycleOwner) { title -> updateTitle(title) }
            errorLiveData.observe(viewLifecycleOwner) {
                // On any error the refresh spinner and any pending progress dialog are stopped, so
                // the screen does not stay in a loading look while exceptionHelper shows the
                // problem.
                swipeRefreshView.isRefreshing = false
                exceptionHelper.handleException(
                    activity as Activity, requireView(), it,
                    childFragmentManager
                )
                delayedProgressDialogStarter.cancel()
            }
            // Writable access controls both the upload FAB and the action-mode menu. The menu is
            // invalidated so that onPrepareOptionsMenu runs again.
            writableActionsVisibilityLiveData.observe(viewLifecycleOwner) { showWritableActions ->
                updateFabVisibility(showWritableActions)
                requireActivity().invalidateOptionsMenu()
            }
            // LIMIT_REACHED gets its own message. Every other connect error type shares the
            // generic failed-to-connect message.
            connectShareErrorLiveData.observe(viewLifecycleOwner) { type ->
                if (type == ConnectingShareErrorType.LIMIT_REACHED) {
                    cloudSnackbar.show(requireView(), R.string.cloud_external_share_limit_reached)
                } else {
                    cloudSnackbar.show(requireView(), R.string.cloud_external_share_failed_to_connect)
                }
            }
            resourceNameErrorLiveData.observe(viewLifecycleOwner) { resourceNameError ->
                showRenameError(resourceNameError)
            }
            shareInfoLiveData.observe(viewLifecycleOwner) { shareInfo -> showShareInfo(shareInfo) }
            // A null event is ignored. Confirmed or canceled results of the trash dialog are
            // applied to the current selection.
            moveToTrashConfirmationDialogLiveData.observe(viewLifecycleOwner) {
                it?.let { event -> handleMoveToTrashConfirmation(event) }
            }
            gotoAllSharesVisibilityLiveData.observe(viewLifecycleOwner) { showGotoAllShares ->
                handleGotoAllSharesVisibility(showGotoAllShares)
            }
            // Nothing is opened when contentIfNotHandled is null. The thumbnail size passed to the
            // opener matches the current view mode.
            openResourceLiveData.observe(viewLifecycleOwner) { event ->
                event?.contentIfNotHandled?.let {
                    resourceOpener.handle(
                        it,
                        requireActivity(),
                        resources.getDimensionPixelSize(getImageSize(isFileViewModeList)),
                        MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                        childFragmentManager,
                        requireView()
                    )
                }
            }
        }

    /**
     * Besides showing or hiding the button, this installs or removes the touch listener that makes
     * the button react inside containerShareContent.
     */
    private fun handleGotoAllSharesVisibility(showGotoAllShares: Boolean) {
        buttonShareGotoAllShares.visibility = if (showGotoAllShares) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setupGotoAllSharesClickListener(showGotoAllShares)
    }

    @SuppressLint("SetTextI18n")
    private fun showShareInfo(shareInfo: ShareInfo) {
        if (shareInfo.isEnabled) {
            val expirationInfo = shareLabelsProvider.getExternalShareExpirationDateText(shareInfo.expirationMillis)
            val permissionText = shareLabelsProvider.getExternalSharePermissionText(shareInfo.writeable)

            // Joins the two labels with a single space, for example expiry text "Expires in 3
            // days" and permission text "Read only" give "Expires in 3 days Read only".
            this.textViewShareInfo.text = "$expirationInfo $permissionText"
            // The new text can change the header's height, so the peek height is recalculated
            // after the next layout. The listener removes itself so this happens once per text
            // update.
            this.textViewShareInfo.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        externalShareHeaderCoordinator.setCorrectPeekHeight()
                    }
                }
            )

            // Removing before adding keeps exactly one instance of each callback registered, even
            // when share info is emitted several times.
            listContainerBehavior.removeBottomSheetCallback(emptyBottomSheetCallback)
            listContainerBehavior.addBottomSheetCallback(bottomSheetCallback)
            externalShareHeaderCoordinator.setHeaderEnabled(true, shareInfo.isExpanded)
        } else {
            listContainerBehavior.removeBottomSheetCallback(bottomSheetCallback)
            listContainerBehavior.addBottomSheetCallback(emptyBottomSheetCallback)
            externalShareHeaderCoordinator.setHeaderEnabled(false, false)
        }
    }

    /**
     * The close or up icon is updated together with the title, since a title change accompanies
     * navigation between the share root and subfolders.
     */
    private fun updateTitle(title: String) {
        actionBar?.title = title
        updateNavigationBackButton()
    }

    /**
     * Only LOADED and the three error states change the content area. Every state, including null,
     * still updates the refresh spinner, the PIN dialog and the progress dialog below.
     */
    private fun handleShareContentState(shareContentState: ShareContentState?) {
        Timber.d("Received new state: $shareContentState")

        // Defaults to false while the view model has not yet published the flag.
        val showGotoAllShares = viewModel.gotoAllSharesVisibilityLiveData.value as Boolean? ?: false
        @DrawableRes
        val lottieFolderRes: Int
        @StringRes
        var title = -1
        @StringRes
        var subtitle = -1

        // Each error state first invalidates the menu so that onPrepareOptionsMenu can clear it
        // for expired or missing shares, then shows its own empty-state text and animation.
        when (shareContentState) {
            is ShareContentState.LOADED -> {
                onShareLoaded(shareContentState)
            }

            is ShareContentState.ERROR.EXPIRED_SHARE -> {
                requireActivity().invalidateOptionsMenu()
                title = R.string.cloud_empty_state_share_expired_title
                subtitle = R.string.cloud_empty_state_share_expired_subtitle
                lottieFolderRes = R.raw.cloud_empty_state_expired_share
                showEmptyScreen(title, subtitle, lottieFolderRes, showGotoAllShares)
            }

            is ShareContentState.ERROR.NOT_FOUND -> {
                requireActivity().invalidateOptionsMenu()
                title = R.string.cloud_empty_state_share_not_found_title
                subtitle = R.string.cloud_empty_state_share_not_found_subtitle
                lottieFolderRes = R.raw.cloud_empty_state_warning
                showEmptyScreen(title, subtitle, lottieFolderRes, showGotoAllShares)
            }
            is ShareContentState.ERROR.NOT_FOUND_CONNECTED -> {
                requireActivity().invalidateOptionsMenu()
                title = R.string.cloud_empty_state_share_not_found_title
                subtitle = R.string.cloud_empty_state_share_not_found_and_will_be_removed_subtitle
                lottieFolderRes = R.raw.cloud_empty_state_no_search_result
                showEmptyScreen(title, subtitle, lottieFolderRes, showGotoAllShares)
            }
            else -> {
                // do nothing
            }
        }
        // The spinner is on only for LOADING; any other state, including errors and PIN prompts,
        // turns it off.
        swipeRefreshView.isRefreshing = shareContentState is ShareContentState.LOADING

        handlePin(shareContentState)

        handleProgressDialog(shareContentState)
    }

    /**
     * The tag is the same one showPinDialog uses, so at most one PIN dialog is looked up and
     * reused.
     */
    private fun getPinDialogFragment(): SharePinDialogFragment? {
        return childFragmentManager.findFragmentByTag("SharePinDialogFragment") as SharePinDialogFragment?
    }

    /**
     * REQUIRE_PIN opens a dialog only when none is shown. WRONG_PIN updates an open dialog or
     * opens one in wrong-PIN mode. LOADING leaves the dialog alone so it survives the verification
     * request, and any other state dismisses it.
     */
    private fun handlePin(shareContentState: ShareContentState?) {
        val pinDialog = getPinDialogFragment()
        when (shareContentState) {
            is ShareContentState.REQUIRE_PIN -> {
                if (null == pinDialog) {
                    showPinDialog(SharePinDialogFragment.Mode.PIN.value)
                }
            }

            is ShareContentState.WRONG_PIN -> {
                if (null != pinDialog) {
                    pinDialog.setWrongPinUI()
                } else {
                    showPinDialog(SharePinDialogFragment.Mode.WRONG_PIN.value)
                }
            }

            is ShareContentState.LOADING -> {
                // do not close the PIN dialog during reload
            }

            else -> pinDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Only the first load of a share shows the delayed progress dialog. Refreshes and every other
     * state cancel it, including one that is still pending.
     */
    private fun handleProgressDialog(shareContentState: ShareContentState?) {
        if (shareContentState is ShareContentState.LOADING && shareContentState.initial) {
            delayedProgressDialogStarter.showDelayed(resources)
        } else {
            delayedProgressDialogStarter.cancel()
        }
    }

    private fun showPinDialog(mode: Int) {
        val sharePinDialogFragment = SharePinDialogFragment.newInstance(mode)
        sharePinDialogFragment.show(childFragmentManager, "SharePinDialogFragment")
    }

    /**
     * An empty share shows the empty-folder animation with no subtitle and no all-shares action,
     * whatever the visibility flag says.
     */
    private fun onShareLoaded(shareContentState: ShareContentState.LOADED) {
        Timber.d("Received new list: " + shareContentState.resources.size)
        if (shareContentState.resources.isEmpty()) {
            showEmptyScreen(
                R.string.cloud_empty_state_share_empty_title,
                -1,
                R.raw.cloud_empty_state_folder,
                false
            )
        } else {
            adapter.setList(shareContentState.resources)
            showContentScreen()
            // Restores the position only after the new list has been handed to the adapter, so the
            // target index exists.
            restoreScrollPosition()
        }
    }

    /**
     * -1 as a string resource is passed on to EmptyStateViewManager unchanged, for example as the
     * subtitle of the empty-folder screen.
     */
    private fun showEmptyScreen(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @DrawableRes image: Int,
        showGotoAllShares: Boolean
    ) {
        if (showGotoAllShares) {
            emptyStateViewManager.showState(
                title,
                subtitle,
                emptyStateAnimation = EmptyStateAnimation.LottieAnimation(animationResource = image),
                actionTextRes = R.string.cloud_external_share_goto_all_shares
            ) {
                goToAllShares()
            }
        } else {
            emptyStateViewManager.showState(
                title,
                subtitle,
                emptyStateAnimation = EmptyStateAnimation.LottieAnimation(animationResource = image)
            )
        }
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty state is
        // drawn.
        recyclerView.visibility = View.INVISIBLE
    }

    private fun showContentScreen() {
        emptyStateViewManager.setVisible(false)
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so both view modes yield a position. Any
     * other manager yields null.
     */
    private fun getScrollPosition(): ScrollPosition? {
        return when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                val first: View? = recyclerView.getChildAt(0)
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                // The offset is the first child's top minus the list's top padding. For a row
                // scrolled partly off screen with top -30 and padding 16, the saved offset is -46.
                ScrollPosition(firstPos, if (first != null) first.top - recyclerView.paddingTop else 0)
            }

            else -> null
        }
    }

    /**
     * Nothing happens until the view model holds a saved position; the cast works in both modes
     * because of the LinearLayoutManager subclassing.
     */
    private fun restoreScrollPosition() {
        viewModel.currentScrollPosition?.let { scrollPosition: ScrollPosition ->
            (recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
        }
    }

    /**
     * Registered with viewLifecycleOwner so the callback goes away with the view. The view model
     * handles back first, and the activity finishes only when it returns false.
     */
    private fun setupOnBackPressedListener() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.backPressed()) {
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * At the share root the up icon becomes a close icon. Deeper levels pass null, which restores
     * the theme's default up arrow.
     */
    private fun updateNavigationBackButton() {
        if (viewModel.isRoot()) {
            actionBar?.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        } else {
            actionBar?.setHomeAsUpIndicator(null)
        }
    }

    /**
     * List mode uses the list thumbnail dimension and grid mode the grid dimension; the
     * preloaders, the thumbnail builders and the resource opener all go through this method.
     */
    @DimenRes
    private fun getImageSize(listMode: Boolean): Int {
        return if (listMode) R.dimen.cloud_file_thumb_size else R.dimen.cloud_file_grid_thumb_size
    }

    /**
     * The view model loads the share again with the entered PIN; the resulting state is shown
     * through handlePin.
     */
    override fun onPinEntered(pin: String) {
        viewModel.getShareDetails(pin = pin)
    }

    /**
     * Cancelling the PIN prompt leaves the screen entirely, because share content cannot be shown
     * without it.
     */
    override fun onCanceled() {
        requireActivity().finish()
    }

    /**
     * Opening an infected file goes through the normal resource-click path together with the
     * current scroll position.
     */
    override fun onOpenInfectedFile(resource: Resource) {
        viewModel.onResourceClick(resource, getScrollPosition())
    }

    /**
     * Removing an infected file is not offered for external shares; this callback throws
     * IllegalStateException if it is ever invoked.
     */
    override fun onRemoveInfectedFile(resource: Resource) {
        throw IllegalStateException("We aren't support removing from external shares")
    }

    /**
     * In selection mode a click toggles the item. Otherwise it opens the item and records the
     * scroll position so it can be restored on return.
     */
    private inner class OnItemClickListener : AbstractResourceViewHolder.OnItemClickListener {
        override fun onItemClicked(position: Int, resource: Resource, isSelectable: Boolean) {
            if (isSelectable) {
                selectionTracker.toggleSelection(resource)
            } else {
                viewModel.onResourceClick(resource, getScrollPosition(), false)
            }
        }
    }

    /**
     * Selection keys are resource ids stored as strings, which lets the selection be saved into
     * the instance-state bundle and restored below.
     */
    private fun setupSelectionTracker(savedInstanceState: Bundle?) {
        val tracker = SelectionTracker.Builder(
            ExternalShareFragment::class.java.simpleName,
            recyclerView,
            ExplorerItemKeyProvider(adapter),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        )
            .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<String>() {
                override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
                    // Selection is possible only once a LOADED state exists; the key is looked up
                    // by resourceId in that state's resource list.
                    val state = viewModel.shareContentStateLiveData.value as ShareContentState?
                    if (state is ShareContentState.LOADED) {
                        return isResourceSelectable(state.resources.find { res -> res.resourceId == key })
                    }
                    return false
                }

                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    // Negative positions, which the library uses when no item is at the touch
                    // point, are rejected before the adapter is indexed.
                    position >= 0 || return false
                    return isResourceSelectable(adapter.getItem(position))
                }

                private fun isResourceSelectable(resource: Resource?): Boolean {
                    // Files are always selectable. Folders are selectable only when writable
                    // actions are shown. The !! expects that flag to be published before the first
                    // selection attempt.
                    return resource != null && ((viewModel.writableActionsVisibilityLiveData.value as Boolean?)!! || !resource.isContainer)
                }

                override fun canSelectMultiple(): Boolean {
                    return true
                }
            })
            .build()
        // The restore happens after the wrapper is built, so saved selections are applied to the
        // tracker the adapter consults.
        selectionTracker = ExplorerSelectionTracker(tracker, adapter, recyclerView)
        savedInstanceState?.apply { selectionTracker.onRestoreInstanceState(savedInstanceState) }
    }

    /**
     * With the permission already held, the download starts at once. Otherwise the request flow
     * ends in requestExternalStorageWritePermission, which repeats these two steps when permission
     * is granted.
     */
    private fun downloadSelectedFiles() {
        if (androidPermissions.isWritePermissionGranted) {
            viewModel.downloadResources(selectionTracker.selectedResources)
            filesActionMode.finishActionMode()
        } else {
            requestWritePermission()
        }
    }

    /**
     * The dialog is shown from the parent fragment manager and reports a new order back through
     * onSortOrderChanged.
     */
    private fun showSortOrderDialog() {
        SortOrderDialog.createValueBackedSortOrderDialog(viewModel.currentSortOrder, this).apply {
            show(
                parentFragmentManager,
                SortOrderDialog::class.java.name
            )
        }
    }

    /**
     * When a rationale is due, the snackbar explains first and its action launches the request.
     * Otherwise the system dialog appears directly.
     */
    private fun requestWritePermission() {
        if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
            showWritePermissionRequestSnackbar()
        } else {
            requestExternalStorageWritePermission.launch(AndroidPermissions.writePermission)
        }
    }

    /**
     * Same pattern as requestWritePermission, checking rationale across the whole set of read
     * permissions.
     */
    private fun requestReadPermission() {
        if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                requireActivity(),
                AndroidPermissions.readPermissions
            )
        ) {
            showReadPermissionRequestSnackbar()
        } else {
            requestExternalStorageReadPermission.launch(AndroidPermissions.readPermissions)
        }
    }

    private fun showWritePermissionRequestSnackbar() {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener { requestExternalStorageWritePermission.launch(AndroidPermissions.writePermission) }
                .build()
        )
    }

    private fun showReadPermissionRequestSnackbar() {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_read_storage_permission_rational)
                .onClickListener {
                    requestExternalStorageReadPermission.launch(
                        AndroidPermissions.readPermissions
                    )
                }
                .build()
        )
    }

    /**
     * A pull gesture only asks the view model to reload. The spinner is turned off again by the
     * next non-LOADING state or an error.
     */
    private fun setupSwipeToRefresh() {
        swipeRefreshView.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * Created only after both the selection tracker and the swipe view exist; setupPullDownInfo
     * hands it to the header coordinator.
     */
    private fun setupSelectionSwipeRefreshCoordinator() {
        selectionSwipeRefreshCoordinator =
            SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, swipeRefreshView)
        selectionSwipeRefreshCoordinator.coordinate()
    }

    /**
     * When enabled, touches on the content container are checked against the all-shares button
     * bounds. When disabled, the listener is removed.
     */
    @SuppressLint("ClickableViewAccessibility") // There is a click listener attached, but we have to check the position first
    private fun setupGotoAllSharesClickListener(enabled: Boolean) {
        if (enabled) {
            containerShareContent.setOnTouchListener { view, motionEvent ->
                var handled = false
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The button's bounds are in its parent's coordinates, and they are
                        // compared with the touch point relative to containerShareContent.
                        val rect = Rect(
                            buttonShareGotoAllShares.left,
                            buttonShareGotoAllShares.top,
                            buttonShareGotoAllShares.right,
                            buttonShareGotoAllShares.bottom
                        )
                        // Only ACTION_DOWN is checked, so navigation happens on the initial press
                        // and not on release.
                        if (rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                            goToAllShares()
                            handled = true
                        }
                        // performClick runs on every down event, hit or miss, for accessibility.
                        view.performClick()
                    }
                }
                // Returning false for misses lets touches outside the button reach the views
                // underneath.
                handled
            }
        } else {
            containerShareContent.setOnTouchListener(null)
        }
    }

    /**
     * Builds the host's launcher intent with a tab-switch action and deep-navigation extras for
     * the shares list, then finishes this activity so back does not return to the share.
     */
    private fun goToAllShares() {
        val intent = ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent.apply {
            action = "SWITCH_TO_ONLINE_STORAGE_TAB"
            putExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET", "TARGET_SHARES_FRAGMENT")
            putExtra("SHARES_FRAGMENT_LAUNCH_PARAMS", SharesFragmentLaunchParams(true))
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun setupFabClickListener() {
        fab.apply {
            setOnClickListener {
                // The FAB opens the shares-mode action sheet; the chosen entry comes back through
                // onClickBottomSheet.
                ActionBottomSheetDialogFragment.newInstance(ActionBottomSheetMode.SHARES)
                    .show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
            }
        }
    }

    /**
     * After dispatching the chosen entry, the sheet fragment is removed explicitly. The !!
     * requires it to still be attached under its TAG.
     */
    override fun onClickBottomSheet(viewId: Int) {
        when (viewId) {
            R.id.menu_import_document -> {
                offerFileUpload()
            }

            R.id.menu_new_folder -> {
                offerFolderCreation()
            }

            R.id.menu_take_photo -> {
                photoIntentLauncher.startPhotoFlow(fragment = this@ExternalShareFragment)
            }
        }
        val fragment = childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
        childFragmentManager.beginTransaction().remove(fragment!!).commit()
    }

    /**
     * Upload is tracked before the permission check, so attempts are counted even when the user
     * then denies access.
     */
    private fun offerFileUpload() {
        tracker.callTracker(TrackerSection.SHARE_UPLOAD_NEW_MANUAL_DOCUMENT)
        if (androidPermissions.isReadPermissionGranted) {
            requestOpenDocument.launch(arrayOf(MIME_TYPE_GENERIC))
        } else {
            requestReadPermission()
        }
    }

    /**
     * The folder-name dialog reports through its event tag, CREATE_FOLDER_DIALOG_EVENT_BUS_TAG,
     * and not through a callback on this fragment.
     */
    private fun offerFolderCreation() {
        ResourceNameDialogFragment.newCreateFolderInstance(requireContext(), CREATE_FOLDER_DIALOG_EVENT_BUS_TAG)
            .show(childFragmentManager, ResourceNameDialogFragment::class.java.simpleName)
    }

    /**
     * Builds the contextual action mode that follows selectionTracker: items toggled there start,
     * update or end the mode, and menu clicks come back through onMenuItemClick.
     */
    private fun setupActionMode() {
        filesActionMode = FilesActionMode(
            object : FilesActionMode.ActivityProvider {
                override fun getActivityOrNull(): FragmentActivity? {
                    return activity
                }
            },
            selectionTracker,
            tracker,
            null,
            object : FilesActionMode.Callback {
                override fun onStartActionMode() {
                    // nothing to do
                }

                override fun onFinishActionMode(inActionMode: Boolean) {
                    // nothing to do
                }

                override fun onSelectionChanged() {
                    // nothing to do
                }

                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        // Rename works on a single selection; selectedResource must be non-null
                        // here, and the result is reported under RENAME_DIALOG_EVENT_BUS_TAG.
                        R.id.action_rename -> {
                            ResourceNameDialogFragment.newRenameInstance(
                                requireContext(),
                                selectionTracker.selectedResource!!,
                                RENAME_DIALOG_EVENT_BUS_TAG
                            )
                                .show(childFragmentManager, ResourceNameDialogFragment::class.java.simpleName)
                        }
                        R.id.action_download -> {
                            downloadSelectedFiles()
                        }
                        R.id.action_move_to_trash -> {
                            // Returns false so the action mode stays open with its selection;
                            // handleMoveToTrashConfirmation closes it once the dialog reports a
                            // result.
                            showMoveToTrashConfirmationDialog()
                            return false
                        }
                        else -> {
                            return false
                        }
                    }
                    return true
                }
            },
            object : FilesActionMode.Action {
                // Only download is always offered. Open-in-folder, select-all, copy/move and
                // sharing are turned off for external shares.
                override fun isDownloadOptionEnabled(): Boolean =
                    true
                override fun isOpenInFolderOptionEnabled(): Boolean =
                    false
                override fun isSelectAllOptionEnabled(): Boolean =
                    false
                override fun isCopyAndMoveEnabled(): Boolean =
                    false
                override fun isSharingEnabled(): Boolean =
                    false
                override fun isAllinOne(): Boolean =
                    ComponentProvider.getApplicationComponent().hostApi.isAllInOne
                // Rename and delete follow writable access and default to true before the view
                // model has published that flag.
                override fun isRenameAndDeleteEnabled(): Boolean =
                    viewModel.writableActionsVisibilityLiveData.value as Boolean? ?: true
            }
        ).also {
            filesActionMode = it
            filesActionMode.initializeActionModeListener()
            // updateActionMode runs right after setup so that a selection restored from saved
            // state shows its action mode immediately.
            filesActionMode.updateActionMode()
        }
    }

    private fun showMoveToTrashConfirmationDialog() {
        // The count picks the plural form of title and message; for example 1 selected item uses
        // the singular strings and 3 use the plural ones.
        val selectedResourcesCount = selectionTracker.selectedResourcesCount

        ConfirmationDialogFragment.newInstance(
            title = resources.getQuantityString(R.plurals.cloud_external_share_move_to_trash_confirmation_title, selectedResourcesCount),
            messageText = resources.getQuantityString(R.plurals.cloud_external_share_move_to_trash_confirmation, selectedResourcesCount),
            positiveButtonText = resources.getString(R.string.cloud_external_share_move_to_trash_positive),
            negativeButtonText = resources.getString(R.string.cloud_external_share_move_to_trash_negatie),
            eventTag = MOVE_TO_TRASH_CONFIRMATION_DIALOG_EVENT_BUS_TAG
        )
            .show(requireNotNull(childFragmentManager))
    }

    /**
     * Both outcomes end the action mode, but only CONFIRMED sends the selected resource ids to the
     * view model for trashing.
     */
    private fun handleMoveToTrashConfirmation(it: ConfirmationDialogEvent) {
        when (it) {
            ConfirmationDialogEvent.CONFIRMED -> {
                viewModel.moveResourcesToTrash(selectionTracker.selectedResources.map { resource -> resource.resourceId })
                filesActionMode.finishActionMode()
            }
            ConfirmationDialogEvent.CANCELED -> {
                filesActionMode.finishActionMode()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The new order goes to the view model, which reloads the list; the menu title picks it up on
     * the next onPrepareOptionsMenu.
     */
    override fun onSortOrderChanged(sortOrder: SortOrder) {
        viewModel.changeSortOrder(sortOrder)
    }

    companion object {
        /**
         * A picker MIME filter that accepts documents of every type.
         */
        private const val MIME_TYPE_GENERIC = "*/*"
        private const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
        private const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        private const val KEY_FILE_VIEW_IS_LIST = "FILE_VIEW_IS_LIST"
        private const val KEY_ALLOW_GOTO_ALL_SHARES = "KEY_ALLOW_GOTO_ALL_SHARES"
        /**
         * Preload counts per view mode and device class, chosen in initRecyclerViewPreloaders.
         */
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 40
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10

        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 20
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 6

        /**
         * Event tags used by the name and confirmation dialogs to route their results to this
         * screen.
         */
        const val CREATE_FOLDER_DIALOG_EVENT_BUS_TAG = "EXTERNAL_SHARE_CREATE_FOLDER_TAG"
        const val RENAME_DIALOG_EVENT_BUS_TAG = "EXTERNAL_SHARE_RENAME_TAG"
        const val MOVE_TO_TRASH_CONFIRMATION_DIALOG_EVENT_BUS_TAG = "MOVE_TO_TRASH_CONFIRMATION_TAG"
        /**
         * Packs the share URI, account and all-shares flag into the arguments. A null path is
         * accepted here but makes onCreate throw.
         */
        fun newInstance(path: Uri?, accountId: AccountId, allowGotoAllShares: Boolean): ExternalShareFragment {
            val fragment = ExternalShareFragment()
            val args = Bundle().apply {
                putParcelable(KEY_SHARE_DATA, path)
                putParcelable(KEY_ACCOUNT_ID, accountId)
                putBoolean(KEY_ALLOW_GOTO_ALL_SHARES, allowGotoAllShares)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
