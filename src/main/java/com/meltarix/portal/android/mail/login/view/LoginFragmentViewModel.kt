package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Logs in with email address and password; an account that has to use the authorization code
 * grant is sent to the browser, and the address it returns with finishes the login.
 */
class LoginFragmentViewModel(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginUseCase: LoginUseCase,
    private val confirmLoginUseCase: LoginWithCodeGrantUseCase,
    private val context: Context
) : ViewModel() {

    sealed class Effect {
        /** The account was added; the login wizard comes next. */
        class LoggedIn(val accountUuid: String) : Effect()

        /** The login continues in the browser. */
        class Redirect(val intent: Intent) : Effect()

        class Error(val message: String) : Effect()
    }

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _emailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> = _emailError

    private val _passwordError = MutableLiveData<String?>()
    val passwordError: LiveData<String?> = _passwordError

    private val _effects = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = _effects.receiveAsFlow()

    private val appBrand: AppBrand
        get() = AppBrand.of(context.packageName)

    fun onScreenShown() {
        tracker.callAccountIndependentTracker(LoginTrackerSections.PI_LOGIN_SCREEN_IS_SHOWN)
    }

    fun onForgotPasswordClicked() {
        tracker.callAccountIndependentTracker(LoginTrackerSections.CLICK_FORGOT_PASSWORD)
    }

    fun onRegisterClicked() {
        tracker.callAccountIndependentTracker(LoginTrackerSections.REGISTRATION_CLICKED)
    }

    fun onThirdPartyRegisterClicked() {
        tracker.callAccountIndependentTracker(LoginTrackerSections.REGISTRATION_THIRD_PARTY_LANDING_PAGE)
    }

    fun onRegistrationResult(finished: Boolean) {
        tracker.callAccountIndependentTracker(
            if (finished) LoginTrackerSections.REGISTRATION_FINISHED else LoginTrackerSections.REGISTRATION_CANCELED
        )
    }

    fun login(email: String, password: String) {
        _emailError.value = if (email.isBlank()) context.getString(R.string.login_email_missing_label) else null
        _passwordError.value = if (password.isEmpty()) context.getString(R.string.login_password_missing_label) else null
        if (email.isBlank() || password.isEmpty() || _loading.value == true) {
            return
        }
        tracker.callAccountIndependentTracker(LoginTrackerSections.EVENT_PASSWORD_FLOW)
        viewModelScope.launch {
            _loading.value = true
            val effect = try {
                val account = loginUseCase.performLogin(LoginName.of(email.trim(), appBrand), password)
                Effect.LoggedIn(account.accountId.uuid)
            } catch (exception: AutomaticAccountSetupException) {
                Timber.e(exception, "Login failed")
                handleSetupError(email.trim(), exception)
            } catch (exception: Exception) {
                Timber.e(exception, "Login failed")
                loginModuleAdapter.submitHandledCrash(exception, "UnknownExceptionDuringLogin")
                Effect.Error(context.getString(R.string.automatic_account_setup_failed))
            }
            _loading.value = false
            _effects.send(effect)
        }
    }

    /**
     * The browser came back from the authorization code grant with this address.
     */
    fun onLoginRedirect(url: String) {
        if (!confirmLoginUseCase.canHandle(url)) {
            Timber.w("Login redirect not handled: %s", url)
            return
        }
        viewModelScope.launch {
            _loading.value = true
            val effect = try {
                Effect.LoggedIn(confirmLoginUseCase.confirmLogin(url).accountId.uuid)
            } catch (exception: AutomaticAccountSetupException) {
                Timber.e(exception, "Confirming the login failed")
                Effect.Error(errorMessage(exception.errorType))
            } catch (exception: Exception) {
                Timber.e(exception, "Confirming the login failed")
                loginModuleAdapter.submitHandledCrash(exception, "UnknownExceptionDuringLogin")
                Effect.Error(context.getString(R.string.automatic_account_setup_failed))
            }
            _loading.value = false
            _effects.send(effect)
        }
    }

    private fun handleSetupError(email: String, exception: AutomaticAccountSetupException): Effect {
        if (exception.errorType == AutomaticAccountSetupException.TYPE_USE_AUTHORIZATION_CODE_GRANT) {
            val redirect = loginModuleAdapter.buildLoginRedirectIntent(email, exception.eueBrand)
            if (redirect != null) {
                tracker.callAccountIndependentTracker(LoginTrackerSections.EVENT_AUTHORIZATION_CODE_FLOW)
                return Effect.Redirect(redirect)
            }
        }
        return Effect.Error(errorMessage(exception.errorType))
    }

    private fun errorMessage(errorType: Int): String = context.getString(
        when (errorType) {
            AutomaticAccountSetupException.TYPE_WRONG_CREDENTIALS -> R.string.relogin_error_wrong_credentials
            AutomaticAccountSetupException.TYPE_NETWORK_ERROR -> R.string.message_unstable_network
            AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS -> R.string.account_setup_account_already_exists_error
            AutomaticAccountSetupException.TYPE_USER_LOCKED -> R.string.account_setup_account_locked_error_message
            AutomaticAccountSetupException.TYPE_IP_BLOCKED -> R.string.account_setup_ip_locked_error_message
            AutomaticAccountSetupException.TYPE_SSL_DATE_ERROR -> R.string.ssl_date_error
            AutomaticAccountSetupException.TYPE_SSL_HANDSHAKE_ERROR -> R.string.ssl_handshake_failed
            AutomaticAccountSetupException.TYPE_USE_AUTHORIZATION_CODE_GRANT -> R.string.relogin_error_auth_grant
            else -> R.string.automatic_account_setup_failed
        }
    )
}
