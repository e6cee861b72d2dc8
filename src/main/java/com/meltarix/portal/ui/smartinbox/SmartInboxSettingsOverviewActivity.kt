/*
 * Shows the smart inbox, package tracking and smart ad permission states of one account, and opens
 * the screens that change them. onCreate resolves the account UUID and builds a
 * SmartInboxSettingsViewModel for it. It then registers LiveData observers that drive the
 * subtitles, progress bars, sort-by-categories switch and error messages. onStart reloads the
 * permissions on every return to the screen. Back and Up both go through one check that can show a
 * warning dialog instead of leaving. When the activity finishes, onPause queues a
 * PacsRequestWorker for the account.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.worker.PacsRequestWorker
import de.web.mobile.android.mail.R
import timber.log.Timber
import javax.inject.Inject

/**
 * Shows the current state of the three smart inbox permissions and opens the screens to change them.
 */
class SmartInboxSettingsOverviewActivity : AppCompatActivity(), SmartInboxSettingsOverviewActivityCallback {
  /**
   * All views are looked up lazily, so none may be touched before setContentView in onCreate has
   * run.
   */
  private val rootViewGroup by lazy {
    findViewById<ViewGroup>(R.id.smartInboxOverviewScrollView)
  }
  private val smartInboxSubtitleTextView by lazy {
    findViewById<TextView>(R.id.smartInboxSubtitleTextView)
  }
  private val packageTrackingSubtitleTextView by lazy {
    findViewById<TextView>(R.id.packageTrackingSubtitleTextView)
  }
  private val smartAdSubtitleTextView by lazy {
    findViewById<TextView>(R.id.smartAdSubtitleTextView)
  }
  private val smartInboxProgressBar by lazy {
    findViewById<ProgressBar>(R.id.smartInboxProgressBar)
  }
  private val packetTrackProgressBar by lazy {
    findViewById<ProgressBar>(R.id.packetTrackProgressBar)
  }
  private val smartAdProgressBar by lazy {
    findViewById<ProgressBar>(R.id.smartAdProgressBar)
  }
  private val descriptionTextView by lazy {
    findViewById<TextView>(R.id.descriptionTextView)
  }

  private val sortByCategoriesSwitch by lazy { findViewById<SwitchMaterial>(R.id.sortByCategoriesSwitch) }
  private val sortByCategoriesGroup by lazy { findViewById<Group>(R.id.sortByCategoriesGroup) }
  /**
   * Null when the starting intent carried no "PERMISSION_DATA" extra; it is passed on as is to the
   * package tracking and smart ad screens.
   */
  private val permissionDataList by lazy {
      intent.getParcelableArrayListExtra<PermissionData>("PERMISSION_DATA")
  }
  /**
   * Stays null when neither the intent nor the provider yields an account; in that case onCreate
   * returns before viewModel is assigned.
   */
  private var accountUuid: String? = null
  private lateinit var viewModel: SmartInboxSettingsViewModel
  /**
   * Kept so the indefinite snackbar can be dismissed once the network comes back.
   */
  private var errorSnackBar: Snackbar? = null

  @Inject
  lateinit var preferences: Preferences

  @Inject
  lateinit var smartInboxAccountProvider: SmartInboxAccountProvider

  @Inject
  lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

  @Inject
  lateinit var navigationDrawerManager: NavigationDrawerManager

  @Inject
  lateinit var trackerHelper: Tracker

  @Inject
  lateinit var featureManager: FeatureManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inject()
    setContentView(R.layout.activity_smart_inbox_settings_overview)
    handleBackPress()

    // An explicit "ACCOUNT_UUID" extra wins; the provider is asked only when that extra is absent.
    accountUuid = if (intent.getStringExtra("ACCOUNT_UUID") == null) {
      smartInboxAccountProvider.getAccountToSetupSmartInbox()?.uuid
    } else {
      intent.getStringExtra("ACCOUNT_UUID")
    }

    val uuid = accountUuid
    // Leaving here skips the toolbar, the observers and the switch listener, and leaves viewModel
    // uninitialized, which onStart has to guard against.
    if (uuid == null) {
      goBack()
      return
    } else {
      // The factory receives the resolved UUID; ViewModelProvider returns the same instance for
      // this activity across configuration changes.
      viewModel = ViewModelProvider(
        this,
        SmartInboxSettingsViewModelFactory(uuid)
      )[SmartInboxSettingsViewModel::class.java]
    }

    setSupportActionBar(findViewById(R.id.toolbar))

    supportActionBar?.apply {
      setHomeButtonEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      title = getString(R.string.smart_inbox)
    }
    // Runs before the observers are attached, so all three subtitles show as activated until the
    // first data arrives.
    setDefaultActivatedState()
    initViewModel()
    descriptionTextView.text = getString(R.string.smart_inbox_settings_overview_top_message,
      viewModel.smartInboxSettingsHelper.brandString)
    trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.SMART_INBOX_SETTINGS_OVERVIEW_SHOWN)
    sortByCategoriesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
      // only user presses are tracked and stored, programmatic changes are not
      if(buttonView.isPressed) {
        trackerHelper.callTracker(
            viewModel.accountId,
            if(isChecked) MailTrackerSections.SMART_INBOX_ENABLE_IN_SETTINGS
            else MailTrackerSections.SMART_INBOX_DISABLE_IN_SETTINGS
        )
          viewModel.onSortByCategoriesChange(isChecked)
      }
      // Runs on every checked change, including those set in updateSortByCategoriesSwitch, so the
      // drawer's categories mode is recomputed even when nothing is tracked or stored.
      if (::navigationDrawerManager.isInitialized) {
        navigationDrawerManager.determineCategoriesMode(viewModel.accountId)
      }
    }
  }

  private fun handleBackPress() {
    // The enabled callback is bound to this lifecycle and replaces the default back handling, so
    // system back always goes through verifySmartInboxPermissionsOrGoBack.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        verifySmartInboxPermissionsOrGoBack()
      }
    })
  }

  override fun discardDialog() {
    /** Using the dialog isn't necessary for the SmartInboxSettingsOverviewActivity*/
  }

  private fun inject() {
    val applicationComponent = ComponentProvider.getApplicationComponent()
    applicationComponent.inject(this)
  }

  // These views are activated by default until the correct state is determined
  private fun setDefaultActivatedState() {
    smartInboxSubtitleTextView.isActivated = true
    packageTrackingSubtitleTextView.isActivated = true
    smartAdSubtitleTextView.isActivated = true
  }

  override fun resetPermissions() {
    viewModel.resetMandatoryPermissions()
  }

  private fun initViewModel() {
    // The smart inbox subtitle also depends on the package tracking status, so both values are
    // passed in.
    viewModel.newDataReceivedLiveData.observe(this) { smartInboxSettingsData ->
      updateSmartInboxSetting(smartInboxSettingsData.smartInbox, smartInboxSettingsData.packageTracking)
      updatePackageTrackingSmartInboxSetting(smartInboxSettingsData.packageTracking)
      updateSmartAdsInboxSetting(smartInboxSettingsData.smartAds)
    }
    viewModel.siPermissionDataForSwitch.observe(this) { smartInboxSettingsData ->
      updateSortByCategoriesSwitch(smartInboxSettingsData)
    }
    // If the network came back, the shown snackbar is dismissed and permissions are reloaded.
    // Otherwise the error appears as a short toast or as an indefinite snackbar, depending on
    // shouldBeInToast.
    viewModel.networkErrorLiveData.observe(this) { networkError ->
      if (networkError.wasNetworkEnabled) {
        errorSnackBar?.dismiss()
        viewModel.loadSmartInboxPermissions()
      } else if (networkError.shouldBeInToast) {
        Toast.makeText(applicationContext, networkError.stringRes, Toast.LENGTH_SHORT).show()
      } else {
        errorSnackBar = ColoredSnackbar.make(rootViewGroup, networkError.stringRes, Snackbar.LENGTH_INDEFINITE)
        errorSnackBar?.show()
      }
    }
  }
  override fun onStart() {
    super.onStart()
    // Guards the case where onCreate found no account and returned early. Because onStart runs
    // again after each detail screen closes, changes made there are reloaded here.
    if (::viewModel.isInitialized) {
      viewModel.updatePacs()
      viewModel.loadSmartInboxPermissions()
    }
  }

  override fun onPause() {
    // Only a finishing activity queues the worker, not one that is merely paused. A UUID with no
    // matching account in preferences is only logged.
    if (isFinishing) {
      val account = accountUuid?.let { preferences.getAccount(it) }
      if (account!= null) {
        PacsRequestWorker.Enqueuer(applicationContext).enqueue(account.id)
      } else Timber.v("Pacs for Smart Inbox permissions requested without Account UUID")
    }
    super.onPause()
  }

  private fun updateSmartInboxSetting(
    settingStatus: PermissionStatus,
    packageTrackingStatus: PermissionStatus
  ) {
    // Unlike the other two rows, this progress bar needs an internet connection as well; offline,
    // the last known status is shown even during a request.
    if (viewModel.isDoingNetworkRequest && connectivityManagerWrapper.isConnectedToInternet()) {
      smartInboxProgressBar.visibility = View.VISIBLE
    } else {
      smartInboxProgressBar.visibility = View.GONE
      // Example: smart inbox INVALID and package tracking VALID gives "required"; smart inbox
      // VALID gives "activated" regardless of package tracking; both not VALID gives
      // "deactivated".
      if (settingStatus != PermissionStatus.VALID && packageTrackingStatus == PermissionStatus.VALID) {
        required(smartInboxSubtitleTextView)
      } else if (settingStatus == PermissionStatus.VALID) {
        activated(smartInboxSubtitleTextView)
      } else {
        deactivated(smartInboxSubtitleTextView)
      }
    }
  }

  private fun updatePackageTrackingSmartInboxSetting(packageTrackingStatus: PermissionStatus) {
    if (viewModel.isDoingNetworkRequest) {
      packetTrackProgressBar.visibility = View.VISIBLE
    } else {
      packetTrackProgressBar.visibility = View.GONE
      if (packageTrackingStatus == PermissionStatus.VALID) {
        activated(packageTrackingSubtitleTextView)
      } else {
        deactivated(packageTrackingSubtitleTextView)
      }
    }
  }

  private fun updateSmartAdsInboxSetting(smartAdsStatus: PermissionStatus) {
    if (viewModel.isDoingNetworkRequest) {
      smartAdProgressBar.visibility = View.VISIBLE
    } else {
      smartAdProgressBar.visibility = View.GONE
      if (smartAdsStatus == PermissionStatus.VALID) {
        activated(smartAdSubtitleTextView)
      } else {
        deactivated(smartAdSubtitleTextView)
      }
    }
  }

    /**
     * The switch is enabled only if smart inbox is VALID and one inbox is active for the user. The
     * whole group is hidden when one inbox is inactive. A disabled switch is forced unchecked.
     * Setting isChecked fires the listener without a press, so nothing is tracked or stored.
     */
    private fun updateSortByCategoriesSwitch(smartInboxSettingsData: SmartInboxSettingsData) {
        val oneInboxActiveForUser = viewModel.isOneInboxActiveForUser()
        sortByCategoriesSwitch.isEnabled = smartInboxSettingsData.smartInbox.value == PermissionStatus.VALID.value
                && oneInboxActiveForUser
        sortByCategoriesGroup.visibility = if (oneInboxActiveForUser) View.VISIBLE else View.GONE
        sortByCategoriesSwitch.isChecked = if (sortByCategoriesSwitch.isEnabled) viewModel.isOneInboxChosen() else false
    }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar Up button follows the same path as system back.
    return if (item.itemId == android.R.id.home) {
      verifySmartInboxPermissionsOrGoBack()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  private fun verifySmartInboxPermissionsOrGoBack() {
    // The back event is tracked on every attempt, even when the warning dialog then keeps the user
    // here.
    trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.SMART_INBOX_SETTINGS_OVERVIEW_BACK)

    if (shouldShowMissingPermissionWarningDialog()) {
      trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.SMART_INBOX_PERMISSION_MISSING)
      showMissingPermissionWarningDialog()
    } else {
      goBack()
    }
  }

  /**
   * True only for exactly INVALID smart inbox with VALID package tracking; other non-VALID smart
   * inbox statuses let the user leave.
   */
  private fun shouldShowMissingPermissionWarningDialog(): Boolean {
    if (viewModel.smartInbox == PermissionStatus.INVALID) {
      if (viewModel.packageTracking == PermissionStatus.VALID) {
        return true
      }
    }
    return false
  }

  private fun showMissingPermissionWarningDialog() {
    // The dialog receives an intent to SmartInboxSettingsActivity for the same account, so it can
    // lead to granting the missing permission.
    SmartInboxSettingsDialogFragment.newInstance(
      R.string.smart_inbox_settings_packet_track_dialog_message,
      SmartInboxSettingsActivity.getIntent(this, accountUuid),
      applicationContext
    ).show(supportFragmentManager, "SmartInboxSettingsDialogFragment")
  }

  override fun goBack() {
    // Inside an existing stack a plain finish returns to the previous screen. As task root, the
    // declared parent is started with its parent stack, carrying the UUID or the
    // "no_matching_account" flag; without a declared parent nothing happens.
    if (!isTaskRoot) {
      finish()
    } else {
      parentActivityIntent?.let { parentIntent ->
        accountUuid?.let {
          parentIntent.putExtra("ACCOUNT_UUID", it)
        } ?: parentIntent.putExtra("no_matching_account", true)
        TaskStackBuilder.create(this).addNextIntentWithParentStack(parentIntent).startActivities()
      }
    }
  }

  /**
   * This and the next two click handlers do nothing while the view model reports a running
   * request.
   */
  fun onSmartInboxSettingsLayoutClicked(view: View) {
    if (viewModel.isNotDoingNetworkRequest) {
      startActivity(SmartInboxSettingsActivity.getIntent(this, accountUuid))
    }
  }

  fun onPackageTrackingSettingsLayoutClicked(view: View) {
    if (viewModel.isNotDoingNetworkRequest) {
      startActivity(PackageTrackingSettingsActivity.getIntent(this, accountUuid, permissionDataList))
    }
  }

  fun onSmartAdSettingsLayoutClicked(view: View) {
    if (viewModel.isNotDoingNetworkRequest) {
      startActivity(SmartAdSettingsActivity.getIntent(this, accountUuid, permissionDataList))
    }
  }

  fun onSmartInboxDescriptionLinkClicked(view: View) {
    val informationUrl = viewModel.smartInboxSettingsHelper.informationUrl
    // informationUrl is a string resource id formatted with the account's country ISO code; an
    // empty result opens nothing.
    val privacyLink = getString(informationUrl, viewModel.accountCountryIso)
    trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.SMART_INBOX_SETTINGS_MORE_INFO_LINK_CLICK)

    if (!TextUtils.isEmpty(privacyLink)) {
      startActivity(
        Intent(this, SmartInboxPrivacyActivity::class.java).apply {
          putExtra("PRIVACY_URL", privacyLink)
          putExtra("PRIVACY_TITLE", getString(R.string.smart_inbox))
        }
      )
    }
  }

  /**
   * activated and deactivated both leave isActivated true; only required clears it, so the view's
   * activated state separates "required" from the other two.
   */
  private fun activated(textView: TextView) {
    textView.isActivated = true
    textView.setText(R.string.smart_inbox_subtitle_activated)
  }

  private fun deactivated(textView: TextView) {
    textView.isActivated = true
    textView.setText(R.string.smart_inbox_subtitle_deactivated)
  }

  private fun required(textView: TextView) {
    textView.isActivated = false
    textView.setText(R.string.smart_inbox_subtitle_required)
  }

  companion object {
    const val SI_SETTINGS_ONE_INBOX_SWITCH_CHANGED_KEY = "siSettingsOneInboxSwitchChanged"
    const val SI_SETTINGS_ONE_INBOX_SWITCH_VALUE_KEY = "siSettingsOneInboxSwitchValue"

    @JvmStatic
    fun getIntent(context: Context, accountUuid: String?, permissionData: ArrayList<PermissionData>?): Intent {
      return Intent(context, SmartInboxSettingsOverviewActivity::class.java).apply {
        putExtra("ACCOUNT_UUID", accountUuid)
        if (permissionData != null)
          putParcelableArrayListExtra("PERMISSION_DATA", permissionData)
      }
    }
  }
}
