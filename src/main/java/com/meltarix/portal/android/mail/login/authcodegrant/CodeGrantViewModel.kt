/*
 * Runs a WebView authorization code grant login, either for a new account or to log in again to an
 * existing one. The screen loads the URL from `state` and collects one-time results from
 * `effects`. `startBrandDetection` switches to new-login mode, and `startCodeGrantLogin` builds
 * the login or relogin URL. `onRedirectRequest` hands an accepted redirect URI to the use case for
 * the current mode and turns the outcome or exception into a finish or error effect. Login name,
 * brand, mode and the last result URI live in the SavedStateHandle, so they survive recreation and
 * let `retryLoginWithAuthorizationCodeUri` replay the last redirect.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CodeGrantViewModel(
  private val loginModuleAdapter: LoginModuleAdapter,
  private val reloginWithCodeGrantUseCase: ReloginWithCodeGrantUseCase,
  private val loginWithCodeGrantUseCase: LoginWithCodeGrantUseCase,
  private val appBrand: AppBrand,
  private val savedStateHandle: SavedStateHandle,
  private val resources: Resources
) : ViewModel() {
  /**
   * Starts from CodeGrantState(null), the same value the state is reset to before each code
   * exchange.
   */
  internal val _state = MutableStateFlow(CodeGrantState(null))

  val state: StateFlow<CodeGrantState> = _state

  /**
   * A Channel() with default capacity is a rendezvous channel, so each send suspends until the
   * screen collects it, and receiveAsFlow hands each effect to a single collector.
   */
  internal val _effects = Channel<CodeGrantEffect>()

  val effects = _effects.receiveAsFlow()

  /**
   * Reads as an empty string until a redirect has been stored, so a retry before any redirect
   * checks an empty URI.
   */
  private var lastAuthorizationCodeResultUri: String
    get() = savedStateHandle.get<String>(LAST_AUTHORIZATION_CODE_RESULT_URI_KEY) ?: ""
    set(value) {
      savedStateHandle[LAST_AUTHORIZATION_CODE_RESULT_URI_KEY] = value
    }

  private var loginName: String?
    get() = savedStateHandle.get<String>(NAME_KEY)
    set(value) {
      savedStateHandle[NAME_KEY] = value
    }

  private var brand: String?
    get() = savedStateHandle.get<String>(BRAND_KEY)
    set(value) {
      savedStateHandle[BRAND_KEY] = value
    }

  /**
   * Falls back to RELOGIN when nothing is stored, so only startBrandDetection puts the ViewModel
   * into new-login mode.
   */
  private var mode: CodeGrantViewModel.Mode
    get() = savedStateHandle.get<CodeGrantViewModel.Mode>(MODE_KEY) ?: CodeGrantViewModel.Mode.RELOGIN
    set(value) {
      savedStateHandle[MODE_KEY] = value
    }

  internal fun startBrandDetection() {
    mode = CodeGrantViewModel.Mode.NEW_LOGIN
    _state.value = _state.value.copy(
      url = resources.getString(R.string.login_brand_detection_url), isLoading = true
    )
  }

  /**
   * The defaults read the persisted values, so a call without arguments reuses the stored name and
   * brand. The values are written back before validation, so a null or empty value is stored as
   * well.
   */
  internal fun startCodeGrantLogin(
    loginName: String? = this.loginName,
    brand: String? = this.brand
  ) {
    viewModelScope.launch {
      this@CodeGrantViewModel.loginName = loginName
      this@CodeGrantViewModel.brand = brand
      // A missing name or brand emits an Unknown error and leaves the URL unchanged.
      if (loginName.isNullOrEmpty() || brand.isNullOrEmpty()) {
        _effects.send(CodeGrantEffect.Error.Unknown)
      } else {
        if (mode == CodeGrantViewModel.Mode.NEW_LOGIN) {
          _state.value = _state.value.copy(
            url = loginWithCodeGrantUseCase.createLoginUrl(
              LoginName.of(loginName, appBrand), brand
            )
          )
        } else {
          _state.value = _state.value.copy(
            url = reloginWithCodeGrantUseCase.createWebReloginUrl(
              LoginName.of(loginName, appBrand), brand
            )
          )
        }
      }
    }
  }

  private suspend fun loginWithResultAuthorizationCodeFromUri(uri: String) {
    _state.value = CodeGrantState(null)
    // The try expression's value is the effect that is sent. The two specific exception types are
    // matched before the general Exception branch, which also reports the crash.
    _effects.send(
      try {
        // Stored before the exchange so that a failed attempt can be retried with the same URI.
        lastAuthorizationCodeResultUri = uri
        if (mode == CodeGrantViewModel.Mode.NEW_LOGIN) {
          performNewLogin(uri)
        } else {
          val response =
            reloginWithCodeGrantUseCase.loginWithResultAuthorizationCodeFromUri(uri)
          handleReLoginResponse(response)
        }
      } catch (exception: AuthorizationCodeGrantException) {
        Timber.e(exception)
        CodeGrantEffect.Error.fromAuthorizationCodeGrantException(exception)
      } catch (exception: AccountUnavailableException) {
        Timber.e(exception)
        CodeGrantEffect.Error.AccountNotFound
      } catch (throwable: Exception) {
        Timber.e(throwable)
        loginModuleAdapter.submitHandledCrash(throwable, "UnknownExceptionDuringLogin")
        CodeGrantEffect.Error.Unknown
      }
    )
  }

  private suspend fun performNewLogin(uri: String): CodeGrantEffect {
    try {
      val account = loginWithCodeGrantUseCase.confirmLogin(uri)
      return CodeGrantEffect.Finish.WithLoginWizard(account.accountId)
    } catch (exception: AutomaticAccountSetupException) {
      Timber.e(exception, "Error setting up account.")
      return when (exception.errorType) {
        0 -> CodeGrantEffect.Error.WrongCredentials
        4 -> CodeGrantEffect.Error.AccountLocked
        else -> CodeGrantEffect.Error.Unknown
      }
    }
  }

  /**
   * The when covers every status with no else branch, so adding a status forces a new mapping
   * here.
   */
  private fun handleReLoginResponse(response: ReloginWithCodeStatus) = when (response) {
    ReloginWithCodeStatus.SUCCESSFUL -> CodeGrantEffect.Finish.Silent
    ReloginWithCodeStatus.ERROR -> CodeGrantEffect.Error.Unknown
    ReloginWithCodeStatus.WRONG_CREDENTIALS -> CodeGrantEffect.Error.WrongCredentials
    ReloginWithCodeStatus.ACCOUNT_LOCKED -> CodeGrantEffect.Error.AccountLocked
  }

  internal fun retryLoginWithAuthorizationCodeUri() {
    viewModelScope.launch {
      // The stored URI is checked against the use case for the current mode. If the mode changed
      // since it was stored, the retry fails with Unknown.
      if (canHandleAuthorisationCodeUrl(lastAuthorizationCodeResultUri)) {
        // The error flag is visible only briefly, because loginWithResultAuthorizationCodeFromUri
        // then replaces the whole state with CodeGrantState(null).
        _state.value = _state.value.copy(error = true)
        loginWithResultAuthorizationCodeFromUri(lastAuthorizationCodeResultUri)
      } else {
        Timber.e("Retrying with incorrect uri")
        _effects.send(CodeGrantEffect.Error.Unknown)
      }
    }
  }

  /**
   * && binds tighter than ||, so each use case's canHandle is called only in its own mode.
   */
  private fun canHandleAuthorisationCodeUrl(uri: String) =
    mode == CodeGrantViewModel.Mode.RELOGIN && reloginWithCodeGrantUseCase.canHandle(uri)
      || mode == CodeGrantViewModel.Mode.NEW_LOGIN && loginWithCodeGrantUseCase.canHandle(uri)

  internal fun onRedirectRequest(uri: String) {
    viewModelScope.launch {
      // For example, a URI that the current use case accepts but that ends in "/close" aborts
      // instead of being exchanged for a login.
      if (!canHandleAuthorisationCodeUrl(uri) || uri.endsWith("/close")) {
        _effects.send(CodeGrantEffect.Abort)
      } else {
        loginWithResultAuthorizationCodeFromUri(uri)
      }
    }
  }

  /**
   * Unlike the other handlers this one launches nothing, so the caller must already be in a
   * coroutine, and it suspends until the effect is collected.
   */
  internal suspend fun onErrorWhileLoadingWebsite(url: String) {
    Timber.w("Error loading url in WebView: $url")
    _effects.send(CodeGrantEffect.Error.WebsiteLoadingError)
  }

  fun onViewAction(codeGrantAction: CodeGrantAction) {
    // The handler is the launch block, so it runs in viewModelScope and is cancelled when the
    // ViewModel is cleared.
    viewModelScope.launch(block = CodeGrantViewModelViewActionHandler(codeGrantAction, this))
  }

  enum class Mode {
    NEW_LOGIN, RELOGIN
  }

  companion object {
    /**
     * These keys store the properties above in the SavedStateHandle. Renaming one drops any value
     * saved under the old key.
     */
    const val NAME_KEY = "name"
    const val BRAND_KEY = "brand"
    const val MODE_KEY = "mode"
    const val LAST_AUTHORIZATION_CODE_RESULT_URI_KEY = "lastAuthorizationCodeResultUri"
  }
}
