/*
 * Runs a NetID login that arrives as an intent URI. init parses the URI's query parameters and
 * checks the feature flag, the required parameters and the available accounts. It then starts
 * either a soft login, driven by the login timer, or a hard login, which first fetches the relying
 * party's name and then shows an account picker or goes straight on. startLoginFlow requests a
 * shared login URL and publishes it inside a loading state on netIdState, and openRedirectUri
 * later emits the final redirect on openUrl. Errors go through onError, which launches a handler
 * coroutine, and errorState replays the latest error to new collectors.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.timing.LoginTimer
import com.meltarix.portal.android.mail.netid.tracking.TrackerHelper
import com.meltarix.portal.android.mail.netid.ui.contactbadge.ColorGenerator
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

class NetIdViewModel(
    private val moduleAdapter: NetIdModuleAdapter,
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val loginTimer: LoginTimer,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Evaluated at construction, so the !! makes the constructor throw NullPointerException when
     * the adapter has no brand.
     */
    private val netIdBrand = moduleAdapter.netIdBrand!!

    /**
     * Assigned only in init, and read by the login type and by the redirect and loading-state
     * builders, so init must run before any of them.
     */
    private lateinit var queryParameters: Map<NetIdQueryParameters, String>
    internal lateinit var trackerHelper: TrackerHelper

    /**
     * Filled by hardLogin from the client-info request. The hard-login branch of
     * createLoadingState dereferences it with !!, so the hard path must set it before
     * startLoginFlow runs.
     */
    internal var relyingPartyName: String? = null
    /**
     * Reset at the start of each login flow and set when the success redirect is emitted. It stops
     * a second success emit, and it stops back presses from reporting an interruption after
     * completion.
     */
    internal var isAuthenticationComplete = false

    internal val _netIdState = MutableStateFlow<NetIdState?>(null)
    val netIdState: StateFlow<NetIdState?> = _netIdState

    /**
     * replay = 1 lets a collector that subscribes after the error was emitted still receive the
     * most recent error.
     */
    internal val _errorState = MutableSharedFlow<NetIdError>(replay = 1)
    val errorState: SharedFlow<NetIdError> = _errorState

    /**
     * With no replay and no buffer, a URL emitted while nothing collects is dropped. Otherwise
     * emit suspends until the active collectors have received it.
     */
    private val _openUrl = MutableSharedFlow<String>()
    val openUrl: SharedFlow<String> = _openUrl

    /**
     * Checks run in the order feature flag, required parameters, then accounts, and the first one
     * that fails decides the reported error. Soft login always uses the default or first account
     * and never shows a picker. Hard login skips the picker only when exactly one account exists.
     */
    fun init(intentUri: Uri?) {
        queryParameters = queryParser.parseQueryParameters(intentUri)
        // loginType reads queryParameters, so this line must follow the parse.
        trackerHelper = TrackerHelper(tracker, loginType)
        if (moduleAdapter.isNetIdFeatureEnabled) {
            if (areRequiredParametersReceived()) {
                // Read once into a local, because each read of netIdAccounts queries the account
                // manager again.
                val netIdAccounts = netIdAccounts
                val defaultAccount = netIdAccounts.getDefaultOrFirst()
                if (defaultAccount != null) {
                    if (loginType == LoginType.SOFT_LOGIN) {
                        trackerHelper.setTrackingAccount(defaultAccount)
                        softLogin(queryParameters, defaultAccount)
                    } else {
                        hardLogin(defaultAccount, netIdAccounts.size == 1)
                    }
                } else {
                    onError(NetIdError.NETID_NO_ACCOUNTS)
                }
            } else {
                onError(NetIdError.NETID_ERROR_MISSING_REQUIRED_PARAMETERS)
            }
        } else {
            onError(NetIdError.NETID_ERROR_FEATURE_DISABLED)
        }
    }

    /**
     * A parameter counts as missing if it is absent or empty. Example: {CLIENT_ID="x",
     * REDIRECT_URI=""} passes CLIENT_ID and returns false at REDIRECT_URI.
     */
    private fun areRequiredParametersReceived(): Boolean {
        if (queryParameters.isEmpty()) {
            return false
        }

        for (requiredQueryParameter in REQUIRED_QUERY_PARAMETERS) {
            if (!(queryParameters.containsKey(requiredQueryParameter) && queryParameters[requiredQueryParameter]!!.isNotEmpty())) {
                return false
            }
        }
        return true
    }

    /**
     * Recomputed from SCOPE on every read. A missing scope becomes the string "null" through
     * toString and so gives HARD_LOGIN. Surrounding whitespace is trimmed, so "
     * permission_management " gives SOFT_LOGIN.
     */
    private val loginType: LoginType
        get() = if (queryParameters[NetIdQueryParameters.SCOPE].toString().trim() == "permission_management") {
            LoginType.SOFT_LOGIN
        } else {
            LoginType.HARD_LOGIN
        }

    /**
     * Hands both the start behaviour and the timeout behaviour to the login timer. The starter and
     * the timeout handler each receive this view model, so they act on its state.
     */
    private fun softLogin(queryParameters: Map<NetIdQueryParameters, String>, selectedAccount: NetIdAccount): Job {
        return viewModelScope.launch {
            loginTimer.startSoftLoginTimer(
                NetIdViewModelSoftLoginStarter(
                    this@NetIdViewModel,
                    queryParameters,
                    selectedAccount
                ),
                NetIdViewModelSoftLoginTimeoutHandler(this@NetIdViewModel)
            )
        }
    }

    /**
     * If the name lookup fails, queryRelyingPartyName has already reported the error, and the
     * coroutine ends without changing the state.
     */
    private fun hardLogin(defaultAccount: NetIdAccount, skipAccountScreen: Boolean): Job {
        return viewModelScope.launch {
            // Written to the field, not only to the local below, because createLoadingState reads
            // the field later.
            relyingPartyName = queryRelyingPartyName(defaultAccount)
            val relyingPartyName = relyingPartyName ?: return@launch

            if (!skipAccountScreen) {
                _netIdState.value = NetIdState.AccountPickerScreen(
                    brand = netIdBrand,
                    loginType = loginType,
                    title = textsProvider.getHardLoginHeadline(relyingPartyName),
                    accounts = netIdAccounts
                )
            } else {
                onAccountSelected(defaultAccount)
            }
        }
    }

    /**
     * The loading state is published first, so the screen shows progress while the request runs. A
     * copy with sharedLoginUrl filled in is published afterwards. A missing redirect URI makes
     * createLoadingState throw IllegalArgumentException, which the catch below reports as a PACs
     * misconfiguration.
     */
    internal suspend fun startLoginFlow(queryParameters: Map<NetIdQueryParameters, String>, selectedAccount: NetIdAccount) {
        isAuthenticationComplete = false
        try {
            val loadingScreenState = createLoadingState(selectedAccount)
            _netIdState.value = loadingScreenState

            val followUri = followUriBuilder.buildFollowUri(selectedAccount, queryParameters)
            // Null and empty are both treated as misconfiguration, and the return skips the
            // network request.
            if (followUri.isNullOrEmpty()) {
                Timber.e("Could not build followUri due to PACs misconfiguration.")
                onError(NetIdError.NETID_ERROR_PACS_MISCONFIGURATION)
                return
            }

            val netIdModuleNetworkCommunicator = netIdModuleNetworkCommunicatorProvider.getNetIdModuleNetworkCommunicator(
                NetIdAccount.toAccountId(selectedAccount)
            )
            val loginUrlResponse = netIdModuleNetworkCommunicator.requestSharedLoginUrl(followUri, selectedAccount.email)

            // Success needs both a successful status and a non-empty value. A 200 response with an
            // empty value logs code 200 and reports a shared-login request error.
            if (loginUrlResponse.isSuccessful && !loginUrlResponse.body()?.value.isNullOrEmpty()) {
                _netIdState.value = loadingScreenState.copy(
                    sharedLoginUrl = loginUrlResponse.body()?.value!!
                )
            } else {
                Timber.e("Request for sharedLoginUri failed with HTTP error " + loginUrlResponse.code())
                // Codes 401 and 403 map to access denied. Any other code, including a successful
                // one with an empty body, maps to the generic request error.
                if (HTTP_CODE_ACCESS_DENIED.contains(loginUrlResponse.code())) {
                    onError(NetIdError.NETID_ERROR_SHARED_LOGIN_ACCESS_DENIED)
                } else {
                    onError(NetIdError.NETID_ERROR_SHARED_LOGIN_REQUEST)
                }
            }
        } catch (exception: Exception) {
            Timber.e("Login request failed with exception: $exception")
            // Example: a RequestException caused by an IOException becomes NETID_ERROR_CONNECTION.
            mapExceptionToNetIDError(exception, NetIdError.NETID_ERROR_SHARED_LOGIN_REQUEST)
        }
    }

    /**
     * Returns the partner name, or null after reporting an error, so a caller can treat null as
     * already handled.
     */
    private suspend fun queryRelyingPartyName(account: NetIdAccount): String? {
        try {
            // CLIENT_ID is one of the required parameters that init checks before it calls
            // hardLogin.
            val clientId = queryParameters[NetIdQueryParameters.CLIENT_ID]!!
            val netIdModuleNetworkCommunicator = netIdModuleNetworkCommunicatorProvider.getNetIdModuleNetworkCommunicator(
                NetIdAccount.toAccountId(account)
            )
            val clientInfoResponse = netIdModuleNetworkCommunicator.getClientInfo(clientId)

            // Uses the same success and access-denied rules as the shared-login request.
            if (clientInfoResponse.isSuccessful && !clientInfoResponse.body()?.partnerName.isNullOrEmpty()) {
                return clientInfoResponse.body()!!.partnerName
            } else {
                Timber.e("Request for client name failed with HTTP error " + clientInfoResponse.code())
                if (HTTP_CODE_ACCESS_DENIED.contains(clientInfoResponse.code())) {
                    onError(NetIdError.NETID_ERROR_CLIENT_INFO_ACCESS_DENIED)
                } else {
                    onError(NetIdError.NETID_ERROR_CLIENT_INFO_REQUEST)
                }
            }
        } catch (exception: Exception) {
            Timber.e("Client-name request failed with exception: $exception")
            mapExceptionToNetIDError(exception, NetIdError.NETID_ERROR_CLIENT_INFO_REQUEST)
        }
        return null
    }

    /**
     * Both branches share the brand, login type, account name and redirect URI, and differ only in
     * their texts. Both throw IllegalArgumentException when REDIRECT_URI is absent.
     */
    private fun createLoadingState(selectedAccount: NetIdAccount): NetIdState.LoadingScreenState {
        val loadingScreenState = when (loginType) {
            LoginType.SOFT_LOGIN -> NetIdState.LoadingScreenState(
                brand = netIdBrand,
                loginType = loginType,
                accountName = selectedAccount.email,
                title = textsProvider.getSoftLoginHeadline(),
                subTitlePlaceholder = textsProvider.getSoftLoginText(selectedAccount.email),
                sharedLoginUrl = null,
                redirectUriBase = queryParameters[NetIdQueryParameters.REDIRECT_URI]
                    ?: throw IllegalArgumentException("RedirectUri is mandatory")
            )

            // relyingPartyName!! throws unless hardLogin set it first.
            LoginType.HARD_LOGIN -> NetIdState.LoadingScreenState(
                brand = netIdBrand,
                loginType = loginType,
                accountName = selectedAccount.email,
                title = textsProvider.getHardLoginHeadline(relyingPartyName!!),
                subTitlePlaceholder = textsProvider.getHardLoginText(),
                sharedLoginUrl = null,
                redirectUriBase = queryParameters[NetIdQueryParameters.REDIRECT_URI]
                    ?: throw IllegalArgumentException("RedirectUri is mandatory")
            )
        }
        return loadingScreenState
    }

    /**
     * For a RequestException, its cause is classified; any other exception is classified directly.
     * The caller's default applies only to a RequestException with an unrecognised cause. Example:
     * a RequestException caused by NullPointerException during the client-info call gives
     * NETID_ERROR_CLIENT_INFO_REQUEST, while a bare NullPointerException gives
     * NETID_ERROR_UNKNOWN.
     */
    private fun mapExceptionToNetIDError(exception: Exception, defaultNetIdError: NetIdError): Job {
        return if (exception is RequestException) {
            when (exception.cause) {
                is IOException -> onError(NetIdError.NETID_ERROR_CONNECTION)
                is IllegalArgumentException -> onError(NetIdError.NETID_ERROR_PACS_MISCONFIGURATION)
                else -> {
                    onError(defaultNetIdError)
                }
            }
        } else {
            when (exception) {
                is IOException -> onError(NetIdError.NETID_ERROR_CONNECTION)
                is IllegalArgumentException -> onError(NetIdError.NETID_ERROR_PACS_MISCONFIGURATION)
                else -> {
                    onError(NetIdError.NETID_ERROR_UNKNOWN)
                }
            }
        }
    }

    /**
     * Sets the tracking account before tracking the selection, so the event is attributed to the
     * chosen account. The login flow then runs in the same coroutine.
     */
    fun onAccountSelected(selectedAccount: NetIdAccount): Job {
        return viewModelScope.launch {
            trackerHelper.setTrackingAccount(selectedAccount)
            trackerHelper.trackAccountSelected()
            startLoginFlow(queryParameters, selectedAccount)
        }
    }

    // Redirects to the requestingApp either immediately or after minimum waiting time
    fun openRedirectUri(netIdFlowSucceeded: Boolean, netIdError: NetIdError?, redirectUri: String): Job {
        // Soft login goes through the timer's minimum waiting time, while hard login redirects at
        // once. Success is tracked only after the redirect step has returned.
        return viewModelScope.launch {
            when (loginType) {
                LoginType.SOFT_LOGIN -> loginTimer.ensureMinimumWaitingTime(
                    NetIdViewModelRedirectAction(
                        this@NetIdViewModel,
                        netIdFlowSucceeded,
                        redirectUri,
                        netIdError
                    )
                )
                LoginType.HARD_LOGIN -> redirectToRelyingParty(netIdFlowSucceeded, redirectUri, netIdError)
            }

            if (netIdFlowSucceeded) {
                trackerHelper.trackSuccess()
            }
        }
    }

    /**
     * On success, emits the redirect URI unchanged, at most once per flow. On failure, emits the
     * base redirect URI with error parameters appended. A failure with no error code throws
     * IllegalStateException in the calling coroutine.
     */
    internal suspend fun redirectToRelyingParty(netIdFlowSucceeded: Boolean, redirectUri: String, netIdError: NetIdError?) {
        if (netIdFlowSucceeded) {
            // Later success calls are ignored until startLoginFlow clears the flag.
            if (!isAuthenticationComplete) {
                isAuthenticationComplete = true
                _openUrl.emit(redirectUri)
            }
        } else {
            if (netIdError != null) {
                // Failure redirects are not limited by the flag and can be emitted more than once.
                _openUrl.emit(buildRedirectUriWithErrorCode(netIdError))
            } else {
                val errorMsg = "Need a non-null error-code to redirect to partner app in case of failure."
                throw IllegalStateException(errorMsg)
            }
        }
    }

    /**
     * The handler runs as the coroutine body and receives this view model. The returned Job lets
     * callers join or cancel it.
     */
    fun onError(error: NetIdError): Job {
        return viewModelScope.launch(block = NetIdViewModelErrorHandler(error, this))
    }

    /**
     * Once the success redirect has been emitted, a back press reports nothing.
     */
    fun handleOnBackPress() {
        if (!isAuthenticationComplete) {
            onError(NetIdError.NETID_ERROR_USER_INTERRUPTED)
        }
    }

    private fun buildRedirectUriWithErrorCode(netIdError: NetIdError): String {
        val redirectUriBase = queryParameters[NetIdQueryParameters.REDIRECT_URI]!!
        val uriBuilder = Uri.parse(redirectUriBase).buildUpon()
        uriBuilder.appendQueryParameter("error", netIdError.errorCode)
        uriBuilder.appendQueryParameter("error_description", netIdError.errorDescription)
        // STATE is optional and is echoed back only when it was received.
        if (queryParameters[NetIdQueryParameters.STATE] != null) {
            uriBuilder.appendQueryParameter(NetIdQueryParameters.STATE.value, queryParameters[NetIdQueryParameters.STATE])
        }
        return uriBuilder.build().toString()
    }

    fun getUserAgent(agent: String): String {
        return moduleAdapter.getUserAgent(agent)
    }

    /**
     * Rebuilt from the account manager on every read. Only accounts whose capabilities allow NetID
     * are kept. Each kept account is flagged when its id equals the default account's id. The
     * email !! throws for a NetID-capable account that has no email.
     */
    private val netIdAccounts: List<NetIdAccount>
        get() {
            var account: Account2? = accountManager.getDefaultAccount()
            var selectedAccountId = account?.accountId
            val accounts = accountManager.getAccounts().filter { account1 -> account1.capabilities.canUseNetId() }

            return accounts
                .map { account ->
                    NetIdAccount(
                        account.accountId.databaseId,
                        account.accountId.uuid,
                        accountManager.getAccountDisplayName(account.email!!),
                        account.email!!,
                        ColorGenerator.generateContactColor(account.email),
                        account.accountId == selectedAccountId
                    )
                }
        }
}

private const val SOFT_LOGIN_SCOPE = "permission_management"

/**
 * Checked in this order by areRequiredParametersReceived, and each one must be present and
 * non-empty.
 */
private val REQUIRED_QUERY_PARAMETERS = setOf(
    NetIdQueryParameters.CLIENT_ID,
    NetIdQueryParameters.REDIRECT_URI,
    NetIdQueryParameters.SCOPE,
    NetIdQueryParameters.RESPONSE_TYPE,
    NetIdQueryParameters.CODE_CHALLENGE
)

/**
 * Used by both the client-info request and the shared-login request to choose the access-denied
 * errors.
 */
private val HTTP_CODE_ACCESS_DENIED = setOf(
    HTTP_UNAUTHORIZED,
    HTTP_FORBIDDEN
)
