/*
 * Settings screen for one account's two Smart Inbox permissions, the Smart Inbox feature and
 * quality optimisation, each shown in a SmartInboxSettingsView. The account UUID comes from the
 * intent built by getIntent, and the view model is created lazily from it. Two LiveData observers
 * turn loaded permission data into view states, or show a network error and disable both views.
 * Toggling a switch sends the new value to the view model and shows Loading until new data
 * arrives. Tapping a link opens SmartInboxPrivacyActivity with a URL built from the account's
 * country code.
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
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Both settings views report clicks to this activity, and the view's id tells which permission was
 * clicked.
 */
class SmartInboxSettingsActivity : AppCompatActivity(), SmartInboxSettingsView.OnSettingsViewClicked {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    private lateinit var smartInboxSmartInboxSettingsView: SmartInboxSettingsView

    private lateinit var qualitySmartInboxSettingsView: SmartInboxSettingsView

    /**
     * Lazy, so the lookup runs only when the first snackbar is made, after setContentView has run.
     */
    private val rootViewGroup by lazy { findViewById<ViewGroup>(R.id.smartInboxScrollView) }

    /**
     * The view model is created on first use in initViewModel. A missing ACCOUNT_UUID extra throws
     * IllegalArgumentException with this message. ViewModelProvider returns the same instance for
     * this owner across configuration changes.
     */
    private val viewModel: SmartInboxSettingsViewModel by lazy {
        val intent: Intent = intent
        val accountUuid = requireNotNull(intent.getStringExtra("ACCOUNT_UUID")) { "Account UUID should not be null" }
        val factory = SmartInboxSettingsViewModelFactory(accountUuid)
        ViewModelProvider(this, factory).get(SmartInboxSettingsViewModel::class.java)
    }

    /**
     * The snackbar is kept so that a later error with wasNetworkEnabled set can dismiss it.
     */
    private var errorSnackBar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before trackerHelper is used below and before the observers use
        // connectivityManagerWrapper.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_smart_inbox_settings)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.smart_inbox)
        }

        // Observers are registered before the two views are assigned. This works because LiveData
        // delivers only once the activity is started, after onCreate returns.
        initViewModel()

        smartInboxSmartInboxSettingsView = findViewById(R.id.smartInboxSettingsView)
        smartInboxSmartInboxSettingsView.run {
            // Each view's message comes from a resource chosen by permission type and is filled
            // with the brand string.
            setMessage(viewModel.getPermissionResourceId(PermissionType.SI_SMART_INBOX), viewModel.smartInboxSettingsHelper.brandString)
            onSettingsViewClicked = this@SmartInboxSettingsActivity
        }

        qualitySmartInboxSettingsView = findViewById(R.id.qualitySmartInboxSettingsView)
        qualitySmartInboxSettingsView.run {
            setMessage(viewModel.getPermissionResourceId(PermissionType.SI_MANUAL), viewModel.smartInboxSettingsHelper.brandString)
            onSettingsViewClicked = this@SmartInboxSettingsActivity
        }

        // Runs on every onCreate, so a recreated activity is tracked again.
        trackerHelper.callTracker(viewModel.accountId, MailTrackerSections.SMART_INBOX_SETTINGS_SHOWN)
    }

    private fun initViewModel() {
        viewModel.newDataReceivedLiveData.observe(this, Observer { data ->
            val doingNetworkRequest = viewModel.isDoingNetworkRequest
            // Loading is shown only while a request is running and the device is online. Otherwise
            // each view shows the status from the data, along with whether the local permission
            // version is higher.
            if (doingNetworkRequest && connectivityManagerWrapper.isConnectedToInternet()) {
                smartInboxSmartInboxSettingsView.applyState(State.Loading)
                qualitySmartInboxSettingsView.applyState(State.Loading)
            } else {
                smartInboxSmartInboxSettingsView.applyState(State.fromPermissionStatus(data.smartInbox), viewModel.isLocalSmartInboxPermissionVersionHigher())
                qualitySmartInboxSettingsView.applyState(State.fromPermissionStatus(data.optimizeQuality), viewModel.isLocalManualPermissionVersionHigher())
            }
        })
        viewModel.networkErrorLiveData.observe(this, Observer { e ->
            if (e.wasNetworkEnabled) {
                errorSnackBar?.dismiss()
                viewModel.loadSmartInboxPermissions()
            } else {
                if (e.shouldBeInToast) {
                    Toast.makeText(applicationContext, e.stringRes, Toast.LENGTH_SHORT).show()
                } else {
                    // An indefinite snackbar stays on screen until it is dismissed by a later
                    // error with wasNetworkEnabled set.
                    errorSnackBar = ColoredSnackbar.make(rootViewGroup, e.stringRes, Snackbar.LENGTH_INDEFINITE)
                    errorSnackBar?.show()
                }
                // Both views are disabled whichever way the error is shown.
                smartInboxSmartInboxSettingsView.applyState(State.Disabled)
                qualitySmartInboxSettingsView.applyState(State.Disabled)
            }
        })
        // The first load starts only after both observers are registered, so neither the result
        // nor an error is missed.
        viewModel.loadSmartInboxPermissions()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                onBackPressedDispatcher.onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onLinkClicked(view: View) {
        when (view.id) {
            R.id.qualitySmartInboxSettingsView -> {
                // The URL resource from the helper is formatted with the account's country ISO
                // code. The screen opens only when the result is not empty.
                val linkPrivacyUrl = getString(viewModel.smartInboxSettingsHelper.qualityUrl, viewModel.accountCountryIso)
                if (!TextUtils.isEmpty(linkPrivacyUrl)) {
                    // The extra keys match the ones SmartInboxPrivacyActivity reads. Both links
                    // use the same title.
                    startActivity(Intent(this, SmartInboxPrivacyActivity::class.java)
                            .putExtra("PRIVACY_URL", linkPrivacyUrl)
                            .putExtra("PRIVACY_TITLE", getString(R.string.smart_inbox_settings_datenschutzhinweis)))
                }
            }
            R.id.smartInboxSettingsView -> {
                val linkSmartInboxPrivacyUrl = getString(viewModel.smartInboxSettingsHelper.smartInboxUrl, viewModel.accountCountryIso)
                if (!TextUtils.isEmpty(linkSmartInboxPrivacyUrl)) {
                    startActivity(Intent(this, SmartInboxPrivacyActivity::class.java)
                            .putExtra("PRIVACY_URL", linkSmartInboxPrivacyUrl)
                            .putExtra("PRIVACY_TITLE", getString(R.string.smart_inbox_settings_datenschutzhinweis)))
                }
            }
        }
    }

    override fun onCheckClicked(view: View, isChecked: Boolean) {
        when (view.id) {
            R.id.qualitySmartInboxSettingsView -> {
                // The view stays in Loading until the view model's LiveData emits new data or an
                // error.
                viewModel.setOptimizeQualitySetting(isChecked)
                qualitySmartInboxSettingsView.applyState(State.Loading)
            }
            R.id.smartInboxSettingsView -> {
                viewModel.setSmartInboxSetting(isChecked)
                smartInboxSmartInboxSettingsView.applyState(State.Loading)
            }
        }
    }

    companion object {

        /**
         * accountUuid may be null, but then the lazy view model throws when the activity's
         * onCreate first uses it.
         */
        fun getIntent(context: Context, accountUuid: String?): Intent {
            val intent = Intent(context, SmartInboxSettingsActivity::class.java)
            intent.putExtra("ACCOUNT_UUID", accountUuid)
            return intent
        }
    }
}
