/*
 * Shows a permission layer as a web page inside this fragment and closes it on the page's request,
 * on user action or on timeouts. onCreate reads the settings, account and usecase from the
 * arguments. onCreateView binds the views, and onViewCreated then builds three countdown timers
 * and loads the page. The page talks back through a JavaScript interface: showWebView makes the
 * hidden root layout visible and starts the close-button countdown, and closeWebView removes the
 * fragment. Remaining timer values are written to the saved state and read back when the fragment
 * is recreated. Every close path ends in removeFromFragmentManager, which notifies the shared view
 * model.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.worker.PacsRequestWorker
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker
import com.meltarix.portal.worker.TracoUpdateWorker

import de.web.mobile.android.mail.R

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A Fragment that opens a WebView from a given URL to show the permission play-out layer to the user.
 * This Fragment uses a JS interface to communicate with the page loaded in the WebView.
 */
class PermissionPlayOutDialogFragment : Fragment() {

    @Inject
    internal lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    @Inject
    internal lateinit var permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var timeTracker: TimeTracker

    @Inject
    lateinit var accountCapabilities: AccountCapabilities

    /**
     * Assigned in initShowTimeoutCounter from onViewCreated, started there unless the debug bypass
     * is active, and cancelled in onDestroyView.
     */
    private lateinit var showCounter: CountDownTimer
    /**
     * Built in onViewCreated, started by initWebView only in "forced" mode, and cancelled by
     * showWebViewActions once the page reports itself visible.
     */
    private var maxDurationSinceInitTimeCounter: CountDownTimer? = null
    /**
     * Stays null when the close delay is already 0, because onViewCreated then shows the button at
     * once instead of creating this timer.
     */
    private var closeButtonCounter: CountDownTimer? = null

    /**
     * Its visibility serves as the "layer shown" flag: GONE after initWebView, VISIBLE after
     * showWebViewActions. It is set to null in onDestroyView, so isCloseable then takes its
     * argument-based branch.
     */
    private var mainView: CoordinatorLayout? = null

    private lateinit var webView: WebView
    internal lateinit var pppSettings: PPPSettings

    /**
     * Stays -1 until onCreate reads EXTRA_ACCOUNT_ID, so the tracking call for missing settings in
     * onCreate reports -1.
     */
    internal var accountId: Long = -1
    /**
     * Written to the saved state under STATE_REMAINING_DISPLAY_TIME; initShowTimeoutCounter reads
     * it back as the countdown length after recreation.
     */
    internal var showTimeLeft: Long = 0
    /**
     * Written under STATE_REMAINING_PPP_SHOW_TIME and read back by
     * initDurationSinceInitTimeOutCounter.
     */
    internal var untilShowTimeLeft: Long = 0

    @Inject
    lateinit var fakePermissionPlayout: FakePermissionPlayout

    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject
    lateinit var onDataChangedParser: OnDataChangedParser

    /**
     * Obtained lazily through the store and factory producers given this fragment; it receives
     * onPPPVisible when the layer appears and onPPPClosed on every close path.
     */
    internal val fragmentsSharedViewModel: FragmentsSharedViewModel by createViewModelLazy(
        FragmentsSharedViewModel::class,
        PermissionPlayOutDialogFragmentActivityViewModelStoreProducer(this),
        factoryProducer = PermissionPlayOutDialogFragmentActivityViewModelFactoryProducer(this)
    )

    /**
     * Becomes "" when newInstance was given a null uuid, because Bundle.getString with a default
     * also returns the default for a stored null.
     */
    internal lateinit var accountUuid: String

    /**
     * The reference to the Close button.
     */
    internal lateinit var closeButtonView: ImageButton

    /**
     * The milliseconds left for showing the fading PPP Close button until its click is enabled.
     * If this value is
     * - null, it will be set with the usecase-based value in onViewCreated().
     * - 0, the close button is already shown in onViewCreated()
     * - > 0, the close button will fade in time-dependent
     */
    internal var closeButtonDelayLeft: Long? = null

    /**
     * When the argument is missing this falls back to Appstart. Only Appstart records the
     * last-shown time in the layout listener.
     */
    internal var usecase: Usecase = Usecase.Appstart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the missing-settings branch below already uses
        // tracker.
        val applicationComponent = ComponentProvider.getApplicationComponent()
        applicationComponent.inject(this)

        val args = arguments

        // The safe cast gives null both for a missing key and for a value of another type, and
        // both cases end in the early removal below.
        val pppSettings = args?.getSerializable(EXTRA_PPP_SETTINGS) as? PPPSettings
        if (pppSettings == null) {
            tracker.callTracker(
                accountId,
                MailTrackerSections.PPP_LAYER_EXCEPTION_ERROR,
                "errtype=pppSettingsIsNull&permmode=forced"
            )
            removeFromFragmentManager()
            return
        }
        this.pppSettings = pppSettings
        this.accountUuid = args.getString(EXTRA_ACCOUNT_UUID, "")
        this.accountId = args.getLong(EXTRA_ACCOUNT_ID)
        this.usecase = args.getParcelable(EXTRA_USECASE) ?: Usecase.Appstart
    }

    /**
     * The close button starts non-clickable, so clicks do nothing until the fade-in animation
     * starts or showCloseButtonAndAllowBackActionImmediately runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflateView = inflater.inflate(R.layout.fragment_permission_play_out, container, false)

        with(inflateView.findViewById<ImageButton>(R.id.permission_play_out_close)) {
            setOnClickListener {
                onCloseClicked(it.context.applicationContext)
            }
            isClickable = false
            closeButtonView = this
        }

        webView = inflateView.findViewById(R.id.permission_play_out_web_view)
        mainView = inflateView.findViewById(R.id.permission_play_out_main)

        return inflateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before initWebView, which may start this timer in "forced" mode.
        initDurationSinceInitTimeOutCounter(savedInstanceState)

        // The usecase value is stored as the delay even on restore. For example, a timer of 5000
        // with no saved state passes 5000 to the counter, while a saved remaining value of 0 shows
        // the button at once and sets the delay to 0.
        val closeActionTimer = permissionPlayOutHelper.getCloseActionTimer(usecase)
        closeButtonDelayLeft = closeActionTimer

        val startCloseButtonCounterWithValueMillisecondes: Long = savedInstanceState.getLongWithDefaultIfNull(STATE_REMAINING_CLOSE_BUTTON_TIME,
            closeActionTimer
        )
        if (startCloseButtonCounterWithValueMillisecondes == 0L) {
            showCloseButtonAndAllowBackActionImmediately()
        } else {
            initCloseButtonCounter(startCloseButtonCounterWithValueMillisecondes)
        }

        // A non-null saved state marks the fragment as recreated, which stops showWebViewActions
        // from tracking the show-request timing a second time.
        initWebView(pppSettings, savedInstanceState != null)
        initShowTimeoutCounter(savedInstanceState)

        // With the debug bypass active, the display countdown is built but never started, so no
        // display timeout applies.
        if (!permissionPlayOutConfigBlock.isDebugTimeoutBypassActive) {
            showCounter.start()
        }
    }

    /**
     * Creates the counter that limits how long the PPP is shown,
     * continuing with the remaining time from the saved state if there is one.
     */
    private fun initShowTimeoutCounter(savedInstanceState: Bundle?) {
        // Falls back to the helper's maxPPPValidityTime when nothing was saved.
        val remainingDisplayTime =
            savedInstanceState.getLongWithDefaultIfNull(STATE_REMAINING_DISPLAY_TIME, permissionPlayOutHelper.maxPPPValidityTime)
        showCounter = PermissionPlayOutDialogFragmentShowTimeoutCountDownTimer(remainingDisplayTime, this)
    }

    private fun initDurationSinceInitTimeOutCounter(savedInstanceState: Bundle?) {
        // Falls back to maxTimeForPPPShowCallback, which bounds how long the page may take to call
        // showWebView.
        val remainingShowTime =
            savedInstanceState.getLongWithDefaultIfNull(STATE_REMAINING_PPP_SHOW_TIME, permissionPlayOutHelper.maxTimeForPPPShowCallback)
        maxDurationSinceInitTimeCounter = PermissionPlayOutDialogFragmentDurationSinceInitCountDownTimer(remainingShowTime, this)
    }

    private fun initCloseButtonCounter(millisecondsUntilTimeout: Long) {
        closeButtonCounter = PermissionPlayOutDialogFragmentCloseButtonCountDownTimer(millisecondsUntilTimeout, this)
    }

    /**
     * While the layer is visible, closing is allowed if the helper permits back presses or the
     * close delay has reached 0. While it is hidden, or after the view is destroyed, closing is
     * allowed only in "campaign" mode. For example, a hidden "forced" layer returns false.
     */
    internal fun isCloseable(): Boolean {
        val mainView = mainView
        return if (mainView != null && mainView.visibility == View.VISIBLE) {
            permissionPlayOutHelper.isBackButtonAllowed || closeButtonDelayLeft == 0L
        } else {
            val args = arguments
            val pppSettings = args?.getSerializable(EXTRA_PPP_SETTINGS) as? PPPSettings
            pppSettings?.pppMode == "campaign"
        }
    }

    /**
     * Runs on every layout change of the WebView between onResume and onPause, so the tracking and
     * JavaScript call below can fire more than once per display.
     */
    private val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        // only fragments that are Visible to the user should get the tracking data
        if (isVisible) {
            tracker.callTracker(
                accountId,
                MailTrackerSections.PPP_LAYER_SHOWN,
                "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}"
            )

            if (usecase is Usecase.Appstart) {
                permissionPlayOutHelper.setLastShown(accountUuid)
            }

            // Tells the loaded page that the layer is now on screen; the result is only logged.
            webView.evaluateJavascript("window.PermissionClientConnector._layerDisplayed();") {
                Timber.v("result %s", it)
            }
        }
    }

    /**
     * Returns true when the back press was consumed. For a visible layer it only tracks the press
     * and notifies the view model without removing the fragment itself; for a hidden layer it
     * removes the fragment. Returns false while closing is still blocked.
     */
    fun onBackPressed(): Boolean {
        if (isCloseable()) {
            val mainView = mainView
            if (mainView != null && mainView.visibility == View.VISIBLE) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.PPP_LAYER_CLOSED_BY_USER_BACK_PRESS,
                    "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}"
                )
                fragmentsSharedViewModel.onPPPClosed()
            } else {
                removeFromFragmentManager()
            }
            return true
        } else {
            Timber.wtf("NO, NO, NO not yet allowed")
        }
        return false
    }

    /**
     * Fades the button to full opacity over 3000 ms, but makes it clickable as soon as the
     * animation starts rather than when it ends.
     */
    internal fun startCloseButtonAnimation(closeButtonView: ImageButton) {
        closeButtonView.animate()
            .alpha(1.0F)
            .setDuration(3000L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    Timber.v("Start fading in PPP close button - clickable from now on  (usecase: $usecase)")
                    closeButtonView.isClickable = true
                }
            })
            .start()
    }

    override fun onResume() {
        super.onResume()
        // Attached here and detached in onPause, so layout changes in the background produce no
        // "shown" tracking.
        webView.addOnLayoutChangeListener(listener)
        if (isVisible) {
            tracker.callTracker(
                accountId,
                MailTrackerSections.PPP_LAYER_SHOW_RESUMED,
                "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        webView.removeOnLayoutChangeListener(listener)
    }

    /**
     * When closeButtonDelayLeft is null the key is not written, and a restore then falls back to
     * the usecase's close timer.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(STATE_REMAINING_DISPLAY_TIME, showTimeLeft)
        outState.putLong(STATE_REMAINING_PPP_SHOW_TIME, untilShowTimeLeft)
        closeButtonDelayLeft?.let {
            outState.putLong(STATE_REMAINING_CLOSE_BUTTON_TIME, it)
        }
    }

    /**
     * Cancels the animation and all three timers before the WebView is destroyed and the root
     * layout is released.
     */
    override fun onDestroyView() {
        stopCloseButtonAnimation()

        mainView?.removeAllViews()
        mainView = null
        showCounter.cancel()
        maxDurationSinceInitTimeCounter?.cancel()
        closeButtonCounter?.cancel()
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * Cancels the animation of the showing of the PPP close button
     */
    private fun stopCloseButtonAnimation() {
        closeButtonView.animate().cancel()
    }

    /**
     * Besides removing the fragment, a cross click queues the permission reload workers for the
     * account.
     */
    private fun onCloseClicked(appContext: Context) {
        tracker.callTracker(
            accountId,
            MailTrackerSections.PPP_LAYER_CLOSED_BY_USER_CROSS,
            "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${webView.getLayerNameTag()}"
        )
        reloadSmartInboxPermissions(appContext)
        removeFromFragmentManager()
    }

    internal fun showToastIfDebug(message: String) {
    }

    /**
     * Removes the fragment from the hosting Activity
     */
    fun removeFromFragmentManager(isCancelledByUserClick: Boolean = false) {
        if (!isAdded) {
            return
        }

        if (isCancelledByUserClick) {
            tracker.callTracker(
                accountId,
                MailTrackerSections.PPP_LAYER_CANCELLED,
                "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}"
            )
            permissionPlayOutHelper.resetAccountLastCheckedAndLastShown(accountUuid)
        }

        fragmentsSharedViewModel.onPPPClosed()

        // parentFragmentManager == Container / Host Activity Fragment-Manager -> requireFragmentManager() == this__fragment_manager_
        parentFragmentManager.findFragmentByTag(TAG)?.let {
            parentFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        if (!parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Removes the blocking progress fragment found by its tag, but not while the activity is
     * finishing.
     */
    internal fun hidePPPForceModeBlockingProgress() {
        if (!isAdded) {
            return
        }
        // parentFragmentManager == Container / Host Activity Fragment-Manager -> requireFragmentManager() == this__fragment_manager_
        parentFragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment")?.let {
            if (!requireActivity().isFinishing) {
                Timber.d("Hide PermissionPlayOutProgressFragment")
                parentFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Opens the PPP Webpage from pppSettings in a WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(pppSettings: PPPSettings, isReCreated: Boolean) {
        // When the fake layout handles the WebView, nothing below runs: no page load, no timers,
        // no tracking, and the root layout keeps its inflated visibility.
        if (fakePermissionPlayout.initWebView(webView)) {
            return
        }

        // JavaScript and DOM storage are switched on for the page, and file and content access are
        // switched off.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowFileAccess = false
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.allowContentAccess = false
        webView.webChromeClient = PermissionPlayOutDialogFragmentWebChromeClient()

        // The page reaches the listener callbacks below through the JavaScript object named
        // "MaM_Mail_App".
        webView.addJavascriptInterface(createPermissionPlayOutWebInterface(pppSettings, isReCreated), "MaM_Mail_App")
        webView.loadUrl(pppSettings.url)

        // Only "forced" layers get the timer that waits for the page to call showWebView.
        if (pppSettings.pppMode == "forced") {
            if (!permissionPlayOutConfigBlock.isDebugTimeoutBypassActive) {
                maxDurationSinceInitTimeCounter?.start()
            }
        }
        tracker.callTracker(
            accountId,
            MailTrackerSections.PPP_LAYER_INIT,
            "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}"
        )
        timeTracker.trackStart("durationsinceinit")

        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from following any navigation the page requests.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.PPP_LAYER_ERROR_LOADING,
                    "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}&errtype=$errorCode${webView.getLayerNameTag()}"
                )
            }

            // Called for every resource the page loads; an exact string match with the purchase
            // URL sends the user to the purchase flow.
            override fun onLoadResource(view: WebView, url: String?) {
                if (url == pppSettings.consentParameters.mobileAppPurchaseUrl) {
                    onIapPurchaseClicked(accountId)
                }
                super.onLoadResource(view, url)
            }
        }

        // The layer stays hidden until the page calls showWebView.
        mainView?.visibility = View.GONE
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * TrackFreeInterceptionListener.
     */
    private fun onIapPurchaseClicked(accountId: Long) {
        removeFromFragmentManager()
        (requireActivity() as TrackFreeInterceptionListener).onRedirectToTrackFreeProduct(accountId)
    }

    /**
     * Queues the PACS request and smart inbox permission reload workers for the account id from
     * the arguments; without arguments nothing is queued.
     */
    private fun reloadSmartInboxPermissions(appContext: Context) {
        val args = arguments
        if (args != null) {
            val account = args.getLong(EXTRA_ACCOUNT_ID)
            PacsRequestWorker.Enqueuer(appContext).enqueue(account)
            SmartInboxPermissionsReloadWorker.Enqueuer(appContext).enqueue(account)
        }
    }

    /**
     * The page triggers these callbacks. Their view changes are posted with runOnUiThread.
     */
    private fun createPermissionPlayOutWebInterface(pppSettings: PPPSettings, isReCreated: Boolean):
        PermissionPlayOutWebInterface {
        return PermissionPlayOutWebInterface(
            pppSettings,
            object : PermissionPlayOutWebInterface.PermissionPlayOutWebInterfaceListener {

                override fun closeWebView() {
                    closeWebViewActions()
                }

                // Stores the page's tracking data on the WebView before running the shared close
                // steps.
                override fun closeWebView(layerTrackingData: String) {
                    webView.putLayerTrackingDataTag(layerTrackingData)
                    closeWebViewActions(layerTrackingData)
                }

                override fun showWebView() {
                    showWebViewActions()
                }

                override fun showWebView(layerTrackingData: String) {
                    webView.putLayerTrackingDataTag(layerTrackingData)
                    showWebViewActions(layerTrackingData)
                }

                override fun permissionClientReady() {
                    timeTracker.trackStart("durationsinceready")
                }

                // The handler runs in lifecycleScope, so it is cancelled when the fragment's
                // lifecycle is destroyed.
                override fun onDataChanged(data: String) {
                    lifecycleScope.launch(
                        block = PermissionPlayOutDialogFragmentDataChangedHandler(
                            this@PermissionPlayOutDialogFragment,
                            data
                        )
                    )
                }

                // Stops the init timeout, hides the blocking progress and tracks the show request
                // unless the fragment was recreated. It then makes the layer visible and starts
                // the close-button countdown. Without an activity it only tracks an error.
                fun showWebViewActions(layerTrackingData: String? = null) {
                    maxDurationSinceInitTimeCounter?.cancel()

                    activity?.runOnUiThread {
                        hidePPPForceModeBlockingProgress()
                    }

                    if (!isReCreated) {
                        permissionPlayOutHelper.trackTimings(MailTrackerSections.PPP_LAYER_SHOW_REQUEST, pppSettings, accountId, layerTrackingData)
                    }

                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            mainView?.visibility = View.VISIBLE
                            fragmentsSharedViewModel.onPPPVisible()
                            closeButtonCounter?.start()
                        }
                        Timber.v("PPP triggered by $usecase is visible to user")
                    } else {
                        Timber.w("Activity to show PPP is null")
                        tracker.callTracker(
                            accountId,
                            MailTrackerSections.PPP_LAYER_ERROR_WHEN_SHOW,
                            "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${getActivityLabelToAdd(layerTrackingData)}"
                        )
                    }
                }

                // Returns at once when the fragment has no activity. If the layer was never
                // visible, only the close timings are tracked. If it was visible, the close
                // request is tracked and permission and TraCo refreshes are queued. Both paths
                // then remove the progress fragment and this fragment.
                fun closeWebViewActions(layerTrackingData: String? = null) {
                    val activityRef = activity ?: return
                    if (!isVisible) {
                        trackCloseTimings(layerTrackingData)
                    } else {
                        tracker.callTracker(
                            accountId,
                            MailTrackerSections.PPP_LAYER_CLOSE_REQUEST,
                            "permtype=${pppSettings.forcePermissionLayer}&permmode=${pppSettings.pppMode}${getActivityLabelToAdd(layerTrackingData)}"
                        )
                        val appContext = activityRef.applicationContext
                        reloadSmartInboxPermissions(appContext)
                        scheduleTraCoUpdated(appContext)
                    }
                    activityRef.runOnUiThread {
                        hidePPPForceModeBlockingProgress()
                        removeFromFragmentManager()
                    }
                }
            }
        )
    }

    /**
     * Shows the PPP Close button at once and allows clicking it immediately.
     * Called when the remaining close button delay is already 0.
     */
    private fun showCloseButtonAndAllowBackActionImmediately() {
        // Setting the delay to 0 also makes isCloseable and onSaveInstanceState treat the wait as
        // finished.
        closeButtonDelayLeft = 0L
        closeButtonView.isClickable = true
        closeButtonView.alpha = 1.0F
    }

    private fun scheduleTraCoUpdated(appContext: Context) {
        arguments?.let { args ->
            val account = args.getLong(EXTRA_ACCOUNT_ID)
            // The TraCo worker is queued only when the account's capabilities report it available.
            if (accountCapabilities.isTracoAvailable(account)) {
                TracoUpdateWorker.Enqueuer(appContext).enqueue(account)
            }
        }
    }

    /**
     * Tracks timings for the closing of the PPP.
     */
    private fun trackCloseTimings(layerName: String? = null) {
        // Any exception from timing tracking is logged and dropped, so the close still goes ahead.
        try {
            permissionPlayOutHelper.trackTimings(MailTrackerSections.PPP_LAYER_CLOSE_REQUEST, pppSettings, accountId, layerName)
        } catch (exception: Exception) {
            Timber.w(exception, "Something bad happend when we wanted to track the timing.")
        }
    }

    companion object {

        /**
         * Used both to find this fragment for removal and as the back-stack name popped in
         * removeFromFragmentManager.
         */
        const val TAG = "PermissionPlayOutDialogFragment"

        private const val EXTRA_ACCOUNT_ID = "extra:accountId"
        private const val EXTRA_ACCOUNT_UUID = "extra:accountUuid"
        private const val EXTRA_PPP_SETTINGS = "extra:pppSettings"
        private const val EXTRA_USECASE = "extra:usecase"

        /**
         * Saved-state keys for the three remaining times: display, time until shown, and
         * close-button delay.
         */
        private const val STATE_REMAINING_DISPLAY_TIME = "state:remainingDisplayTime"
        private const val STATE_REMAINING_PPP_SHOW_TIME = "state:remainingPPPShowTime"
        private const val STATE_REMAINING_CLOSE_BUTTON_TIME = "state:remainingPPPCloseButtonTime"

        @JvmStatic
        fun newInstance(pppSettings: PPPSettings, accountId: Long, accountUuid: String?, usecase: Usecase): PermissionPlayOutDialogFragment {
            return PermissionPlayOutDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_PPP_SETTINGS, pppSettings)
                    putLong(EXTRA_ACCOUNT_ID, accountId)
                    putString(EXTRA_ACCOUNT_UUID, accountUuid)
                    putParcelable(EXTRA_USECASE, usecase)
                }
            }
        }
    }
}
