/*
 * Shows the smart-ad permission toggle for one account and keeps it in sync with
 * SmartInboxSettingsViewModel. onCreate injects the dependencies and sets up the toolbar.
 * initViewModel then registers observers and starts the permission load before the settings view
 * is looked up. This order works because LiveData delivers values only once the activity is
 * started, so smartAdSettingsView is assigned by then. The view reports link and checkbox clicks
 * back through OnSettingsViewClicked. A toggle sends the new value to the view model and shows a
 * loading state until fresh data or an error arrives. Network errors appear as a toast or as an
 * indefinite snackbar that is dismissed when the connection returns.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsView.OnSettingsViewClicked
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * A class that displays the smart advertisement settings.
 */
class SmartAdSettingsActivity : AppCompatActivity(), OnSettingsViewClicked {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    /**
     * Used as the anchor for the error snackbar.
     */
    private val rootViewGroup: ViewGroup by lazy { findViewById<ViewGroup>(R.id.smartAdsScrollView) }

    private val viewModel: SmartInboxSettingsViewModel by lazy {
        // This first runs inside initViewModel during onCreate, so starting the activity without
        // an ACCOUNT_UUID extra throws immediately.
        val accountUuid = intent.getStringExtra("ACCOUNT_UUID") ?: throw IllegalArgumentException("Account UUID should not be null")
        ViewModelProvider(this, SmartInboxSettingsViewModelFactory(accountUuid)).get(SmartInboxSettingsViewModel::class.java)
    }

    /**
     * Kept so that an indefinite snackbar can be dismissed once a later error event reports that
     * the network is back.
     */
    private var errorSnackBar: Snackbar? = null

    private lateinit var smartAdSettingsView: SmartInboxSettingsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_smart_ad_setting)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.smart_inbox_smart_ad_title)
        }
        initViewModel()

        smartAdSettingsView = findViewById(R.id.smartInboxViewSmartAd)
        smartAdSettingsView.setMessage(viewModel.getPermissionResourceId(PermissionType.SI_INTEREST_BASED_ADS), viewModel.smartInboxSettingsHelper.brandString)
        smartAdSettingsView.onSettingsViewClicked = this

        trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.SMART_AD_PERMISSION_SHOWN)
    }

    private fun initViewModel() {
        viewModel.newDataReceivedLiveData.observe(this) {
            // The spinner is shown only while a request is in flight and the device is online.
            // Otherwise the toggle reflects the stored smart-ad permission status, along with
            // whether the local ad permission version is higher.
            if (viewModel.isDoingNetworkRequest && connectivityManagerWrapper.isConnectedToInternet()) {
                smartAdSettingsView.applyState(State.Loading)
            } else {
                smartAdSettingsView.applyState(State.fromPermissionStatus(it.smartAds), viewModel.isLocalAdvertisementPermissionVersionHigher())
            }
        }

        viewModel.networkErrorLiveData.observe(this) {
            // An event with wasNetworkEnabled means the connection came back, so the stale error
            // is cleared and the permissions are fetched again.
            if (it.wasNetworkEnabled) {
                errorSnackBar?.dismiss()
                viewModel.loadSmartInboxPermissions()
            } else {
                if (it.shouldBeInToast) {
                    Toast.makeText(applicationContext, it.stringRes, Toast.LENGTH_SHORT).show()
                } else {
                    errorSnackBar = ColoredSnackbar.make(rootViewGroup, it.stringRes, Snackbar.LENGTH_INDEFINITE)
                    errorSnackBar?.show()
                }

                // After any real error the toggle is disabled, so the user cannot change a setting
                // that was not loaded.
                smartAdSettingsView.applyState(State.Disabled)
            }
        }

        // Called after both observers are attached, so the first result or error has a subscriber.
        viewModel.loadSmartInboxPermissions()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onLinkClicked(view: View) {
        if (view.id == R.id.smartInboxViewSmartAd) {
            val url = getString(viewModel.smartInboxSettingsHelper.smartAdUrl, viewModel.accountCountryIso)
            // An empty resolved URL opens nothing.
            if (url.isNotEmpty()) {
                startActivity(Intent(this, SmartInboxPrivacyActivity::class.java)
                    .putExtra(SmartInboxPrivacyActivity.PRIVACY_URL, url)
                    .putExtra(SmartInboxPrivacyActivity.PRIVACY_TITLE, getString(R.string.smart_inbox_settings_datenschutzhinweis)))
            }
        }
    }

    override fun onCheckClicked(view: View, isChecked: Boolean) {
        if (view.id == R.id.smartInboxViewSmartAd) {
            // The view stays in Loading until newDataReceivedLiveData or networkErrorLiveData
            // replaces the state.
            viewModel.setSmartAdSetting(isChecked)
            smartAdSettingsView.applyState(State.Loading)
        }
    }

    companion object {
        /**
         * accountUuid is nullable here, but a null value makes the activity throw when its view
         * model is first created.
         */
        fun getIntent(context: Context, accountUuid: String?, permissionData: ArrayList<PermissionData>?): Intent {
            return Intent(context, SmartAdSettingsActivity::class.java)
                .putExtra("ACCOUNT_UUID", accountUuid)
                .putParcelableArrayListExtra("PERMISSION_DATA", permissionData)
        }
    }
}
