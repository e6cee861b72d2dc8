/*
 * Shows the package-tracking consent switch for one account and keeps it in sync with the
 * permission state held by SmartInboxSettingsViewModel. onCreate injects the connectivity and
 * tracking helpers, sets up the toolbar, subscribes to the view model's data, error and
 * PCL-trigger streams, and then starts the first permission load. Switch taps send the new value
 * to the view model and show a loading state until fresh data arrives. The link on the same view
 * opens the privacy notice. Errors either retry the load or disable the switch and show a toast or
 * a snackbar.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R
import javax.inject.Inject

@Suppress("DEPRECATION")
class PackageTrackingSettingsActivity : AppCompatActivity(), SmartInboxSettingsView.OnSettingsViewClicked {

    private lateinit var packageTrackingSettingsView: SmartInboxSettingsView
    /**
     * Held so that a later error whose wasNetworkEnabled flag is set can dismiss the indefinite
     * snackbar before reloading.
     */
    private var errorSnackBar: Snackbar? = null

    /**
     * Looked up lazily; it is only needed as the anchor for the error snackbar.
     */
    private val rootViewGroup: ViewGroup by lazy { findViewById(R.id.packageTrackingScrollView) }
    private val viewModel: SmartInboxSettingsViewModel by lazy {
        // Created on first access, which happens in initViewModel. A missing account UUID extra
        // makes requireNotNull throw IllegalArgumentException and stops the screen.
        val accountUuid = requireNotNull(intent.getStringExtra(EXTRA_ACCOUNT_UUID)) { "Account UUID should not be null" }
        ViewModelProvider(this, SmartInboxSettingsViewModelFactory(accountUuid)).get(SmartInboxSettingsViewModel::class.java)
    }

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject
    lateinit var trackerHelper: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initViewModel, because the observers read connectivityManagerWrapper and
        // the last step reads trackerHelper.
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.activity_smart_inbox_package_tracking_settings)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.smart_inbox_settings_tracking_toolbar))
        }

        initViewModel()

        packageTrackingSettingsView = findViewById(R.id.packageTrackingSmartInboxSettingsView)
        packageTrackingSettingsView.setSubtitle(R.string.smart_inbox_settings_package_tracking_subtitle, viewModel.smartInboxSettingsHelper.brandString)
        packageTrackingSettingsView.setMessage(viewModel.getPermissionResourceId(PermissionType.SI_TRACK_AND_TRACE), viewModel.smartInboxSettingsHelper.brandString)
        packageTrackingSettingsView.onSettingsViewClicked = this
        trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.PACKAGE_TRACKING_SETTING_SHOWN)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the system back action instead of navigating to a
            // parent activity.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onLinkClicked(view: View) {
        if (view.id == R.id.packageTrackingSmartInboxSettingsView) {
            val privacyUrl = getString(viewModel.smartInboxSettingsHelper.privacyUrl, viewModel.accountCountryIso)
            // If the formatted privacy URL is empty, nothing opens.
            if (!TextUtils.isEmpty(privacyUrl)) {
                startActivity(
                    Intent(this, SmartInboxPrivacyActivity::class.java)
                        .putExtra("PRIVACY_URL", privacyUrl)
                        .putExtra("PRIVACY_TITLE", getString(R.string.smart_inbox_settings_datenschutzhinweis))
                )
            }
        }
    }

    override fun onCheckClicked(view: View, checked: Boolean) {
        if (view.id == R.id.packageTrackingSmartInboxSettingsView) {
            viewModel.setPackageTrackingSetting(checked)
            // Shown right away after the change is sent. The next newDataReceivedLiveData emission
            // replaces it with the resulting state.
            packageTrackingSettingsView.applyState(State.Loading)
        }
    }

    private fun initViewModel() {
        viewModel.newDataReceivedLiveData.observe(this) { data: SmartInboxSettingsData ->
            if (viewModel.isDoingNetworkRequest && connectivityManagerWrapper.isConnectedToInternet()) {
                packageTrackingSettingsView.applyState(State.Loading)
            } else {
                packageTrackingSettingsView.applyState(State.fromPermissionStatus(data.packageTracking), viewModel.isLocalTnTPermissionVersionHigher())
            }
        }


        viewModel.networkErrorLiveData.observe(this) { error: PermissionError ->
            if (error.wasNetworkEnabled) {
                errorSnackBar?.dismiss()
                viewModel.loadSmartInboxPermissions()
            } else {
                if (error.shouldBeInToast) {
                    Toast.makeText(applicationContext, error.stringRes, Toast.LENGTH_SHORT).show()
                } else {
                    // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed, for
                    // example by the retry branch above.
                    errorSnackBar = ColoredSnackbar.make(rootViewGroup, error.stringRes, BaseTransientBottomBar.LENGTH_INDEFINITE)
                    errorSnackBar?.show()
                }
                // After a reported error the switch is disabled, whether the message went to a
                // toast or a snackbar.
                packageTrackingSettingsView.applyState(State.Disabled)
            }
        }


        viewModel.triggerPclUpdateLiveData.observe(this) {
            // Each trigger enqueues a delayed RequestPCLWorker run, with this activity as the
            // context.
            RequestPCLWorker.Enqueuer(this@PackageTrackingSettingsActivity).enqueueDelayed()
        }
        viewModel.loadSmartInboxPermissions()
    }

    companion object {
        private const val EXTRA_PERMISSION_DATA = "PERMISSION_DATA"
        private const val EXTRA_ACCOUNT_UUID = "ACCOUNT_UUID"

        /**
         * Both values may be null. A null accountUuid only fails later, when the viewModel is
         * first used.
         */
        fun getIntent(context: Context, accountUuid: String?, permissionData: ArrayList<PermissionData>?): Intent {
            return Intent(context, PackageTrackingSettingsActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
                .putParcelableArrayListExtra(EXTRA_PERMISSION_DATA, permissionData)
        }
    }
}
