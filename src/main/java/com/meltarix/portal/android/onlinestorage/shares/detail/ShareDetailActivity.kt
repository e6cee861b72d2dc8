package com.meltarix.portal.android.onlinestorage.shares.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * The settings of one share: its link (copy or send it), its expiry, whether others may write to
 * it, its PIN and its notifications, and ending the share. Closes with RESULT_OK once the share
 * has been stopped.
 */
class ShareDetailActivity : AccountStateAwareActivity(), ModifyPasswordDialogFragment.Callback {

    /**
     * What the screen shows while a request runs, after it succeeded or failed.
     */
    enum class IndicatorState {
        LOADING,
        DONE,
        ERROR
    }

    @Inject
    lateinit var viewModelFactory: ShareDetailViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: ShareDetailViewModel
    private lateinit var resource: Resource

    private lateinit var progress: ProgressBar
    private lateinit var linkText: TextView
    private lateinit var expirationText: TextView
    private lateinit var writableSwitch: SwitchCompat
    private lateinit var notificationsSwitch: SwitchCompat

    private var permissions: SharePermissions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_activity_share_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        resource = IntentCompat.getParcelableExtra(intent, EXTRA_RESOURCE, Resource::class.java)
            ?: throw IllegalArgumentException("A resource must be given to show its share")
        title = resource.name

        progress = findViewById(R.id.shareDetailProgress)
        linkText = findViewById(R.id.shareDetailLink)
        expirationText = findViewById(R.id.shareDetailExpiration)
        writableSwitch = findViewById(R.id.shareDetailWritable)
        notificationsSwitch = findViewById(R.id.shareDetailNotifications)
        findViewById<Button>(R.id.shareDetailCopyLink).setOnClickListener { copyLink() }
        findViewById<Button>(R.id.shareDetailSendLink).setOnClickListener { sendLink() }
        findViewById<Button>(R.id.shareDetailPin).setOnClickListener {
            permissions?.let { viewModel.onEditPinRequested(it.hasPin, it.isWritable) }
        }
        findViewById<Button>(R.id.shareDetailStopSharing).setOnClickListener { confirmStopSharing() }

        viewModel = ViewModelProvider(this, viewModelFactory)[ShareDetailViewModel::class.java]
        observeViewModel()
        viewModel.initialize(resource)
    }

    private fun observeViewModel() {
        viewModel.stateIndicatorLiveData.observe(this) { state ->
            progress.visibility = if (state == IndicatorState.LOADING) View.VISIBLE else View.GONE
        }
        viewModel.shareUriLiveData.observe(this) { linkText.text = it }
        viewModel.expirationDateLiveData.observe(this) { expiration ->
            expirationText.text = shareLabelsProvider.getShareExpirationFullText(expiration)
        }
        viewModel.showPermissionLiveData.observe(this) { sharePermissions ->
            permissions = sharePermissions
            setCheckedSilently(writableSwitch, sharePermissions.isWritable) { checked ->
                permissions?.let { viewModel.updatePermissions(it.copy(isWritable = checked, pin = SharePermissions.NO_NEW_PIN)) }
            }
            setCheckedSilently(notificationsSwitch, sharePermissions.notificationsEnabled) { checked ->
                permissions?.let { viewModel.updatePermissions(it.copy(notificationsEnabled = checked, pin = SharePermissions.NO_NEW_PIN)) }
            }
        }
        viewModel.notificationGloballyEnabledLiveData.observe(this) { enabled ->
            notificationsSwitch.isEnabled = enabled
        }
        viewModel.generalErrorLiveData.observe(this) { showError() }
        viewModel.createShareErrorLiveData.observe(this) { showError() }
        viewModel.permissionPinValidityLiveData.observe(this) { unique ->
            val error = when (unique.get()) {
                SharePermissionPinValidity.VALID_PIN -> null
                SharePermissionPinValidity.PIN_REQUIRED -> getString(R.string.cloud_share_pin_required)
                SharePermissionPinValidity.WRONG_LENGTH_PIN -> getString(R.string.cloud_share_pin_wrong_length)
                SharePermissionPinValidity.NON_ALPHANUMERIC_PIN -> getString(R.string.cloud_share_pin_not_alphanumeric)
            }
            pinDialog()?.setError(error)
        }
        viewModel.pinDialogLivedata.observe(this) { state ->
            pinDialog()?.dismissAllowingStateLoss()
            if (state != PinDialogState.HideDialog) {
                ModifyPasswordDialogFragment.newInstance(state).show(supportFragmentManager, PIN_DIALOG_TAG)
            }
        }
        viewModel.stopShareConfirmationDialogLiveData.observe(this) { event ->
            if (event == ConfirmationDialogEvent.CONFIRMED) {
                viewModel.requestStopSharing(resource)
            }
        }
        viewModel.finishOnSuccessLiveData.observe(this) { finish ->
            if (finish) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setCheckedSilently(switch: CompoundButton, checked: Boolean, onUserChange: (Boolean) -> Unit) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onUserChange(isChecked) }
    }

    private fun pinDialog(): ModifyPasswordDialogFragment? =
        supportFragmentManager.findFragmentByTag(PIN_DIALOG_TAG) as? ModifyPasswordDialogFragment

    private fun showError() {
        Snackbar.make(findViewById(android.R.id.content), R.string.cloud_share_error, Snackbar.LENGTH_LONG).show()
    }

    private fun copyLink() {
        val link = linkText.text?.toString().orEmpty()
        if (link.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(resource.name, link))
        Snackbar.make(findViewById(android.R.id.content), R.string.cloud_share_link_copied, Snackbar.LENGTH_SHORT).show()
    }

    private fun sendLink() {
        val link = linkText.text?.toString().orEmpty()
        if (link.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, getString(R.string.cloud_share_send_link)))
    }

    private fun confirmStopSharing() {
        ConfirmationDialogFragment.newInstance(
            getString(R.string.cloud_share_stop_title),
            getString(R.string.cloud_share_stop_message),
            getString(R.string.cloud_share_stop_confirm),
            getString(android.R.string.cancel),
            STOP_SHARE_CONFIRMATION_DIALOG_TAG
        ).show(supportFragmentManager)
    }

    override fun onNewPin(pin: String) {
        permissions?.let { viewModel.verifyPermissionPin(it.copy(pin = pin, hasPin = true)) }
    }

    override fun onRemovePin() {
        permissions?.let { viewModel.updatePermissions(it.copy(pin = null, hasPin = false), true) }
    }

    override fun onPinDialogDismissed() {
        viewModel.onPinEditCompleted()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_RESOURCE = "EXTRA_RESOURCE"
        private const val PIN_DIALOG_TAG = "ModifyPasswordDialogFragment"
        private const val STOP_SHARE_CONFIRMATION_DIALOG_TAG = "STOP_SHARE_CONFIRMATION_DIALOG_TAG"

        private fun newIntent(context: Context, resource: Resource): Intent =
            Intent(context, ShareDetailActivity::class.java).putExtra(EXTRA_RESOURCE, resource)

        @JvmStatic
        fun startShareDetailActivity(context: Context?, resource: Resource?) {
            if (context == null || resource == null) return
            context.startActivity(newIntent(context, resource))
        }

        @JvmStatic
        fun startShareDetailActivityForResult(fragment: Fragment, resource: Resource?, requestCode: Int) {
            if (resource == null) return
            fragment.startActivityForResult(newIntent(fragment.requireContext(), resource), requestCode)
        }
    }
}
