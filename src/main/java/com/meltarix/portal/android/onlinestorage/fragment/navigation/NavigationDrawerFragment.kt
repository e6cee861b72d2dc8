/*
 * Runs the cloud storage navigation drawer, which holds an account picker, a storage quota bar,
 * menu items that switch the SmartDriveFragment's sub-screens, a lock-app button and an optional
 * upsell banner. onCreateView restores or derives the selected index, binds the views, builds the
 * picker and loads the quota. The quota is optionally refreshed from the server, then read from
 * the DB on an IO thread and shown on the main thread as text and an animated bar. Between onStart
 * and onStop the fragment is on the EventBus, so a GenericAccountEvent refreshes the quota, the
 * banner and the picker, and onResume does much the same. onAttach must run before onCreateView,
 * because the selection lookup dereferences hostActivityApi with !!.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class NavigationDrawerFragment : Fragment(), NavigationDrawerFragmentApi, OnBannerClickListener {
    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var fileModule: FileModule

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    internal lateinit var folderManagerOpener: FolderManagerOpener

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    /**
     * Set in onAttach from the host activity; the later !! uses throw NullPointerException if they
     * run before attach.
     */
    private var hostActivityApi: HostActivityApi? = null

    /**
     * These view references are assigned in bindView during onCreateView; touching any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var textSpaceUsage: TextView
    private lateinit var textSpaceTitle: TextView
    private lateinit var rootMenuItem: DrawerMenuItem
    private lateinit var photosMenuItem: DrawerMenuItem
    private lateinit var trashMenuItem: DrawerMenuItem
    private lateinit var sharesMenuItem: DrawerMenuItem
    private lateinit var downloadsMenuItem: DrawerMenuItem
    private lateinit var settingsMenuItem: DrawerMenuItem
    private lateinit var aboutMenuItem: DrawerMenuItem
    private lateinit var helpAndFeedbackMenuItem: DrawerMenuItem
    private lateinit var lockAppButton: RelativeLayout
    private lateinit var navigationDrawerScrollviewContainer: FrameLayout
    private lateinit var navigationDrawerScrollview: ScrollView
    private lateinit var notSupportedView: View
    private lateinit var drawerItemContainer: LinearLayout
    private lateinit var iapAdBanner: FrameLayout
    private lateinit var accountPicker: ComposeView

    /**
     * Its expanded value seeds the Compose state each time the picker content is set.
     */
    @Inject
    lateinit var accountPickerStateManager: AccountPickerStateManager

    /**
     * Captured from the scroll container in onCreateView; changeLockAppButtonVisibility edits this
     * same object and assigns it back so the new bottom margin is applied.
     */
    private var containerLayoutParams: RelativeLayout.LayoutParams? = null
    /**
     * Drawer index, where 0 = files, 1 = trash, 2 = shares and 3 = photos; it survives recreation
     * through onSaveInstanceState.
     */
    private var selectedItem: Int = 0
    /**
     * Holds only the latest DB quota subscription; it is disposed before a new query starts and
     * again in onPause.
     */
    private var quotaDefinitionDisposable: Disposable? = null
    /**
     * Stays false until the coroutine in setUpIapAdBanner sets it, so any earlier
     * setIapAdBannerVisibility call hides the banner.
     */
    private var isUpsellingEntryPointAvailable = false

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Builds the picker entries: an all-in-one host shows only its current account, and otherwise
     * every account from onlineStorageAccountManager is listed. The host's current account is
     * always used as the selected entry.
     */
    private fun updateAccountPicker() {
        val accounts = ComponentProvider.getApplicationComponent().hostApi.getCurrentSelectedAccount()
        // trim with char <= ' ' strips leading and trailing spaces and control characters, so
        // firstName "" and lastName "Doe" give " Doe" and then "Doe".
        val selected = accounts?.let {
            AccountItem(
                fullName = "${it.firstName} ${it.lastName}".trim { char -> char <= ' ' },
                email = it.loginName,
                accountUuid = it.uuid,
                quantity = 0
            )
        }

        val accountsList = if (hostApi.isAllInOne) {
            if (selected != null) {
                listOf(selected)
            } else {
                listOf()
            }
        } else {
            onlineStorageAccountManager.listOfAccounts.map {
                AccountItem(
                    fullName = it.fullName,
                    email = it.loginName,
                    accountUuid = it.accountId.value
                )
            }
        }

        // With an empty list setContent is skipped, so the picker keeps whatever it rendered
        // before.
        if (accountsList.isNotEmpty()) {
            accountPicker.setContent {
                // Remembered inside the composition, so toggling expansion survives recomposition
                // but is re-read from the state manager when content is set again.
                val expanded = remember { mutableStateOf(accountPickerStateManager.expanded) }
                LooksTheme {
                    NavigationDrawerFragmentAccountPickerContent(
                        accountsList,
                        selected,
                        expanded,
                        this
                    )()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A saved index wins; on a fresh start the index comes from the host's current main
        // fragment, which needs hostActivityApi from onAttach.
        selectedItem = if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ITEM_KEY)) {
            savedInstanceState.getInt(SELECTED_ITEM_KEY)
        } else {
            getSelectionFromMainFragment()
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val layout = inflater.inflate(
            R.layout.cloud_fragment_navigation_drawer,
            container,
            false
        )
        // Order matters: bindView must assign the view fields before the picker, quota and
        // selection code use them, and containerLayoutParams can only be read after binding.
        bindView(layout)
        updateAccountPicker()
        loadQuotaDetailsFromServer()
        // The cast assumes the container's parent is a RelativeLayout; any other parent type
        // throws ClassCastException here.
        containerLayoutParams = navigationDrawerScrollviewContainer.layoutParams as RelativeLayout.LayoutParams
        setSelection(selectedItem)
        return layout
    }

    private fun openSettings() {
        // The settings module builds the intent, and the open is tracked after the activity start
        // is requested.
        requireActivity().startActivity(fileModule.getSettings().getIntentToSettingsActivity(requireActivity()))
        tracker.callTracker(TrackerSection.SETTINGS_OPEN)
    }

    @Suppress("LongMethod")
    private fun bindView(layout: View) {
        progressBar = layout.findViewById(R.id.drawer_progressbar_spaceused)
        textSpaceUsage = layout.findViewById(R.id.drawer_text_storage_used)
        textSpaceTitle = layout.findViewById(R.id.drawer_text_storage_total)
        aboutMenuItem = layout.findViewById(R.id.drawer_item_about)
        // The label depends on the host: all-in-one uses the shorter help text, and any other host
        // uses help and feedback.
        helpAndFeedbackMenuItem = layout.findViewById<DrawerMenuItem>(R.id.drawer_item_help_and_feedback).apply {
            setText(
                getString(
                    if (hostApi.isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback
                )
            )
        }
        rootMenuItem = layout.findViewById(R.id.drawer_item_root)
        photosMenuItem = layout.findViewById(R.id.drawer_item_photos)
        downloadsMenuItem = layout.findViewById(R.id.drawer_item_downloads)
        settingsMenuItem = layout.findViewById(R.id.drawer_item_settings)
        trashMenuItem = layout.findViewById(R.id.drawer_item_trash)
        sharesMenuItem = layout.findViewById(R.id.drawer_item_shares)
        lockAppButton = layout.findViewById(R.id.drawer_lock_app)
        navigationDrawerScrollviewContainer = layout.findViewById(R.id.drawer_scrollview_container)
        navigationDrawerScrollview = layout.findViewById(R.id.drawer_scrollview)
        notSupportedView = layout.findViewById(R.id.not_supported_view_drawer)
        drawerItemContainer = layout.findViewById(R.id.drawer_item_container)
        accountPicker = layout.findViewById(R.id.account_picker)
        // Keeps the current typeface and applies a style read from an integer resource, so the
        // logo style can vary per resource configuration.
        with(layout.findViewById<TextView>(R.id.drawer_logo_text)) {
            setTypeface(
                typeface,
                this@NavigationDrawerFragment.resources.getInteger(R.integer.cloud_navigation_drawer_logo_text_style)
            )
        }

        // Starts the banner coroutine; its visibility is decided later, not during binding.
        setUpIapAdBanner(layout)

        // Tapping the storage area opens account info, see onStorageLeftContainerClick.
        layout.findViewById<View>(R.id.drawer_storageleft_container).apply {
            setOnClickListener {
                onStorageLeftContainerClick()
            }
        }

        lockAppButton.setOnClickListener {
            onLockAppClicked()
        }

        // All eight menu items share one handler that dispatches on the clicked view's id.
        trashMenuItem.setOnClickListener(::onDrawerItemClicked)
        aboutMenuItem.setOnClickListener(::onDrawerItemClicked)
        helpAndFeedbackMenuItem.setOnClickListener(::onDrawerItemClicked)
        rootMenuItem.setOnClickListener(::onDrawerItemClicked)
        photosMenuItem.setOnClickListener(::onDrawerItemClicked)
        downloadsMenuItem.setOnClickListener(::onDrawerItemClicked)
        sharesMenuItem.setOnClickListener(::onDrawerItemClicked)
        settingsMenuItem.setOnClickListener(::onDrawerItemClicked)
    }

    /**
     * Maps the active SmartDriveFragment child's navigation tag to the drawer index; for example
     * "TrashFragment" gives 1. Any other main fragment, a child that isn't Tagable, or an unknown
     * tag falls back to 0, meaning files.
     */
    private fun getSelectionFromMainFragment(): Int {
        return when (val mainFragment = hostActivityApi!!.currentMainFragment) {
            is SmartDriveFragment -> {
                val activeFragment = mainFragment.currentActiveFragment
                if (activeFragment is Tagable) {
                    val navigationTag = activeFragment.getNavigationTag()
                    when {
                        StringUtils.areEqual(navigationTag, "AllFilesFragment") -> 0
                        StringUtils.areEqual(navigationTag, "TrashFragment") -> 1
                        StringUtils.areEqual(navigationTag, "SharesFragment") -> 2
                        StringUtils.areEqual(navigationTag, "TimelineFragment") -> 3
                        else -> 0
                    }
                } else {
                    0
                }
            }

            else -> {
                0
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard is needed because EventBus throws when the same subscriber registers twice;
        // with the sticky subscription, the last GenericAccountEvent is delivered right after
        // registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // No account events arrive while stopped; the sticky event is redelivered on the next
        // onStart, so changes made meanwhile are still picked up.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Sets up the IAP launcher with the child fragment manager, then decides asynchronously
     * whether the drawer banner exists and is shown.
     */
    private fun setUpIapAdBanner(layout: View) {
        iapAdBanner = layout.findViewById(R.id.iap_ad_banner)
        upsellingPerformer.setupIapLauncher(this, childFragmentManager)

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so the
        // delay below cannot outlive it.
        lifecycleScope.launch(context = Dispatchers.Main) {
            isUpsellingEntryPointAvailable =
                InAppPurchaseApi.isEntryPointAvailable(UpsellingEntryPoint.DrawerBanner().iapIdentifier)
            if (isUpsellingEntryPointAvailable) {
                // The banner fragment is added under a fixed tag; commitAllowingStateLoss avoids
                // an exception if this runs after the state has been saved.
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.iap_ad_banner,
                        AdBannerFragment.newInstance(
                            R.drawable.cloud_iap_banner_icon,
                            resources.getString(R.string.cloud_iap_banner_title),
                            resources.getString(R.string.cloud_iap_banner_detail),
                            resources.getString(R.string.cloud_iap_banner_footer)
                        ),
                        "AdBannerFragment"
                    )
                    .commitAllowingStateLoss()
            }
            // With no selected account, or one lacking this IAP user id, the visibility decision
            // waits UPDATE_DELAY_MILLIS (5 s) before running.
            if (onlineStorageAccountManager.selectedAccount?.obfuscatedIapUserId == null) {
                delay(UPDATE_DELAY_MILLIS)
            }

            setIapAdBannerVisibility()
        }
    }

    /**
     * The banner shows only when upsell is enabled for the selected account, the entry point is
     * available and the performer allows IAP for this account. A missing account or missing
     * capabilities counts as false.
     */
    private fun setIapAdBannerVisibility() {
        val isUpsellEnabled =
            onlineStorageAccountManager.selectedAccount?.moduleAccountCapabilities?.upsellEnabled() ?: false
        val isIapAvailableForCurrentAccount = isUpsellEnabled &&
            isUpsellingEntryPointAvailable && upsellingPerformer.isIapAvailableForCurrentAccount(
            UpsellingEntryPoint.DrawerBanner()
        )

        val scrollViewParams: FrameLayout.LayoutParams =
            navigationDrawerScrollview.layoutParams as FrameLayout.LayoutParams
        // When shown, the scroll view gets a 112 dp bottom margin so its items end above the
        // banner; when hidden, the margin goes back to 0.
        if (isIapAvailableForCurrentAccount) {
            scrollViewParams.setMargins(
                scrollViewParams.leftMargin,
                scrollViewParams.topMargin,
                scrollViewParams.rightMargin,
                DeviceUtils.dpToPx(requireActivity(), SCROLL_VIEW_MARGIN_BOTTOM_DP)
            )
            iapAdBanner.visibility = View.VISIBLE
        } else {
            scrollViewParams.setMargins(
                scrollViewParams.leftMargin,
                scrollViewParams.topMargin,
                scrollViewParams.rightMargin,
                0
            )
            iapAdBanner.visibility = View.GONE
        }
        // Assigning the params back requests a new layout; changing the margins alone would not.
        navigationDrawerScrollview.layoutParams = scrollViewParams
    }

    /**
     * Does nothing without a selected account. When the cloud tab is selected, the command
     * refreshes the user infos from the server and its callback reads the quota from the DB;
     * otherwise only the DB is read.
     */
    private fun loadQuotaDetailsFromServer() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount ?: return

        // refresh user infos (quota) from the server while the cloud tab is selected
        if (HostHelper.isCloudTabSelected(activity)) {
            rxCommandExecutor.execute(
                DownloadUserInfoCommand(selectedAccount)
            ) {
                loadQuotaFromDBForSelectedAccount()
            }
        } else {
            loadQuotaFromDBForSelectedAccount()
        }
    }

    /**
     * The tint is recomputed on every call; the animation runs only when the percentage differs
     * from the bar's current progress.
     */
    private fun setStorageBarValue(newProgress: Int) {
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), newProgress)
        )

        if (newProgress != progressBar.progress) {
            // The bar's maximum is pinned to 100, so progress is a percentage.
            val offset = PROGRESS_BAR_DEFAULT_MAX
            progressBar.max = offset
            // The animation always starts from 0, not from the old value; its duration is 5 ms per
            // percent, so 60 takes 300 ms and 0 takes 0 ms.
            ValueAnimator.ofInt(0, newProgress).apply {
                duration = newProgress * PROGRESS_BAR_MULTIPLIER_FOR_ANIMATION
                interpolator = LinearInterpolator()
                addUpdateListener { animation -> progressBar.progress = animation.animatedValue as Int }
            }.start()
        }
    }

    /**
     * Runs on the main thread because it touches views; being sticky, it also fires on each
     * registration in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent) {
        loadQuotaDetailsFromServer()
        setIapAdBannerVisibility()
        updateAccountPicker()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the drawer index so onCreateView can restore it after recreation.
        outState.putInt(SELECTED_ITEM_KEY, selectedItem)
    }

    override fun onResume() {
        super.onResume()
        // The lock button appears only when a lock screen is configured in the host; this needs
        // containerLayoutParams, which is set in onCreateView.
        changeLockAppButtonVisibility(
            ComponentProvider.getApplicationComponent().hostApi.getLockScreen().isLockConfigured
        )
        // Reads only the cached DB quota; the server refresh happens in onCreateView and on
        // account events.
        loadQuotaFromDBForSelectedAccount()
        setIapAdBannerVisibility()
        val account = ComponentProvider.getApplicationComponent().hostApi.getCurrentSelectedAccount()
        // A missing account or one without the CLOUD capability switches to the not-supported
        // view; this method never switches it back.
        if (account == null || !account.capabilities.contains(Capability.CLOUD)) {
            showCloudNotSupportedView(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException with this message if the host activity does not
        // implement HostActivityApi.
        require(context is HostActivityApi) { "Activity needs to implement HostActivityApi" }
        hostActivityApi = context
    }

    private fun changeLockAppButtonVisibility(shouldLockButtonBeVisible: Boolean) {
        // The 51 dp bottom margin leaves room for the visible lock button below the scroll
        // container; 0 is used when the button is gone.
        if (shouldLockButtonBeVisible) {
            containerLayoutParams!!.setMargins(
                containerLayoutParams!!.leftMargin,
                containerLayoutParams!!.topMargin,
                containerLayoutParams!!.rightMargin,
                DeviceUtils.dpToPx(requireActivity(), 51f)
            )
        } else {
            containerLayoutParams!!.setMargins(
                containerLayoutParams!!.leftMargin,
                containerLayoutParams!!.topMargin,
                containerLayoutParams!!.rightMargin,
                0
            )
        }
        lockAppButton.visibility = if (shouldLockButtonBeVisible) View.VISIBLE else View.GONE
        navigationDrawerScrollviewContainer.layoutParams = containerLayoutParams
    }

    private fun onStorageLeftContainerClick() {
        // The drawer is closed before AccountInfoActivity is started, and the click is tracked
        // afterward.
        val intent = Intent(context, AccountInfoActivity::class.java)
        hostActivityApi!!.closeDrawer()
        requireActivity().startActivity(intent)
        tracker.callTracker(TrackerSection.DRAWER_SPACE_LEFT_CLICK)
    }

    private fun onLockAppClicked() {
        (activity)?.let {
            val lockScreen = hostApi.getLockScreen()
            lockScreen.lockApp()
            lockScreen.callLockScreen(it)
        }
    }

    /**
     * Closes the drawer first, even when the host or main fragment checks below return early. Only
     * when the main fragment is a SmartDriveFragment does it act, with switch indices matching
     * setSelection's numbering.
     */
    private fun onDrawerItemClicked(view: View) {
        hostActivityApi!!.closeDrawer()
        if (activity !is HostActivityApi) {
            return
        }
        val hostActivity = activity as HostActivityApi?
        val mainFragment = hostActivity!!.currentMainFragment
        if (mainFragment !is SmartDriveFragment) {
            return
        }
        when (view.id) {
            R.id.drawer_item_trash -> {
                mainFragment.switchFragment(1)
                tracker.callTracker(TrackerSection.DRAWER_TRASH_CLICK)
                setSelection(1)
            }
            R.id.drawer_item_root -> {
                mainFragment.switchFragment(0)
                tracker.callTracker(TrackerSection.DRAWER_ROOT_CLICK)
                setSelection(0)
            }
            R.id.drawer_item_shares -> {
                mainFragment.switchFragment(2)
                setSelection(2)
            }
            R.id.drawer_item_photos -> {
                mainFragment.switchFragment(3)
                setSelection(3)
            }
            // Downloads, settings, about and help open other screens and leave the highlighted
            // item unchanged.
            R.id.drawer_item_downloads -> {
                tracker.callTracker(TrackerSection.DRAWER_DOWNLOADS_CLICK)
                launchExternalDownloads()
            }
            R.id.drawer_item_settings -> {
                hostActivityApi!!.closeDrawer()
                openSettings()
            }
            R.id.drawer_item_about -> {
                val intent = Intent(activity, AboutActivity::class.java)
                requireActivity().startActivity(intent)
            }
            R.id.drawer_item_help_and_feedback -> {
                val intent = Intent(activity, HelpAndFeedbackActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }
    }

    private fun launchExternalDownloads() {
        folderManagerOpener.openFolderManager()
    }

    /**
     * Clears the five selectable items and marks the given one; settings, about and help are never
     * highlighted.
     */
    private fun setSelection(view: DrawerMenuItem) {
        downloadsMenuItem.setSelected(false)
        trashMenuItem.setSelected(false)
        rootMenuItem.setSelected(false)
        sharesMenuItem.setSelected(false)
        photosMenuItem.setSelected(false)

        view.setSelected(true)
    }

    // 0 = files, 1 = trash, 2 = shares, 3 = photos
    fun setSelection(typeToSelect: Int) {
        // The index is stored even when it matches no branch; a value outside 0 to 3 changes no
        // highlighting.
        selectedItem = typeToSelect
        when (typeToSelect) {
            0 -> {
                setSelection(rootMenuItem)
            }
            1 -> {
                setSelection(trashMenuItem)
            }
            2 -> {
                setSelection(sharesMenuItem)
            }
            3 -> {
                setSelection(photosMenuItem)
            }
        }
    }

    /**
     * Switches between the drawer items and the not-supported view, so exactly one of the two is
     * visible.
     */
    fun showCloudNotSupportedView(showNotSupportedView: Boolean) {
        if (showNotSupportedView) {
            drawerItemContainer.visibility = View.GONE
            notSupportedView.visibility = View.VISIBLE
        } else {
            drawerItemContainer.visibility = View.VISIBLE
            notSupportedView.visibility = View.GONE
        }
    }

    /**
     * Needs a selected account and an attached fragment. Any pending query is disposed so only the
     * newest result reaches the views.
     */
    private fun loadQuotaFromDBForSelectedAccount() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount
        selectedAccount ?: return
        if (isAdded) {
            val userAccountInfoManager = selectedAccount.userAccountInfoManager
            quotaDefinitionDisposable?.dispose()

            val quotaRequest =
                Single.create { emitter: SingleEmitter<QuotaDefinition> ->
                    val quotaDefinition = userAccountInfoManager.getQuotaDefinition(
                        Contract.QUOTA_TYPES.CONTENT_SIZE, false
                    )
                    // A null definition throws at !!, and Single.create turns that into an error
                    // delivered to NavigationDrawerFragmentQuotaLoadErrorLogger.
                    emitter.onSuccess(quotaDefinition!!)
                }
            // subscribeOn(io) runs the DB read off the main thread whatever its position in the
            // chain, and observeOn delivers the result on the main thread.
            quotaDefinitionDisposable = quotaRequest.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Checked again because the fragment may have been detached while the DB
                        // read ran.
                        if (isAdded) {
                            if (it != null) {
                                updateQuotaView(it)
                            } else {
                                resetQuotaViewWithInitialValues()
                            }
                        }
                    },
                    NavigationDrawerFragmentQuotaLoadErrorLogger
                )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending quota result from updating views while paused; onResume starts a fresh
        // query.
        if (quotaDefinitionDisposable != null && quotaDefinitionDisposable?.isDisposed == false) {
            quotaDefinitionDisposable?.dispose()
        }
    }

    /**
     * Puts the bar at 0 with the 0-percent colour and shows the calculating text until a quota
     * arrives.
     */
    private fun resetQuotaViewWithInitialValues() {
        progressBar.max = PROGRESS_BAR_DEFAULT_MAX
        progressBar.progress = 0
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), 0)
        )
        textSpaceUsage.setText(R.string.cloud_drawer_text_storage_calculating)
        textSpaceUsage.visibility = View.VISIBLE
    }

    /**
     * Shows the used amount against the total; space.max is formatted with the extra true flag and
     * space.current without it. The bar then takes the definition's rounded percentage.
     */
    private fun updateQuotaView(space: QuotaDefinition) {
        val max = space.max
        val used = space.current
        val humanReadableFreeStorage = FileSizeFormatter.formatSize(max, true)
        val humanReadableUsedStorage = FileSizeFormatter.formatSize(used)
        textSpaceTitle.text = getString(R.string.cloud_dialog_account_info_storage_overall_text)
        textSpaceUsage.text =
            getString(
                R.string.cloud_dialog_account_info_storage_available_text,
                humanReadableUsedStorage,
                humanReadableFreeStorage
            )
        textSpaceUsage.visibility = View.VISIBLE
        textSpaceTitle.visibility = View.VISIBLE
        val roundedPercentage = space.roundedPercentage
        setStorageBarValue(roundedPercentage)
    }

    /**
     * Defaults to the drawer banner entry point, tracks the start with that entry point's campaign
     * label, then launches the upsell flow from the host activity.
     */
    private fun launchIapPages(upsellingEntryPoint: UpsellingEntryPoint = UpsellingEntryPoint.DrawerBanner()) {
        tracker.callTracker(
            TrackerSection.DRAWER_START_UPSELLING,
            upsellingLabelBuilder.build(upsellingEntryPoint.campaign)
        )
        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, requireActivity())
    }

    /**
     * Called by the banner fragment through OnBannerClickListener, and always uses the drawer
     * banner entry point.
     */
    override fun onBannerClicked() {
        launchIapPages()
    }

    companion object {
        /**
         * Scale of the storage bar, one step per percent.
         */
        private const val PROGRESS_BAR_DEFAULT_MAX = 100
        /**
         * Milliseconds of bar animation per percent of usage.
         */
        private const val PROGRESS_BAR_MULTIPLIER_FOR_ANIMATION = 5L
        /**
         * Bottom margin in dp kept under the scroll view while the banner shows.
         */
        private const val SCROLL_VIEW_MARGIN_BOTTOM_DP = 112f
        /**
         * Bundle key for the saved drawer index.
         */
        const val SELECTED_ITEM_KEY = "SELECTED_ITEM"
        /**
         * Delay in ms before deciding banner visibility when the account has no IAP user id.
         */
        private const val UPDATE_DELAY_MILLIS = 5000L

        /**
         * The fully qualified class name, available as a static field to Java callers.
         */
        @JvmField
        val TAG: String = NavigationDrawerFragment::class.java.canonicalName

        /**
         * Creates the fragment and attaches the given arguments bundle, which may be null.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): NavigationDrawerFragment {
            val fragment = NavigationDrawerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wraps the account's server download of user infos and system folders as a command for
     * rxCommandExecutor, which decides the thread it runs on.
     */
    private class DownloadUserInfoCommand(private val account: OnlineStorageAccount) : CompletableCommand {
        override fun doCommand() {
            account.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
        }
    }
}
