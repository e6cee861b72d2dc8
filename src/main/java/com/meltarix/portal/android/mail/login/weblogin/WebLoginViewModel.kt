/*
 * Backs the web login screen with a StateFlow of screen state, SharedFlows of one-shot navigation
 * actions and error events, and a LiveData force-update flag. The screen state is built once, from
 * the account count and the authentication config. A config download sets the state to LOADING,
 * and either adapter callback puts it back to MAIN. A failure caused by IOException also emits a
 * network error event.
 */
package com.meltarix.portal.android.mail.login.weblogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.weblogin.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.weblogin.models.AuthenticationConfig
import com.meltarix.portal.android.mail.login.weblogin.models.ErrorState
import com.meltarix.portal.android.mail.login.weblogin.models.Screen
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginAction
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginState

import java.io.IOException

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class WebLoginViewModel(
    private val authenticationConfig: AuthenticationConfig,
    private val accountManager: AccountManager,
    private val loginModuleAdapter: LoginModuleAdapter,
) : ViewModel() {

    /**
     * This flow has no replay or buffer, so an error emitted while nothing collects is dropped,
     * and emit suspends until each current collector takes it.
     */
    private val _error = MutableSharedFlow<ErrorState>()
    val error = _error.asSharedFlow()

    /**
     * This flow uses the same setup as the error flow, so a navigation action emitted with no
     * collector is lost.
     */
    private val _action = MutableSharedFlow<WebLoginAction>()
    val action: SharedFlow<WebLoginAction> = _action.asSharedFlow()

    /**
     * This runs during construction after the constructor properties are set, so the account list
     * is read only once and later changes only replace the screen field.
     */
    private val _uiState: MutableStateFlow<WebLoginState> = MutableStateFlow(buildWebLoginUIState())
    val uiState: StateFlow<WebLoginState> = _uiState.asStateFlow()

    private val _isForceUpdateRequired = MutableLiveData<Boolean>()
    val isForceUpdateRequired: LiveData<Boolean> get() = _isForceUpdateRequired

    fun onLoginClicked() {
        viewModelScope.launch {
            // The action carries whatever login type the adapter reports at the moment of the
            // click.
            _action.emit(WebLoginAction.NavigateToLoginScreen(loginModuleAdapter.loginType))
        }
    }

    fun downloadCocosConfigs() {
        viewModelScope.launch {
            // This is set before the adapter call so the screen stays in loading until one of the
            // two callbacks below returns it to MAIN.
            _uiState.value = _uiState.value.copy(screen = Screen.LOADING)
            loginModuleAdapter.downloadCocosConfigs(
                {
                    _uiState.value = _uiState.value.copy(screen = Screen.MAIN)
                },
                {
                    // Only an IOException adds the network error event, and it is emitted in a
                    // separate coroutine; every failure still returns the screen to MAIN.
                    if (it is IOException) {
                        viewModelScope.launch {
                            retryCocosDownload(this@WebLoginViewModel)
                        }
                    }
                    _uiState.value = _uiState.value.copy(screen = Screen.MAIN)
                }
            )
        }
    }

    /**
     * The config download failed for lack of network: reports it, and the screen's snackbar leads
     * to the network settings, after which the download can run again.
     */
    private suspend fun retryCocosDownload(viewModel: WebLoginViewModel) {
        // The only caller passes this same instance, so the event goes to this view model's error
        // flow.
        viewModel._error.emit(ErrorState.GenericNetworkError)
    }

    private fun buildWebLoginUIState(): WebLoginState {
        val accountsSetupState = getAccountsSetupState()
        return WebLoginState(accountsSetupState, authenticationConfig, Screen.MAIN)
    }

    private fun getAccountsSetupState(): AccountsSetupState {
        // With no stored accounts the first-account setup is shown; with one or more, the setup
        // for adding another account is shown.
        return if (accountManager.getAccounts().isEmpty()) {
            AccountsSetupState.SetupFirstAccount
        } else {
            AccountsSetupState.SetupMoreAccount
        }
    }

    fun checkCocosForceAppUpdate() {
        // postValue may be called off the main thread; observers get the value later on the main
        // thread, and several quick posts can leave only the last value.
        _isForceUpdateRequired.postValue(loginModuleAdapter.isForceUpdateRequired)
    }
}
