/*
 * Runs a paged wizard that asks the user to turn on a sequence of Smart Inbox permissions for one
 * account, one permission per page. onCreate resolves the account, builds OnboardingViewModel and
 * subscribes to its events. The pager, bottom text and first page are set up only when
 * screenOrderReadyLiveData fires, because page count and order come from the view model.
 * Activating a page shows a spinner; a matching settings update then shows a success dialog and
 * starts a countdown, and when it ends the wizard moves to the next page or leaves on the last
 * one. A legal-details scene can be laid over the pager, back and up share one handler that may
 * show a warning dialog instead of leaving, and each view or click is reported to
 * onboardingTrackerHelper with a permission-specific key.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsDialogFragment
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivityCallback
import com.meltarix.portal.ui.view.IndeterminateProgressButton
import com.meltarix.portal.util.viewmodel.observeEvent
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Registered on the pager as its page-change listener in setupViewPager.
 * registerBottomScrollListener, discardDialog, resetPermissions and goBack are the overrides
 * through which the other interfaces reach this activity.
 */
class OnboardingActivity :
    AppCompatActivity(),
    ViewPager.OnPageChangeListener,
    OnboardingActivityListener,
    SmartInboxSettingsOverviewActivityCallback {
    /**
     * Filled by inject(this) in onCreate, so it can be used only after that call; it picks the
     * account the wizard runs for.
     */
    @Inject
    lateinit var smartInboxAccountProvider: SmartInboxAccountProvider

    @Inject
    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    /**
     * Receives every tracking event; keys passed together with a PermissionType contain a %s
     * placeholder, while MailTrackerSections constants are passed without one.
     */
    @Inject
    lateinit var onboardingTrackerHelper: OnboardingTrackerHelper

    private val rootConstraintLayout by lazyBindView<ConstraintLayout>(R.id.onboarding_root_view)
    private val coordinatorLayout by lazyBindView<CoordinatorLayout>(R.id.onboarding_coordinator_layout)
    private val toolbar by lazyBindView<MaterialToolbar>(R.id.toolbar)
    private val pager by lazyBindView<ViewPager>(R.id.onboarding_viewpager)
    private val showMoreLegalTextView by lazyBindView<TextView>(R.id.on_boarding_showMoreLegal_textView)
    /**
     * The visibility of this view is the only record of whether the legal-details scene is open;
     * the back handler and the bottom-text link both read it.
     */
    private val moreLegalInfoScrollView by lazyBindView<ScrollView>(R.id.onboarding_more_legal_info_scrollView)
    private val legalTitleTextView by lazyBindView<TextView>(R.id.onboarding_more_legal_info_title_textView)
    private val legalTextTextView by lazyBindView<TextView>(R.id.onboarding_more_legal_info_text_textView)
    private val legalConsentTextView by lazyBindView<TextView>(R.id.onboarding_more_legal_info_consent)
    private val legalLinkTextView by lazyBindView<Button>(R.id.onboarding_more_legal_info_link)
    /**
     * Shows loading from the activate click until onSuccessCountdownEnd or onPermissionError calls
     * hideLoading.
     */
    private val activateButton by lazyBindView<IndeterminateProgressButton>(R.id.onboarding_activate_button)
    private val nextButton by lazyBindView<Button>(R.id.onboarding_next_button)

    private lateinit var viewModel: OnboardingViewModel
    /**
     * Assigned only when the account provider returns an account; otherwise onCreate returns early
     * and neither this nor viewModel is ever set.
     */
    private lateinit var accountUuid: String
    /**
     * Read by goBack; it is still false if the activity closes because no account was found, since
     * the extra is read only after that check.
     */
    private var shouldFinishWithMailView = false
    private var campaign: String? = null
    /**
     * Keeps the last error snackbar so a later "network available" event can dismiss it; a new
     * error replaces the reference without dismissing the previous snackbar.
     */
    private var errorSnackBar: Snackbar? = null

    // region - lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before smartInboxAccountProvider is used a few lines below.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_tnt_onboarding)
        // Registered before the account check, so it is in place even when onCreate returns early.
        handleBackPress()

        val intent = intent
        // The extra may be missing; the provider receives it as is and decides the account. If it
        // yields nothing, closeOnboarding runs and onCreate returns before viewModel exists.
        accountUuid = smartInboxAccountProvider.getAccountToSetupSmartInbox(
            intent.getStringExtra(ACCOUNT_UUID)
        )?.uuid ?: run {
            closeOnboarding()
            return
        }
        shouldFinishWithMailView = intent.getBooleanExtra(FINISH_WITH_MAILVIEW, false)
        // This key is not written by getIntent, so campaign is null unless the caller adds it; it
        // goes to the factory and to every page fragment.
        campaign = intent.getStringExtra("info.layer.pcl.campaign")

        // The factory receives the account and campaign; ViewModelProvider scopes the view model
        // to this activity.
        viewModel = ViewModelProvider(
            this,
            OnboardingViewModelFactory(accountUuid, campaign)
        ).get(OnboardingViewModel::class.java)
        // The root stays INVISIBLE, so it keeps its layout, until the view model reports its
        // screens ready; onScreenOrderReady re-evaluates this.
        setUpRootLayoutVisibility(viewModel.areScreensReady)

        setupLiveData()

        setupToolbar()
        setupActivateButton()
        setUpNextButton()
    }

    /**
     * Each observer is bound to the activity lifecycle; the on...() helpers return the lambdas
     * that handle each event.
     */
    private fun setupLiveData() {
        with(viewModel) {
            permissionErrorLiveData.observeEvent(this@OnboardingActivity, onPermissionError())

            newDataReceivedLiveData.observeEvent(this@OnboardingActivity, onPermissionSet())

            networkConnectedLiveData.observeEvent(this@OnboardingActivity, onNetworkConnected())

            countDownLiveData.observeEvent(this@OnboardingActivity, onSuccessCountdownEnd())

            screenOrderReadyLiveData.observeEvent(this@OnboardingActivity, onScreenOrderReady())

            // Only an explicit true closes the wizard; false or null leaves it open.
            wizardDisabledLiveData.observeEvent(this@OnboardingActivity) {
                if (it == true) closeOnboarding()
            }
        }
    }

    /**
     * The callback stays enabled, so every back press, including toolbar up through
     * onOptionsItemSelected, runs this logic and never reaches the default finish.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With the legal details open, back only closes that scene and stays on the
                    // page.
                    if (moreLegalInfoScrollView.isVisible) {
                        hideMoreLegalScene()
                    } else if (!showMissingPermissionWarningDialog()) {
                        viewModel.resetMandatoryPermissionsIfNecessary()
                        onboardingTrackerHelper.callTracker(
                            viewModel.accountId,
                            viewModel.permissionTypeAt(pager.currentItem),
                            "event.smartinbox.wizard.%s.exit.click",
                            viewModel.campaignTrackerLabel
                        )
                        goBack()
                    } else {
                        onboardingTrackerHelper.callTracker(
                            viewModel.accountId,
                            MailTrackerSections.SMART_INBOX_ONBOARDING_DISPLAY_WARNING_DIALOG,
                            viewModel.campaignTrackerLabel
                        )
                    }
                }
            }
        )
    }

    /**
     * goBack may only start activities through TaskStackBuilder, so finish is needed to make sure
     * this activity ends.
     */
    private fun closeOnboarding() {
        goBack()
        finish()
    }

    /**
     * Called by the pager on each page change and once by hand with 0 from onScreenOrderReady,
     * since the first page is not reported by the pager.
     */
    override fun onPageSelected(position: Int) {
        setNextButtonVisibility(position)

        val permissionType = viewModel.permissionTypeAt(position)
        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            permissionType,
            "pi.smartinbox.wizard.%s.view",
            viewModel.campaignTrackerLabel
        )

        setPageInfoFor(permissionType)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * Fills the legal-details scene and the activity title for the given permission. The link
     * listener reads the URL at click time by formatting the linkUrl string resource with the view
     * model's countryIso.
     */
    private fun setPageInfoFor(permissionType: PermissionType) {
        val pageData = extractPermissionPageData(permissionType)

        this.title = pageData.toolbarTitle
        legalTitleTextView.text = pageData.toolbarTitle
        legalTextTextView.text = pageData.legalText
        legalConsentTextView.text = pageData.consentText
        legalLinkTextView.setText(pageData.linkTextRes)
        legalLinkTextView.setOnClickListener {
            val urlRes = pageData.linkUrl
            val url = getString(urlRes, viewModel.countryIso)
            openBrowser(url, permissionType)
        }
    }
    // end region

    private fun setupToolbar() {
        // setSupportActionBar has just run, so supportActionBar is non-null for the two calls
        // below.
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    // region -button bindings
    private fun setupActivateButton() = activateButton.setOnClickListener {
        activateButton.showLoading()
        viewModel.activatePermission(
            viewModel.permissionTypeAt(pager.currentItem),
            true
        )
        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            viewModel.permissionTypeAt(pager.currentItem),
            "event.smartinbox.wizard.%s.activate.click",
            viewModel.campaignTrackerLabel
        )
    }

    /**
     * Skip advances without the success dialog or countdown.
     */
    private fun setUpNextButton() = nextButton.setOnClickListener {
        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            viewModel.permissionTypeAt(pager.currentItem),
            "event.smartinbox.wizard.%s.skip.click",
            viewModel.campaignTrackerLabel
        )
        moveToNextPage(shouldShowSuccessScreen = false)
    }
    // endregion

    private fun onScreenOrderReady(): (Any) -> Unit = { _ ->
        setupViewPager()
        setUpBottomText()
        onPageSelected(0)
        setCurrentPermissionNameAsToolbarTitle(0)
        setUpRootLayoutVisibility(viewModel.areScreensReady)
        viewModel.incrementShownCount()
    }

    /**
     * Created only once the screen order is known, because getCount and getItem read page count
     * and types from the view model.
     */
    private fun setupViewPager() {
        pager.adapter = OnboardingPagerAdapter(supportFragmentManager)
        pager.addOnPageChangeListener(this)
    }

    // the last part of the bottom text is a link that opens the legal details
    private fun setUpBottomText() {
        val bottomTextRes =
            if (viewModel.permissionTypeAt(pager.currentItem) == PermissionType.SI_SMART_INBOX) {
                R.string.smart_inbox_onboarding_more_legal_bottom_text_smart_inbox
            } else {
                R.string.smart_inbox_onboarding_more_legal_bottom_text_normal
            }
        // Worked example: if bottomText is "Read " (5 chars) and the clickable part is "more",
        // fullText is "Read more " (10 chars). The span then covers indices 5 to 9, "more", and
        // leaves out the trailing space.
        val bottomText = getString(bottomTextRes) + " "

        val fullText = bottomText + getString(R.string.smart_inbox_onboarding_more_legal_bottom_text_clickable) + " "

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(showMoreLegalTextView: View) {
                // A tap while the details are already showing does nothing.
                if (moreLegalInfoScrollView.isVisible) {
                    // we are already in this view
                } else {
                    showMoreLegalScene()
                }
            }
        }

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        showMoreLegalTextView.movementMethod = LinkMovementMethod.getInstance()
        showMoreLegalTextView.text = SpannableString(fullText).apply {
            setSpan(clickableSpan, bottomText.length, fullText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Slides the details up from the bottom while the link text slides up and fades out. It also
     * sets the legal toolbar title and a close icon, and tracks the detail view for the current
     * page.
     */
    private fun showMoreLegalScene() {
        val transitionSet = TransitionSet()
            .addTransition(
                Slide(Gravity.BOTTOM).apply { addTarget(moreLegalInfoScrollView) }
            )
            .addTransition(
                Slide(Gravity.TOP).apply { addTarget(showMoreLegalTextView) }
            )

        transitionSet.addTransition(
            Fade(Fade.OUT).apply { addTarget(showMoreLegalTextView) }
        )

        // beginDelayedTransition records the current state, so it must come before the visibility
        // changes it animates.
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transitionSet)
        moreLegalInfoScrollView.visibility = View.VISIBLE
        coordinatorLayout.visibility = View.GONE
        showMoreLegalTextView.visibility = View.GONE

        toolbar.title = getString(R.string.smart_inbox_onboarding_legal_view_toolbar_title)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_action_close)

        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            viewModel.permissionTypeAt(pager.currentItem),
            "pi.smartinbox.wizard.%s.permissiondetail.view",
            viewModel.campaignTrackerLabel
        )
    }

    /**
     * Restores the pager view instantly, without a transition. It is also called on every advance,
     * where it resets the title and icon even if the scene was not open.
     */
    private fun hideMoreLegalScene() {
        moreLegalInfoScrollView.visibility = View.GONE
        coordinatorLayout.visibility = View.VISIBLE
        showMoreLegalTextView.visibility = View.VISIBLE
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back)
        setCurrentPermissionNameAsToolbarTitle(pager.currentItem)
    }

    private fun setUpRootLayoutVisibility(visible: Boolean) {
        rootConstraintLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Guards against positions beyond the permission count; with zero permissions, position 0
     * leaves the title unchanged.
     */
    private fun setCurrentPermissionNameAsToolbarTitle(position: Int) {
        if (viewModel.numberOfPermissions > position) {
            val permissionTitle = getToolbarTitleByPermissionType(viewModel.permissionTypeAt(position))
            if (permissionTitle != -1) {
                toolbar.title = getString(permissionTitle)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift between
     * skippable and mandatory pages.
     */
    private fun setNextButtonVisibility(pagerPosition: Int) {
        val permissionType = viewModel.permissionTypeAt(pagerPosition)
        nextButton.visibility = if (viewModel.canBeSkipped(permissionType)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Fragments for neighbouring pages can also call this, so page info is refreshed only when the
     * caller's permission type matches the page currently shown.
     */
    override fun registerBottomScrollListener(
        smartInboxPermission: PermissionData,
        onboardingPermissionFragmentInterface: OnboardingPermissionFragmentInterface
    ) {
        val permissionType = viewModel.permissionTypeAt(pager.currentItem)
        if (permissionType == onboardingPermissionFragmentInterface.permissionType) {
            setPageInfoFor(permissionType)
        }
    }

    private fun onSuccessCountdownEnd(): (Any) -> Unit = { _ ->
        activateButton.hideLoading()
        val fullscreenSuccessDialog = supportFragmentManager.findFragmentByTag("FullscreenSuccessDialog")
        if (fullscreenSuccessDialog is DialogFragment) {
            // Found by the same tag that moveToNextPage uses when showing it, so it can be
            // dismissed without holding a reference.
            fullscreenSuccessDialog.dismiss()
        }
        setNextPage()
    }

    private fun onPermissionSet(): (SmartInboxSettingsData) -> Unit = {
        when (viewModel.permissionTypeAt(pager.currentItem)) {
            // The settings object carries every feature flag, but only the flag for the page on
            // screen decides. An update where that flag is false leaves the wizard on the page.
            PermissionType.SI_SMART_INBOX ->
                ifTrue(it.isSmartInboxFeatureEnabled) {
                    moveToNextPage(shouldShowSuccessScreen = true)
                }
            PermissionType.SI_TRACK_AND_TRACE ->
                ifTrue(it.isPackageTrackingFeatureEnabled) {
                    moveToNextPage(shouldShowSuccessScreen = true)
                }
            PermissionType.SI_MANUAL ->
                ifTrue(it.isQualityOptimizationFeatureEnabled) {
                    moveToNextPage(shouldShowSuccessScreen = true)
                }
            PermissionType.SI_INTEREST_BASED_ADS ->
                ifTrue(it.isSmartAdsFeatureEnabled) {
                    moveToNextPage(shouldShowSuccessScreen = true)
                }
        }
    }

    /**
     * With 4 permissions the last index is 3; with none, -1 never matches currentItem.
     */
    private fun pagerIsOnLastPosition() = pager.currentItem == viewModel.numberOfPermissions - 1

    /**
     * The isFinishing check keeps a late settings update from showing a dialog on a closing
     * activity.
     */
    internal fun moveToNextPage(shouldShowSuccessScreen: Boolean) {
        if (isFinishing) {
            return
        }
        // Makes sure the next page starts in the pager view even if the legal details were open.
        hideMoreLegalScene()
        if (shouldShowSuccessScreen) {
            // The tag must match the lookup in onSuccessCountdownEnd. The timer started next
            // drives countDownLiveData, which dismisses the dialog and calls setNextPage.
            FullscreenSuccessDialog().show(supportFragmentManager.beginTransaction(), "FullscreenSuccessDialog")
            viewModel.startSuccessTimer()
        } else {
            setNextPage()
        }
    }

    /**
     * On the last page the wizard leaves through goUp instead of scrolling. Otherwise a smooth
     * scroll triggers onPageSelected, which updates the skip button, tracking and page info.
     */
    private fun setNextPage() {
        if (pagerIsOnLastPosition()) {
            goUp()
        } else {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }

        setUpBottomText()
    }

    private fun onPermissionError(): (PermissionError) -> Unit = { error ->
        if (error.wasNetworkEnabled) {
            // An error flagged wasNetworkEnabled only dismisses any earlier snackbar; every other
            // error shows its own message.
            errorSnackBar?.dismiss()
        } else {
            errorSnackBar = ColoredSnackbar.make(getViewForSnackbar(), error.stringRes, Snackbar.LENGTH_LONG)
            errorSnackBar?.show()
        }

        activateButton.hideLoading()
    }

    // the coordinator layout is hidden while the legal details are shown
    private fun getViewForSnackbar(): ViewGroup =
        if (showMoreLegalTextView.visibility == View.VISIBLE) coordinatorLayout else rootConstraintLayout

    private fun onNetworkConnected(): (Boolean) -> Unit = {
        if (it) {
            // Regaining the network dismisses the last snackbar, whether it came from a permission
            // error or from this handler.
            errorSnackBar?.dismiss()
        } else {
            errorSnackBar = ColoredSnackbar.make(
                getViewForSnackbar(),
                R.string.smart_inbox_settings_network_disabled,
                Snackbar.LENGTH_LONG
            )
            errorSnackBar?.show()
        }
    }

    // region - menus
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes toolbar up through the dispatcher so it behaves exactly like system back.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    // end region

    // returns true if it shows a dialog
    private fun showMissingPermissionWarningDialog(): Boolean {
        // Returns true only when a dialog was shown, and the back handler then stays on screen.
        // This activity implements the callback interface for the dialog's actions.
        if (viewModel.isSmartInboxPermissionInIllegalState()) {
            SmartInboxSettingsDialogFragment.newInstance(
                R.string.smart_inbox_settings_packet_track_dialog_message,
                null,
                applicationContext
            ).show(supportFragmentManager, "SmartInboxSettingsDialogFragment")
            return true
        } else {
            return false
        }
    }

    /**
     * Only tracks the dismissal; no state changes.
     */
    override fun discardDialog() {
        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            MailTrackerSections.SMART_INBOX_ONBOARDING_DISMISS_WARNING_DIALOG,
            viewModel.campaignTrackerLabel
        )
    }

    /**
     * Tracks the deactivation, then resets the mandatory permissions through the view model.
     */
    override fun resetPermissions() {
        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            MailTrackerSections.SMART_INBOX_ONBOARDING_DEACTIVATE_ALL,
            viewModel.campaignTrackerLabel
        )
        viewModel.resetMandatoryPermissionsIfNecessary()
    }

    /**
     * With the mail-view flag set, it goes up to MailViewActivity. Otherwise it uses navigateUpTo
     * only when the parent can be reached in this task and this is not the task root. For example,
     * when the activity is the task root, the parent stack is rebuilt with TaskStackBuilder.
     */
    override fun goBack() {
        if (shouldFinishWithMailView) {
            navigateUpTo(Intent(this, MailViewActivity::class.java))
        } else {
            val upIntent = parentActivityIntent
            if (!shouldUpRecreateTask(upIntent) && !isTaskRoot) {
                navigateUpTo(upIntent)
            } else {
                TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent!!)
                    .startActivities()
            }
        }
    }
    // end region

    // region - actions
    private fun goUp() {
        // Unlike goBack, this always rebuilds the parent task stack and ignores
        // shouldFinishWithMailView.
        val upIntent = parentActivityIntent
        TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(upIntent!!)
            .startActivities()
    }
    // endregion

    inner class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Builds a new fragment per position, passing the account, campaign and that page's
         * permission type; the last argument is true only for the first page.
         */
        override fun getItem(position: Int): OnboardingPermissionFragment {
            return OnboardingPermissionFragment.newInstance(
                accountUuid,
                campaign,
                viewModel.permissionTypeAt(position),
                position == 0
            )
        }

        /**
         * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed,
         * while neighbours stay created but paused.
         */
        override fun getCount() = viewModel.numberOfPermissions
    }

    /**
     * The Smart Inbox page has an empty consent text; the other pages insert brandString into
     * their texts. linkUrl stays a string resource id that is formatted later with countryIso.
     */
    private fun extractPermissionPageData(permissionType: PermissionType): PermissionPageData {
        return when (permissionType) {
            PermissionType.SI_SMART_INBOX -> PermissionPageData(
                toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
                legalText = getString(R.string.smart_inbox_settings_message_v1_2),
                consentText = "",
                linkTextRes = R.string.smart_inbox_settings_link_text,
                linkUrl = viewModel.smartInboxSettingsHelper.smartInboxUrl
            )

            PermissionType.SI_TRACK_AND_TRACE -> PermissionPageData(
                toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
                legalText = getString(
                    R.string.smart_inbox_settings_package_tracking_message_v1_0_3,
                    viewModel.smartInboxSettingsHelper.brandString
                ),
                consentText = getString(
                    R.string.smart_inbox_onboarding_tracking_consent,
                    viewModel.smartInboxSettingsHelper.brandString
                ),
                linkTextRes = R.string.smart_inbox_settings_package_tracking_link_text,
                linkUrl = viewModel.smartInboxSettingsHelper.privacyUrl
            )

            PermissionType.SI_MANUAL -> PermissionPageData(
                toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
                legalText = getString(
                    R.string.smart_inbox_settings_quality_message_v1_0_3,
                    viewModel.smartInboxSettingsHelper.brandString
                ),
                consentText = getString(R.string.smart_inbox_onboarding_quality_consent),
                linkTextRes = R.string.smart_inbox_settings_quality_link_text,
                linkUrl = viewModel.smartInboxSettingsHelper.qualityUrl
            )

            PermissionType.SI_INTEREST_BASED_ADS -> PermissionPageData(
                toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
                legalText = getString(
                    R.string.smart_inbox_smart_ad_message_v1_1_0,
                    viewModel.smartInboxSettingsHelper.brandString
                ),
                consentText = getString(R.string.smart_inbox_onboarding_smart_ads_consent),
                linkTextRes = R.string.smart_inbox_smart_ad_link_text,
                linkUrl = viewModel.smartInboxSettingsHelper.smartAdUrl
            )
        }
    }

    /**
     * Maps each permission type to its title resource; each of the four types has its own title.
     */
    private fun getToolbarTitleByPermissionType(permissionType: PermissionType): Int {
        return when (permissionType) {
            PermissionType.SI_SMART_INBOX -> R.string.smart_inbox_onboarding_smart_inbox_title
            PermissionType.SI_TRACK_AND_TRACE -> R.string.smart_inbox_onboarding_tracking_title
            PermissionType.SI_MANUAL -> R.string.smart_inbox_onboarding_quality_title
            PermissionType.SI_INTEREST_BASED_ADS -> R.string.smart_inbox_onboarding_smart_ads_title
        }
    }

    /**
     * Tracks the click, then opens the in-app privacy screen with the URL and title as extras
     * instead of an external browser.
     */
    private fun openBrowser(url: String, permissionType: PermissionType) {
        onboardingTrackerHelper.callTracker(
            viewModel.accountId,
            permissionType,
            "event.smartinbox.wizard.%s.privacy.click",
            viewModel.campaignTrackerLabel
        )

        startActivity(
            Intent(this, SmartInboxPrivacyActivity::class.java)
                .putExtra("PRIVACY_URL", url)
                .putExtra("PRIVACY_TITLE", getString(R.string.smart_inbox_settings_datenschutzhinweis))
        )
    }

    companion object {
        /**
         * Shared by getIntent and onCreate, so changing one key without the other breaks the
         * hand-over of the account or the mail-view flag.
         */
        private const val ACCOUNT_UUID = "ACCOUNT_UUID"
        private const val FINISH_WITH_MAILVIEW = "FINISH_WITH_MAILVIEW"

        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            accountUuid: String,
            shouldFinishWithMailView: Boolean = false
        ): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra(ACCOUNT_UUID, accountUuid)
                putExtra(FINISH_WITH_MAILVIEW, shouldFinishWithMailView)
            }
        }
    }
}
