/*
 * Shows a re-login screen for an account whose stored credentials failed, and wires it to
 * EnterPasswordViewModel. The activity forwards user actions (password login, account removal,
 * forgotten password, retries and incoming auth-code URLs) to the view model. It reacts to the
 * view model's one-shot events by showing snackbars or a progress dialog, toggling a component,
 * launching custom tabs or moving to HostActivity. The account id comes from the saved state or
 * the launch intent, and the activity puts it back into the saved state so it survives recreation.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.view.DeveloperDialogListener
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationExceptionMapper
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.MfAChangePasswordRedirectActivity
import com.meltarix.portal.util.viewmodel.observeEvent
import de.web.mobile.android.mail.R
import java.util.Locale

class EnterPasswordActivity : AppCompatActivity(), DeveloperDialogListener {

    private val email: TextInputEditText by lazyBindView(R.id.loginEmailEditText, EnterPasswordActivityEmailFieldDisabler)
    private val passwordEditText: TextInputEditText by lazyBindView(R.id.loginPasswordEditText)
    /**
     * Reuses the layout's third-party register button; setupUiComponents relabels it as the
     * delete-account action.
     */
    private val removeAccount: MaterialButton by lazyBindView(R.id.thirdPartyRegisterButton)
    private val loginButton: MaterialButton by lazyBindView(R.id.loginLoginButton)
    private val forgotPasswordButton: MaterialButton by lazyBindView(R.id.loginForgotPasswordButton)

    /**
     * This is lateinit, so any custom tab launch before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: EnterPasswordViewModel
    /**
     * Holds the one progress dialog currently shown so that hideProgressDialog can dismiss it. It
     * is null while no dialog is shown.
     */
    private var progressDialogFragment: DialogFragment? = null

    /**
     * Must run before viewModel.loadAccount in onCreate, so the activity is already subscribed
     * when the load posts its results.
     */
    private fun observeViewModel() {
        viewModel.finishActivityEvent.observeEvent(this) {
            startHostActivity()
        }

        viewModel.loginFailedEvent.observeEvent(this) { status ->
            handleLoginFailed(status)
        }

        viewModel.loginWithCodeGrantFailedEvent.observeEvent(this) { status ->
            handleLoginFailed(status)
        }

        viewModel.authGrantException.observeEvent(this) { exception ->
            handleAuthGrantException(exception)
        }

        viewModel.loginProgressEvent.observeEvent(this) { event ->
            setLoginProgressEvent(event)
        }

        viewModel.removeAccountProgressEvent.observeEvent(this) { event ->
            setRemoveAccountProgressEvent(event)
        }

        // The event carries a command string that setIntentState reads. Only two values have any
        // effect.
        viewModel.intentFilterEvent.observeEvent(this) { name ->
            setIntentState(name)
        }

        // Unlike finishActivityEvent, this event passes an account id, which is forwarded to
        // HostActivity as an extra.
        viewModel.startHostActivityEvent.observeEvent(this) { accountId ->
            startHostActivity(accountId)
        }

        viewModel.startAuthGrantEvent.observeEvent(this) { account ->
            startAuthCodeGrant(account)
        }

        // Uses a plain Observer instead of observeEvent, so every emitted email value is written
        // into the field.
        viewModel.accountEmailState.observe(this, Observer {
            email.setText(it)
        })

        viewModel.launchCustomTabEvent.observeEvent(this) { url ->
            startCustomTabs(url)
        }

        viewModel.somethingWentWrongEvent.observeEvent(this) {
            showGenericErrorMessage()
        }

        // A missing account gets the same generic message as any other failure.
        viewModel.accountNotFoundEvent.observeEvent(this) {
            showGenericErrorMessage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before any bound view is touched or findViewById is
        // called.
        setContentView(R.layout.fragment_login)
        ComponentProvider.getApplicationComponent().inject(this)

        // Unless screenshots are enabled, FLAG_SECURE keeps the window, and the password typed
        // into it, out of screenshots and non-secure displays.
        if (!MailApplication.isScreenshotsEnabled()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        viewModel = ViewModelProvider(this, EnterPasswordViewModelFactory()).get(EnterPasswordViewModel::class.java)
        observeViewModel()
        // On recreation the id comes from the saved bundle, otherwise from the launch intent.
        viewModel.loadAccount(getAccountId(savedInstanceState))
        if (isOpenedFromNotification(savedInstanceState)) {
            viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN)
        }
        // The view is tracked on every onCreate. The notification click is tracked only when the
        // flag is set.
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW)
        setupUiComponents()
        // When loading produced no account, the launch intent's data URL (if any) is passed on as
        // an auth-code grant login.
        if (viewModel.account == null) {
            handleIntent(intent)
        }
        // Runs on every creation, including after a configuration change.
        viewModel.cancelNotification()
    }

    private fun showGenericErrorMessage() {
        val root = findViewById<View>(R.id.rootConstraintLayout)
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
        ColoredSnackbar.make(root, R.string.login_error_auth_grant_error_generic_message, Snackbar.LENGTH_INDEFINITE)
            .show()
    }

    private fun setupUiComponents() {
        // Hides register and back navigation: this screen only re-authenticates an existing
        // account.
        findViewById<MaterialButton>(R.id.loginRegisterButton).visibility = View.GONE
        findViewById<ImageButton>(R.id.backArrowImageButton).visibility = View.GONE
        passwordEditText.requestFocus()

        val forgottenPasswordUrl = getText(R.string.loginForgottenPasswordUrl)
        // The button is shown only when the configured URL resource has text.
        forgotPasswordButton.visibility = if (forgottenPasswordUrl.isNotEmpty()) View.VISIBLE else View.GONE

        forgotPasswordButton.setOnClickListener {
            onForgotPasswordClicked()
        }

        this.removeAccount.setText(R.string.reenter_password_dialog_button_delete)

        loginButton.setOnLongClickListener {
            // Returning true consumes the long press, so nothing further happens on it.
            true // To tell the system that the long click event has been consumed.
        }

        loginButton.setOnClickListener {
            // Sends the raw field text. No validation happens here; the view model decides the
            // outcome.
            viewModel.triggerPasswordLogin(passwordEditText.text.toString())
        }

        removeAccount.setOnClickListener {
            onRemoveAccountClicked()
        }
    }

    private fun onRemoveAccountClicked() {
        viewModel.removeAccount()
        viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT)
    }

    private fun onForgotPasswordClicked() {
        // Takes the first locale of the current configuration.
        val languageCode: Locale? = ConfigurationCompat.getLocales(resources.configuration)[0]
        // For an en-US locale, the URL becomes the configured URL followed by "?lang=en_US".
        startCustomTabs(
            "${getString(R.string.loginForgottenPasswordUrl)}?lang=${languageCode?.language}_${languageCode?.country}"
        )
        viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD)
    }

    /**
     * Only the account id is saved. The notification flag is not, so isOpenedFromNotification
     * reads false from a restored bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.account?.let {
            outState.putLong(EXTRA_ACCOUNT, it.id)
        }
    }

    /**
     * Reached when an already running instance receives a new intent, for example one carrying an
     * auth-code redirect URL.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Intents without data are ignored. Any data URI is passed on as a string.
     */
    private fun handleIntent(intent: Intent) {
        val data = intent.data
        if (data != null) {
            val url = data.toString()
            viewModel.triggerAuthGrantLogin(url)
        }
    }

    @Suppress("ReplaceSingleLineLet")
    private fun startHostActivity(accountId: Long? = null) {
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_SUCCCESS)
        val hostIntent = Intent(this, HostActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK starts HostActivity in a fresh task, replacing the
        // current back stack.
        hostIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        hostIntent.action = "open_mail_account"

        run {
            // The account extra is added only when an id was supplied. finishActivityEvent passes
            // none.
            accountId?.let {
                hostIntent.putExtra("MailListFragment.AccountId", accountId)
            }
        }
        // The activity finishes itself before starting HostActivity, so this screen does not
        // remain in history.
        finish()
        startActivity(hostIntent)
    }

    private fun startAuthCodeGrant(account: Account) {
        val mfaChangePasswordRedirectVIewIntent = Intent(this, MfAChangePasswordRedirectActivity::class.java)
        mfaChangePasswordRedirectVIewIntent.putExtra("email", account.email)
        mfaChangePasswordRedirectVIewIntent.putExtra("brand", account.euebrand)
        // NO_HISTORY keeps the redirect screen out of the back stack. CLEAR_TOP removes activities
        // above an existing instance of it.
        mfaChangePasswordRedirectVIewIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(mfaChangePasswordRedirectVIewIntent)
    }

    /**
     * Any string other than the two recognised commands is ignored.
     */
    private fun setIntentState(event: String) {
        if (event == "enable_intent_filter") {
            setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        } else if (event == "disable_intent_filter") {
            setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        }
    }

    private fun setMultiFactorIntentFilterState(componentEnabledState: Int) {
        // Enables or disables the named activity component. DONT_KILL_APP keeps the app process
        // running when the state changes.
        this.packageManager.setComponentEnabledSetting(
            ComponentName("de.web.mobile.android.mail", "de.web.mobile.android.mail.ChangeOAuthPasswordActivityMfa"),
            componentEnabledState,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Maps a password re-login result to a snackbar. A locked account gets an action that opens
     * the configured abuse link in a custom tab. Every other status shows the generic
     * could-not-change message.
     */
    private fun handleLoginFailed(status: ReloginStatus) {
        when (status) {
            ReloginStatus.WRONG_CREDENTIALS -> {
                val root = findViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(root, R.string.change_password_error_wrong_credentials, Snackbar.LENGTH_LONG).show()
            }
            ReloginStatus.ACCOUNT_LOCKED -> {
                val root = findViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(root, R.string.account_setup_account_locked_error_message, Snackbar.LENGTH_LONG)
                    .setAction(R.string.account_setup_account_locked_action) {
                        startCustomTabs(
                            getString(R.string.mobileAbuseRedirectLink)
                        )
                    }.show()
            }
            else -> {
                val root = findViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(root, R.string.change_password_error_could_not_change, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same mapping as the ReloginStatus overload, applied to results of the code-based re-login.
     */
    private fun handleLoginFailed(status: ReloginWithCodeStatus) {
        when (status) {
            ReloginWithCodeStatus.WRONG_CREDENTIALS -> {
                val root = findViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(root, R.string.change_password_error_wrong_credentials, Snackbar.LENGTH_LONG).show()
            }
            ReloginWithCodeStatus.ACCOUNT_LOCKED -> {
                val root = findViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(root, R.string.account_setup_account_locked_error_message, Snackbar.LENGTH_LONG)
                    .setAction(R.string.account_setup_account_locked_action) {
                        startCustomTabs(
                            getString(R.string.mobileAbuseRedirectLink)
                        )
                    }.show()
            }
            else -> {
                val root = findViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(root, R.string.change_password_error_could_not_change, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun startCustomTabs(url: String) = customTabsLauncher.launch(url, this)

    private fun handleAuthGrantException(authorizationCodeGrantException: AuthorizationCodeGrantException) {
        // Embeds the localized text for the exception's error code inside the auth-grant error
        // template.
        val errorMessage = getString(
            R.string.change_password_error_auth_grant_error,
            AuthorizationExceptionMapper(applicationContext).mapErrorCodeToLocalizedMessage(
                authorizationCodeGrantException.error
            )
        )
        val root = findViewById<View>(R.id.rootConstraintLayout)
        val snackbar = ColoredSnackbar.make(root, errorMessage, Snackbar.LENGTH_INDEFINITE)
        // The retry action is added only when the exception reports that a retry is possible.
        // Otherwise the snackbar has no action.
        if (authorizationCodeGrantException.isRetryPossible()) {
            snackbar.setAction(R.string.retry_action) {
                // Reads the account when the action is tapped, not when the snackbar is built. If
                // the account, its login name or its euebrand is null, the tap does nothing.
                val accountLoginName = viewModel.account?.loginName ?: return@setAction
                val accountEuebrand = viewModel.account?.euebrand ?: return@setAction
                viewModel.startAuthCodeGrant(accountLoginName, accountEuebrand)
            }
        }
        snackbar.show()
    }

    /**
     * When a saved bundle exists it is always used, even if it lacks the key; in that case getLong
     * returns 0. A fresh launch without the extra yields AccountTypes.ACCOUNT_ID_INVALID.
     */
    private fun getAccountId(savedInstanceState: Bundle?) = if (savedInstanceState != null) {
        savedInstanceState.getLong(EXTRA_ACCOUNT)
    } else {
        intent.getLongExtra(EXTRA_ACCOUNT, AccountTypes.ACCOUNT_ID_INVALID)
    }

    private fun isOpenedFromNotification(savedInstanceState: Bundle?) = if (savedInstanceState != null) {
        savedInstanceState.getBoolean(EXTRA_FROM_NOTIFICATION)
    } else {
        intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
    }

    /**
     * Progress events are command strings. Any value other than progress_show and progress_hide is
     * ignored.
     */
    private fun setLoginProgressEvent(event: String) {
        if ("progress_show" == event) {
            showProgressDialog(R.string.change_password_is_being_checked)
        } else if ("progress_hide" == event) {
            hideProgressDialog()
        }
    }

    private fun setRemoveAccountProgressEvent(event: String) {
        if ("progress_show" == event) {
            showProgressDialog(R.string.account_settings_removing_account)
        } else if ("progress_hide" == event) {
            hideProgressDialog()
        }
    }

    private fun showProgressDialog(@StringRes message: Int) {
        // Replaces the stored reference with the newly created dialog, which is shown under the
        // tag "progressdialog".
        progressDialogFragment = ProgressDialogFragment.newInstance(message)
        progressDialogFragment!!.show(supportFragmentManager, "progressdialog")
    }

    private fun hideProgressDialog() {
        // Safe to call when nothing is shown: a null reference is skipped.
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }

    /**
     * Developer dialog callback. The email is ignored, the password is filled in, and performClick
     * runs the login button's listener, which starts a password login.
     */
    override fun onUserSelected(email: String, password: String) {
        passwordEditText.setText(password)
        loginButton.performClick()
    }

    companion object {

        /**
         * Used both as the intent extra key and as the saved-state key for the account id.
         */
        const val EXTRA_ACCOUNT = "EXTRA.accountid"
        const val EXTRA_FROM_NOTIFICATION = "EXTRA.fromNotification"

        /**
         * Builds the launch intent. NEW_TASK with CLEAR_TASK starts this screen in a fresh task,
         * and SINGLE_TOP delivers the intent through onNewIntent when the screen is already on
         * top. The notification flag defaults to false.
         */
        fun createIntent(context: Context, account: Account, fromNotification: Boolean = false): Intent {
            val intent = Intent(context, EnterPasswordActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account.id)
            intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
