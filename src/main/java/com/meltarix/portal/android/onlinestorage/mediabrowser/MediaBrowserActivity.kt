/*
 * Shows media resources in a full-screen, swipeable pager with share, delete, cast and toolbar
 * toggling. showBrowserActivity puts the full resource list in DataHelper's in-process cache and
 * passes the selected resource, launch source and flags in the intent. onCreate reads these back,
 * seeds the adapter with the selected item alone and hands both to the view model. From then on,
 * the view model's LiveData streams drive the adapter, the delete progress dialog, toasts, errors,
 * casting and page jumps. The toolbar, bottom bar and system bars are shown and hidden together.
 * EventBus registration runs from onResume to onPause, and the cached list is dropped only when
 * the activity is finishing.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.cast.GoogleCastSender
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ViewPagerSwipeEvent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.DataHelper
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

/**
 * Full-screen view of a media resource.
 */ 
class MediaBrowserActivity : BaseActivity(), ImagePreviewFragment.ViewPagerSwipeEnabler, MediaPreviewBaseFragment.ToolbarActions, GoogleCastSender.GoogleCastSenderListener {

    /** The account whose files are browsed; the screen is only opened with an account selected. */
    private val accountId: AccountId
        get() = requireNotNull(accountManager.selectedAccountId) { "No account selected" }

    /**
     * These views must first be read after setContentView in onCreate, because lazy keeps whatever
     * the first lookup returned.
     */
    private val viewPager by lazy {
        findViewById<MediaViewPager>(R.id.image_pager)
    }

    private val toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    private val bottombar by lazy {
        findViewById<View>(R.id.cloud_image_browser_bottom_bar)
    }

    private val root by lazy {
        findViewById<View>(R.id.image_browser_root)
    }

    private val buttonShare by lazy {
        findViewById<View>(R.id.cloud_button_share)
    }

    private val buttonDelete by lazy {
        findViewById<View>(R.id.cloud_button_delete)
    }

    /**
     * ViewModelProviders returns the same view model for this activity across configuration
     * changes, so its resources and current page outlive a rotation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, MediaBrowserActivityViewModelFactory(this)).get(MediaBrowserViewModel::class.java)
    }

    private val delayedProgressDialogStarter by lazy {
        DelayedProgressDialogStarter(supportFragmentManager)
    }

    /**
     * Each page selection is tracked and passed to the view model. Scroll state changes are posted
     * on the default EventBus as ViewPagerSwipeEvent for any subscriber.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            trackMediaView()
            viewModel.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            EventBus.getDefault().post(ViewPagerSwipeEvent(state))
        }
    }

    /**
     * Assigned in onCreate; they must not be read before it runs.
     */
    private lateinit var castSender: GoogleCastSender
    private lateinit var connectionChecker: InternetConnectionChecker
    private lateinit var adapter: MediaBrowserAdapter
    private lateinit var launchSource: MediaLaunchSource
    /**
     * When true, the bottom bar and the options menu are never shown.
     */
    private var isExternalShare = false

    /**
     * Read fresh on every access, so turning on the accessibility setting while the screen is open
     * takes effect on the next toolbar toggle.
     */
    private val isTouchExplorationEnabled: Boolean
        get() {
            val accessibilityService = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            return accessibilityService.isTouchExplorationEnabled
        }

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper
    @Inject
    internal lateinit var resourceRepository: ResourceRepository
    @Inject
    internal lateinit var downloadUrlRepository: DownloadUrlRepository
    @Inject
    internal lateinit var tracker: Tracker
    @Inject
    internal lateinit var timelineAlteredEventBus: TimelineAlteredEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cloud_activity_imagebrowser)

        // Created after setContentView, because it needs the root view to anchor its snackbar.
        connectionChecker = InternetConnectionChecker(root)

        // Injection must happen before any observer or listener below touches the injected fields.
        ComponentProvider.getApplicationComponent().inject(this)

        // Defaults to 0 when the caller gave no size.
        val cachedPreviewSize = intent.getIntExtra(KEY_CACHED_PREVIEW_SIZE, 0)
        isExternalShare = intent.getBooleanExtra(KEY_IS_EXTERNAL_SHARE, false)
        // Saved state wins over the intent, so a recreated screen keeps its launch source. If
        // neither holds the value, the cast of null throws, so callers must always supply it.
        launchSource = (savedInstanceState?.getSerializable(KEY_LAUNCH_SOURCE)
            ?: intent.getSerializableExtra(KEY_LAUNCH_SOURCE)) as MediaLaunchSource
        // The saved resource is the page that was showing at save time; without saved state, the
        // intent's resource is required by the !! operator.
        val selectedItem: ResourceBasic = savedInstanceState?.getParcelable<ResourceBasic>(KEY_SELECTED_RESOURCE)
            ?: intent.getParcelableExtra<Parcelable>(KEY_SELECTED_RESOURCE)!! as ResourceBasic
        val passedResources: List<ResourceBasic> = getResourcesFromProcessCache(intent)

        castSender = GoogleCastSender(this, this)

        // Reads the account once here; requireNotNull throws if no account is selected.
        val accountId = accountId
        adapter = MediaBrowserAdapter(supportFragmentManager, accountId, cachedPreviewSize)

        // Inside with(viewPager), a bare adapter would mean the pager's own property, so the
        // activity's field is named explicitly.
        with(viewPager) {
            adapter = this@MediaBrowserActivity.adapter
        }
        // Until the view model publishes its list, the pager holds just the selected item at
        // position 0.
        adapter.updateItems(listOf(selectedItem))
        viewPager.addOnPageChangeListener(onPageChangeListener)

        // Initialization comes before the observers are attached, so the first values they receive
        // already reflect the passed resources.
        viewModel.initialize(selectedItem, passedResources)
        viewModel.resources.observe(this, MediaBrowserActivityLiveDataObserver { newResources: List<ResourceBasic> -> updateAdapter(newResources) })
        // The dialog appears only after DelayedProgressDialogStarter's delay, and a false value
        // cancels it, whether or not it has appeared yet.
        viewModel.deleteProgressDialog.observe(this, MediaBrowserActivityLiveDataObserver { show: Boolean ->
            if (show) {
                delayedProgressDialogStarter.showDelayed(resources)
            } else {
                delayedProgressDialogStarter.cancel()
            }
        })
        viewModel.exception.observe(this, MediaBrowserActivityLiveDataObserver { e: Exception -> exceptionHelper.handleException(this, root, e, supportFragmentManager) })
        // The deletion message is a plural resource, so it is resolved with quantity 1; any other
        // id is treated as a plain string.
        viewModel.alertMessage.observe(this, MediaBrowserActivityLiveDataObserver { messageResourceId: Int ->
            val message = if (messageResourceId == R.plurals.cloud_info_files_deleted) {
                resources.getQuantityString(R.plurals.cloud_info_files_deleted, 1)
            } else {
                resources.getString(messageResourceId)
            }
            StyledToast.make(this, message, Toast.LENGTH_SHORT).show()
        })
        viewModel.castResource.observe(this, MediaBrowserActivityLiveDataObserver { resource: ResourceBasic -> castItem(resource) })
        // Jumps without animation. ViewPager does not call onPageSelected when the current item
        // stays the same, for example page 0 in the initial one-item pager, so page 0 is reported
        // to the view model and tracker here.
        viewModel.viewPagerPageChanger.observe(this, MediaBrowserActivityLiveDataObserver { newPage: Int ->
            viewPager.setCurrentItem(newPage, false)
            if (newPage == 0) {
                viewModel.onPageSelected(newPage)
                trackMediaView()
            }
        })
        // Closes the screen once the view model reports that the last item is gone.
        viewModel.lastItemDeleted.observe(this, MediaBrowserActivityLiveDataObserver { _: Void? -> finish() })

        setupToolbar()
        workaroundForAndroidThemeBug()
        setBottomBarActions()
    }

    /**
     * An empty list finishes the activity instead of leaving an empty pager.
     */
    private fun updateAdapter(newResources: List<ResourceBasic>) {
        if (newResources.isEmpty()) {
            finish()
        } else {
            adapter.updateItems(newResources)
        }
    }

    /**
     * A RESOURCE_CHANGED_CODE result carrying a "resultingResource" extra updates that resource in
     * the view model. For the quick share dialog, a result code of 5 shows the failure snackbar,
     * and every other result, including a cancel, posts a timeline change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESOURCE_CHANGED_CODE && data != null) {
            val changedResource = data.getParcelableExtra<Resource>("resultingResource")
            if (changedResource != null) {
                viewModel.onResourceChanged(changedResource)
            }
        }
        if (requestCode == QUICK_SHARE_DIALOG_REQUEST_CODE) {
            if (resultCode != 5) {
                timelineAlteredEventBus.post()
            } else {
                ColoredSnackbar.make(root, getString(R.string.cloud_quick_share_failed), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The title is cleared, and the toolbar, system bars and bottom bar start out visible.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.title = null
        supportActionBar?.let {
            showToolbar(it)
        }

        // The toolbar is padded by the left, top and right insets and the bottom bar by the bottom
        // inset. The insets are then dispatched to the pager and consumed, so no other child of
        // root receives them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            toolbar.setPadding(insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
            bottombar.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            ViewCompat.onApplyWindowInsets(viewPager, insets)
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * Under external share the bar is hidden and no click listeners are set. Delete runs only when
     * the connection check passes; otherwise the checker shows its snackbar.
     */
    private fun setBottomBarActions() {
        if (isExternalShare) {
            bottombar.visibility = View.GONE
        } else {
            buttonShare.setOnClickListener {
                tracker.callTracker(TrackerSection.ITEM_EXPORT_PREVIEW)
                viewModel.startSharingPickerActivity(this)
            }
            buttonDelete.setOnClickListener {
                if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                    tracker.callTracker(TrackerSection.ITEM_DELETE)
                    viewModel.deleteCurrentItem()
                }
            }
        }
    }

    /**
     * The light status bar setting is applied on every version, but the light navigation bar
     * setting only on API levels above O_MR1 (27).
     */
    private fun workaroundForAndroidThemeBug() {
        // apply the theme's light status bar setting to the system UI flags
        setThemeAttribute(android.R.attr.windowLightStatusBar, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // apply the theme's light navigation bar setting to the system UI flags
        if (Build.VERSION_CODES.O_MR1 < Build.VERSION.SDK_INT) {
            setThemeAttribute(android.R.attr.windowLightNavigationBar, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }

    /**
     * Reads one boolean theme attribute, defaulting to false, and recycles the TypedArray before
     * touching the window. A true value ORs in the flag; false clears only that bit, so the other
     * system UI flags are kept.
     */
    private fun setThemeAttribute(attribute: Int, correspondingFlag: Int) {
        val typedArray = obtainStyledAttributes(intArrayOf(attribute))
        val isLightTheme = typedArray.getBoolean(0, false)
        typedArray.recycle()

        var flags = window.decorView.systemUiVisibility
        flags = if (isLightTheme) {
            flags or correspondingFlag
        } else {
            flags and correspondingFlag.inv()
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * The saved visibility defaults to true, so without a saved value the toolbar stays visible.
     * Because setupToolbar has just shown it, toggling hides it again when it was hidden at save
     * time.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState != null && !savedInstanceState.getBoolean(KEY_TOOLBAR_VISIBLE, true)) {
            toggleToolbar()
        }
    }

    /**
     * Under external share it returns false, so no menu and no cast button are shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isExternalShare) {
            menuInflater.inflate(R.menu.cloud_menu_image_browser, menu)
            CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_router_menu_item)
            return true
        }
        return false
    }

    /**
     * The guard is needed because greenrobot EventBus throws when a subscriber registers twice.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        castSender.resume()
        trackPi()
    }

    /**
     * Records a tracking section for the launch source on every resume, including returns from
     * other screens.
     */
    private fun trackPi() {
        val launchSourceTrackSection = when (launchSource) {
            MediaLaunchSource.TIMELINE -> TrackerSection.PI_MEDIA_PREVIEW_FROM_TIMELINE
            MediaLaunchSource.RESOURCES -> TrackerSection.PI_MEDIA_PREVIEW_FROM_RESOURCES
        }
        tracker.callTracker(launchSourceTrackSection)
    }

    override fun invalidateMenu() {
        supportInvalidateOptionsMenu()
    }

    /**
     * Called when a cast session connects. It asks the view model for the current resource, which
     * comes back through castResource and castItem.
     */
    override fun connected() {
        viewModel.castCurrentResource()
        tracker.callTracker(TrackerSection.CHROMECAST_ENABLED)
    }

    /**
     * Requests that arrive while no cast session is connected are dropped.
     */
    private fun castItem(item: ResourceBasic) {
        if (castSender.isConnected) {
            castSender.castItem(item.toResource())
        }
    }

    /**
     * When the cache has no IMAGE_BROWSER list, the result is the intent's resource alone, or an
     * empty list if that is missing too.
     */
    private fun getResourcesFromProcessCache(intent: Intent): List<ResourceBasic> {
        var resources: List<ResourceBasic>? = DataHelper.getResources(DataHelper.DataType.IMAGE_BROWSER)
        if (resources == null) {
            val resource = intent.getParcelableExtra<ResourceBasic>(KEY_SELECTED_RESOURCE)
            resources = listOfNotNull(resource)
        }
        return resources
    }

    override fun enableSwipe() {
        viewPager.setSwipeEnabled(true)
    }

    override fun disableSwipe() {
        viewPager.setSwipeEnabled(false)
    }

    /**
     * State is saved only when an action bar exists. The resource at the current page is stored,
     * and getOrNull skips it if the index is outside the list, so recreation opens on that
     * resource.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val actionBar = supportActionBar
        if (actionBar != null) {
            outState.putBoolean(KEY_TOOLBAR_VISIBLE, actionBar.isShowing)
            outState.putSerializable(KEY_LAUNCH_SOURCE, launchSource)
            viewModel.resources.value?.getOrNull(viewPager.currentItem)?.also {
                outState.putParcelable(KEY_SELECTED_RESOURCE, it)
            }
        }
    }

    /**
     * Flips the visibility based on the action bar's own isShowing state.
     */
    override fun toggleToolbar() {
        supportActionBar?.let {
            if (it.isShowing) {
                setToolbarVisibility(View.GONE, it)
            } else {
                setToolbarVisibility(View.VISIBLE, it)
            }
        }
    }

    override fun setToolbarVisibility(visibility: Int) {
        supportActionBar?.let {
            setToolbarVisibility(visibility, it)
        }
    }

    /**
     * While touch exploration is on, both showing and hiding are skipped and only a warning is
     * logged, so the toolbar stays as it is.
     */
    private fun setToolbarVisibility(visibility: Int, actionBar: ActionBar) {
        if (!isTouchExplorationEnabled) {
            if (visibility == View.VISIBLE) {
                showToolbar(actionBar)
            } else {
                hideToolbar(actionBar)
            }
        } else {
            Timber.w("because accessibility mode is active we disabled hiding the toolbar")
        }
    }

    /**
     * Hiding the toolbar also hides the system bars and the bottom bar, entering immersive mode.
     */
    private fun hideToolbar(actionBar: ActionBar) {
        actionBar.hide()
        hideSystemUI()
        bottombar.visibility = View.GONE
    }

    private fun showToolbar(actionBar: ActionBar) {
        actionBar.show()
        showSystemUI()
        showBottomBar()
    }

    /**
     * The bottom bar stays hidden under external share, even when the toolbar is shown.
     */
    private fun showBottomBar() {
        if (!isExternalShare) {
            bottombar.visibility = View.VISIBLE
        }
    }

    /**
     * Called on each page selection and on a forced jump to page 0.
     */
    private fun trackMediaView() {
        val launchSourceTrackSection = when (launchSource) {
            MediaLaunchSource.TIMELINE -> TrackerSection.ACTION_GALLERY_VIEW_OPEN_FROM_TIMELINE
            MediaLaunchSource.RESOURCES -> TrackerSection.ACTION_GALLERY_VIEW_OPEN_FROM_RESOURCES
        }
        tracker.callTracker(launchSourceTrackSection)
    }

    /**
     * Unregisters on every pause to match the registration in onResume. The cached list is removed
     * only when finishing, so a recreated activity can still read it.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        castSender.pause()
        if (isFinishing) {
            DataHelper.removeResources(DataHelper.DataType.IMAGE_BROWSER)
        }
    }

    /**
     * Delivered on the main thread. It exports the downloaded resource for the selected account.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : DownloadProgressDialogFragment.DownloadFinishedEvent) {
        //we only open downloads from here, export
        FileUtils.exportFile(this, accountId, event.resource)
    }

    /**
     * The assignment replaces every system UI flag, including any light status or navigation bar
     * flags set from the theme.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUI() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                )

    }

    /**
     * Resets the flags to the layout-only set, so the bars reappear while content stays laid out
     * behind them. Any light bar flags set from the theme are dropped here too.
     */
    @SuppressLint("InlinedApi")
    private fun showSystemUI() {
        // We prefer to set the flags instead of unsetting previously set ones.
        // This is less error prone.
        window.decorView.systemUiVisibility = FULLSCREEN_LAYOUT_FLAGS
    }

    /**
     * Removes the sticky selection event so later subscribers do not receive a stale one.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().removeStickyEvent(PreviewFragmentSelectedEvent::class.java)
    }

    /**
     * Glide's memory cache is cleared before the activity is torn down.
     */
    override fun onDestroy() {
        Glide.get(this).clearMemory()
        super.onDestroy()
    }

    /**
     * Selects which tracking sections are used for screen views and page views.
     */
    enum class MediaLaunchSource {
        TIMELINE, RESOURCES
    }

    companion object {
        /**
         * Request codes matched in onActivityResult.
         */
        const val RESOURCE_CHANGED_CODE = 9657
        const val QUICK_SHARE_DIALOG_REQUEST_CODE = 981

        private const val KEY_CACHED_PREVIEW_SIZE = "KEY_CACHED_PREVIEW_SIZE"
        private const val KEY_IS_EXTERNAL_SHARE = "KEY_IS_EXTERNAL_SHARE"
        private const val KEY_LAUNCH_SOURCE = "KEY_LAUNCH_SRC"
        private const val KEY_SELECTED_RESOURCE = "KEY_SELECTED_RESOURCE"
        private const val KEY_TOOLBAR_VISIBLE = "KEY_TOOLBAR_VISIBLE"

        /**
         * Content is laid out behind the status and navigation bars even while they are visible;
         * the insets listener pads the toolbar and bottom bar to make room.
         */
        private const val FULLSCREEN_LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        /**
         * The resource list goes into DataHelper's process cache as an ArrayList copy instead of
         * into the intent. Only the selected resource and the flags travel as extras.
         * FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top of the stack.
         */
        fun showBrowserActivity(activity: Activity, cachedPreviewSize: Int, resources: List<ResourceBasic>, selectedResource: Resource,
                                mediaLaunchSource: MediaLaunchSource, isExternalShare: Boolean = false) {
            val intent = Intent(activity, MediaBrowserActivity::class.java).apply {
                putExtra(KEY_CACHED_PREVIEW_SIZE, cachedPreviewSize)
                DataHelper.putResources(DataHelper.DataType.IMAGE_BROWSER, ArrayList(resources))
                putExtra(KEY_SELECTED_RESOURCE, selectedResource)
                putExtra(KEY_IS_EXTERNAL_SHARE, isExternalShare)
                putExtra(KEY_LAUNCH_SOURCE, mediaLaunchSource)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun isGallerySupportedFile(mimeType: String?): Boolean {
            return MimeUtils.isImage(mimeType) || MimeUtils.isVideo(mimeType) || MimeUtils.isAudio(mimeType)
        }
    }
}
