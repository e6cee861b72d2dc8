/*
 * Shows the settings overview: a list of accounts, links to general settings and to adding an
 * account, and a row for in-app updates. After injection in onCreate, the activity wires up views
 * and then observes SettingsViewModel, whose LiveData and events drive the account list, the
 * update row, the deletion progress dialog and error snackbars. User actions flow back the other
 * way, into view model calls such as deleteAccount, loadAccounts and
 * startFlexibleUpdateIfAvailable, or into other activities. When the account list comes back
 * empty, the activity clears the task and sends the user to login.
 */
package com.meltarix.portal.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStalenessHelper
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.settings.customview.SettingsItemWithIndicator
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModel
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory
import com.meltarix.portal.util.viewmodel.observeEvent
import androidx.appcompat.app.AppCompatActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Acts as the account list's click listener and as the target of the removal confirmation dialog,
 * so both adapter rows and dialog answers are routed into the methods below.
 */
class SettingsActivity : AppCompatActivity(),
    SettingsAccountAdapter.Listener,
    ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener {

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var pinLockManager: PinLockManager

    @Inject
    internal lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var inAppUpdateSnackbarHelper: InAppUpdateSnackbarHelper

    @Inject
    @set:VisibleForTesting
    lateinit var settingsViewModelFactory: SettingsViewModelFactory
    /**
     * Created on first access and needs settingsViewModelFactory, so it must not be touched before
     * injection runs in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, settingsViewModelFactory).get(SettingsViewModel::class.java)
    }

    private var accountsAdapter: SettingsAccountAdapter? = null
    private val inAppUpdateView: SettingsItemWithIndicator by lazyBindView(R.id.settings_in_app_update_row)
    private val generalSettingsTextView by lazyUnsync { findViewById<TextView>(R.id.settings_general_settings) }
    private val accountList by lazyUnsync { findViewById<RecyclerView>(R.id.settings_account_list) }
    private val addAccountTextView by lazyUnsync { findViewById<TextView>(R.id.settings_add_account) }
    private val rootView by lazyUnsync { findViewById<View>(R.id.settings_container) }
    private var progressDialogFragment: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the lazy viewModel and the trackers used later are
        // lateinit and would throw if read before this call.
        ComponentProvider.getApplicationComponent().inject(this)
        // When screenshots are not enabled, FLAG_SECURE blocks screenshots and screen recording of
        // this window.
        if (!MailApplication.isScreenshotsEnabled()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The view lookups are lazy, so the setup calls below must come after setContentView, or
        // findViewById would find nothing.
        setContentView(R.layout.settings_layout)
        setupAccountsAdapter()
        setupToolbar()
        setListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // All observers are bound to this activity's lifecycle, so they only deliver while it is
        // started and are removed when it is destroyed.
        viewModel.inAppUpdateAvailability.observe(this@SettingsActivity) { availability ->
            showUpdateAvailable(availability)
        }

        viewModel.inAppUpdateStatusListener.observe(this@SettingsActivity) { status ->
            handleAppUpdateProgress(status)
        }

        viewModel.openMailCompose.observeEvent(this@SettingsActivity) { feedback ->
            handleOpenMailCompose(feedback)
        }

        viewModel.accounts.observe(this@SettingsActivity, Observer { accountItems ->
            handleAccounts(accountItems)
        })
        viewModel.accountDeletionProgress.observeEvent(this, ::handleAccountDeletionProgress)
        viewModel.networkConnectionError.observeEvent(this) {
            showNetworkNotAvailableError()
        }
    }

    /**
     * Keeps the shown fragment so that a later false event can dismiss it. A false event with no
     * dialog showing does nothing and leaves the field null.
     */
    private fun handleAccountDeletionProgress(isInProgress: Boolean) {
        progressDialogFragment = if (isInProgress) {
            ProgressDialogFragment.newInstance(R.string.account_settings_removing_account).also {
                it.show(supportFragmentManager, "progressdialog")
            }
        } else {
            progressDialogFragment?.dismiss()
            null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another app or screen can bring up the pin lock
        // again.
        pinLockManager.showPinLockIfNeeded(this)

        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW)
        // Rechecks on every resume so the update row follows the current store state, not just the
        // state seen at creation.
        viewModel.checkIfFlexibleUpdateIsAvailable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen instead of navigating to a parent
        // activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 901 is the in-app update flow; result code 1 means the update failed
        if (requestCode == REQUEST_CODE_IAP_PURCHASE && data != null) {
            // Hands the purchase result data back to whoever started this activity and closes it.
            // With null data nothing happens, because 100 matches none of the later branches.
            setResult(RESULT_OK, data)
            finish()
        } else if (requestCode == 901 && resultCode == RESULT_OK) {
            viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_POSITIVE_EVENT)
        } else if (requestCode == 901 && resultCode == RESULT_CANCELED) {
            viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_DISMISS_EVENT)
        } else if (requestCode == 901 && resultCode == 1) {
            viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_FAILED)
        }
    }

    private fun setupAccountsAdapter() {
        // The activity is passed as the Listener, so row taps arrive in onAccountClicked and
        // onAccountRemoveClicked.
        accountsAdapter = SettingsAccountAdapter(this)
        accountList.adapter = accountsAdapter
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.settings)
        }
    }

    private fun setListeners() {
        generalSettingsTextView.setOnClickListener {
            val generalIntent = Intent(this@SettingsActivity, GeneralSettingsActivity::class.java)
            this@SettingsActivity.startActivity(generalIntent)
        }

        addAccountTextView.setOnClickListener {
            tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_ADD_ACCOUNT)
            val intent = LoginIntentHandler.getIntent(this, Source.SETTINGS)
            startActivity(intent)
            // Settings closes itself so that, after login, the user is not sent back to this
            // screen.
            finish()
        }
    }

    private fun showUpdateAvailable(updateAvailability: UpdateAvailabilityState) {
        inAppUpdateView.apply {
            setTitle(getString(R.string.settings_in_app_update_available))
            setIndicatorIcon(R.drawable.ic_in_app_update_dot)
            setIndicatorIconTint(UpdateStalenessHelper.getColorForStaleness(updateAvailability.staleness))
            // The listener is set again on each call because the in-progress state clears it.
            setOnClickListener {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_SETTINGS_OVERVIEW_CLICK)
                viewModel.startFlexibleUpdateIfAvailable(this@SettingsActivity)
            }
            // The show pixel should fire only when the row changes from hidden to visible. For
            // example, GONE then available sends a pixel, but VISIBLE then available again sends
            // none.
            val wasVisible = visibility == View.VISIBLE
            isVisible = updateAvailability.isUpdateAvailable
            if (visibility == View.VISIBLE && !wasVisible) {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_SETTINGS_OVERVIEW_SHOW)
            }
        }
    }

    private fun showUpdateInProgressAnimation() {
        inAppUpdateView.apply {
            isVisible = true
            setTitle(getString(R.string.settings_in_app_update_in_progress))
            setOnClickListener(null)
            // Drawables loaded from the same resource share a constant state, so this check skips
            // restarting the animation when repeated IN_PROGRESS updates arrive.
            if (getIndicatorIcon().drawable?.constantState != ContextCompat.getDrawable(
                    this@SettingsActivity,
                    R.drawable.animated_ic_loading
                )?.constantState
            ) {
                setIndicatorIcon(R.drawable.animated_ic_loading)
                setIndicatorIconTint(R.color.success)
                startIndicatorIconAnimation()
            }
        }
    }

    private fun showInAppUpdateDone() {
        inAppUpdateView.apply {
            isVisible = true
            setTitle(getString(R.string.settings_in_app_update_success_title))
            setSubtitle(getString(R.string.settings_in_app_update_success_description))
            // As with the loading icon, repeated DOWNLOADED updates leave a running done animation
            // alone instead of restarting it.
            if (getIndicatorIcon().drawable?.constantState != ContextCompat.getDrawable(
                    this@SettingsActivity,
                    R.drawable.animated_ic_done
                )?.constantState
            ) {
                setIndicatorIcon(R.drawable.animated_ic_done)
                setIndicatorIconTint(R.color.success)
                startIndicatorIconAnimation()
            }
            // Tapping the row finishes the update, which is the same action the snackbar offers.
            setOnClickListener { viewModel.completeInAppUpdate() }
        }
    }

    private fun handleOpenMailCompose(feedbackText: String) {
        // A new helper is built for each event, and the feedback text becomes the content of the
        // compose intent.
        val mailFeedbackIntentHelper = MailFeedbackIntentHelper()
        startActivity(
            mailFeedbackIntentHelper.getFeedbackIntent(
                this,
                feedbackText
            )
        )
    }

    private fun handleAccounts(accounts: List<SettingsAccountAdapter.Item>) {
        // An empty list means no account is left. NEW_TASK together with CLEAR_TASK removes the
        // whole task, so back cannot return to an account-less settings screen.
        if (accounts.isEmpty()) {
            val intent = LoginIntentHandler.getIntent(this, Source.SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        } else {
            accountsAdapter?.setAccounts(accounts)
        }
    }

    private fun handleAppUpdateProgress(updateStatus: UpdateStatus) {
        when (updateStatus) {
            // Both the done row and the snackbar action call completeInAppUpdate, so the user can
            // finish the update from either one.
            UpdateStatus.DOWNLOADED -> {
                showInAppUpdateDone()
                inAppUpdateSnackbarHelper.popupSnackbarForCompleteUpdate(rootView) {
                    viewModel.completeInAppUpdate()
                }
            }
            UpdateStatus.IN_PROGRESS -> showUpdateInProgressAnimation()
            UpdateStatus.FAILED -> {
                inAppUpdateSnackbarHelper.popupSnackbarForUpdateFailed(rootView)
                // Restores the available row from the last known availability. If nothing has been
                // emitted yet, the row is left as it is.
                viewModel.inAppUpdateAvailability.value?.let {
                    showUpdateAvailable(it)
                }
            }
            UpdateStatus.CANCELED -> {
                // Hides the row at once, and then a new availability check decides whether it
                // should show again.
                inAppUpdateView.visibility = View.GONE
                viewModel.checkIfFlexibleUpdateIsAvailable()
            }
            else -> Unit
        }
    }

    private fun showNetworkNotAvailableError() {
        val snackbar = ColoredSnackbar.make(rootView, R.string.toast_no_connection, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onAccountClicked(accountUuid: String) {
        val accountSettings = Intent(this@SettingsActivity, AccountSettingsActivity::class.java).apply {
            // The account is identified to AccountSettingsActivity only by its UUID under this
            // extra key.
            putExtra("ACCOUNT_UUID", accountUuid)
        }
        // Started through the result launcher so that the account list can be reloaded when that
        // screen reports success.
        accountClickedLauncher.launch(accountSettings)
    }

    override fun onAccountRemoveClicked(accountId: Long, accountUuid: String, accountEmail: String) {
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_REMOVE_ACCOUNT)
        // Removal waits for the dialog, whose answer comes back through onAccountRemovalConfirmed
        // or onAccountRemovalCanceled.
        ConfirmRemovalAccountDialogFragment.newInstance(accountUuid, accountEmail)
            .show(supportFragmentManager,
                "dialog_remove_account")
    }

    override fun onAccountRemovalConfirmed(accountUuid: String) {
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CONFIRM)
        // Deletion progress comes back through accountDeletionProgress, which shows and dismisses
        // the progress dialog.
        viewModel.deleteAccount(accountUuid)
    }

    override fun onAccountRemovalCanceled(accountUuid: String?) {
        // Canceling only records the event, and the account list stays as it is.
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CANCEL)
    }

    /**
     * Registered in a property initializer, which runs while the activity is constructed. That is
     * before it is started, which registerForActivityResult requires.
     */
    private val accountClickedLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            // Accounts are reloaded only on RESULT_OK, so a canceled or plain back return keeps
            // the current list.
            viewModel.loadAccounts()
        }
    }

    companion object {
        /**
         * Checked in onActivityResult, where a result with data for this code is passed back to
         * the caller.
         */
        const val REQUEST_CODE_IAP_PURCHASE = 100
    }
}
