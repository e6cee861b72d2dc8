/*
 * Drives the security-verification screen for one account. It reads the account id, confirmation
 * id, subtype and initiating source from saved state, shows a warning with the account's details,
 * fetches confirmation metadata to describe the login attempt, and sends the user's confirm or
 * block answer. All UI state flows through one StateFlow, which also feeds impression tracking.
 * User-facing errors are emitted as string resource ids on a replaying SharedFlow. init() must be
 * called first: it cancels pending notifications, starts impression collection and loads the
 * metadata.
 */
package com.meltarix.portal.android.securityverification.ui

import android.app.Activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.android.loginlogic.R as LoginLogicR
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import timber.log.Timber

class SecurityVerificationViewModel(
    internal val savedStateHandler: SavedStateHandle,
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    internal val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val confirmationProcessMetadataResponseProcessor: ConfirmationProcessMetadataResponseProcessor,
    internal val unverifiedLoginUseCase: UnverifiedLoginUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Read on first use; the !! throws NullPointerException if "account_id" is absent from saved
     * state.
     */
    private val accountId: AccountId by lazy {
        savedStateHandler.get<AccountId>("account_id")!!
    }
    /**
     * valueOf throws IllegalArgumentException when the stored string matches no
     * SecurityInitiatingSource constant.
     */
    private val initiatingSource: SecurityInitiatingSource by lazy {
        val initiatingSourceStr = savedStateHandler.get<String>("initiating_source")!!
        SecurityInitiatingSource.valueOf(initiatingSourceStr)
    }
    /**
     * Placeholder with empty strings, so the state has a value before init() fills in the account
     * details.
     */
    private val _state = MutableStateFlow<SecurityVerificationState>(
        SecurityVerificationActionsState.WarningInfo(
            emailAddress = "",
            emailBrand = "",
            loginAttemptDescription = "",
        ),
    )
    val state: StateFlow<SecurityVerificationState> = _state
        .asStateFlow()

    /**
     * With replay = 1, a collector that subscribes later (for example after the screen is
     * recreated) still receives the most recent error id.
     */
    private val _errorMessageId = MutableSharedFlow<Int>(
        replay = 1,
    )
    val errorMessageId: SharedFlow<Int> = _errorMessageId.asSharedFlow()
    /**
     * Lazy because it depends on securitySubtype and initiatingSource, which read saved state only
     * when first used.
     */
    internal val trackingLabel: String by lazy {
        securitySubtype.trackingLabel(initiatingSource)
    }
    internal val account: Account2 by lazy {
        accountManager.getAccount(accountId)
    }
    /**
     * Unlike the lazy fields, this is read when the view model is constructed, so a missing
     * "confirmation_id" fails construction itself.
     */
    internal var confirmationProcessUuid: String =
        savedStateHandler.get<String>("confirmation_id")!!

    val securitySubtype: SecuritySubtype by lazy {
        val securityTypeStr = savedStateHandler.get<String>("security_type")!!
        SecuritySubtype.valueOf(securityTypeStr)
    }

    /**
     * Created on first network use, for the id of the account loaded from the account manager.
     */
    private val securityVerificationCommunicator: SecurityVerificationCommunicator by lazy {
        moduleAdapter.getSecurityVerificationNetworkCommunicator(account.accountId)
    }

    fun init() {
        tracker.callTracker(accountId.databaseId, TrackerSections.NOTIFICATION_OPEN, trackingLabel)
        // Runs in its own coroutine, so cancelling notifications does not delay the state update
        // below.
        viewModelScope.launch {
            securityNotificationManager.cancelNotificationsForAccount(
                accountId,
                securitySubtype,
            )
        }
        // Starts collecting the state before it is replaced. StateFlow is conflated, so the
        // collector may skip intermediate states.
        trackPageImpressions()
        // Shows the account details right away; the login-attempt description is added once the
        // metadata request succeeds.
        _state.value = SecurityVerificationActionsState.WarningInfo(
            emailAddress = account.email ?: "",
            emailBrand = account.brand.userVisibleStr,
        )
        // The steps run in sequence: for an unverified login opened from a push notification, the
        // metadata request starts only after the prompt request returns or times out.
        viewModelScope.launch {
            if (securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN &&
                initiatingSource == SecurityInitiatingSource.PUSH_NOTIFICATION
            ) {
                makeTimedRequestForPrompt()
            }
            getLoginConfirmationMetadata()
        }
    }

    // Waits a bounded time for the client confirmation prompt; on timeout the metadata request still follows.
    private suspend fun makeTimedRequestForPrompt() {
        // Only a timeout is caught here. It is logged, and the caller then goes on to the metadata
        // request.
        withContext(dispatcher) {
            try {
                // The requester object is passed as the suspend block that runs under the timeout
                // taken from the module adapter.
                withTimeout(
                    moduleAdapter.getRequestTimeoutForClientConfirmationPrompt(),
                    SecurityVerificationViewModelObligationRequester(this@SecurityVerificationViewModel),
                )
            } catch (e: TimeoutCancellationException) {
                Timber.e("The request for client confirmation prompt timed out. Perform metadata request with data from push notification.")
            }
        }
    }

    fun blockLogin() {
        tracker.callTracker(account.accountId.databaseId, TrackerSections.CLICK_BLOCK, trackingLabel)
        // The state becomes LoginBlocked only if sendUserAnswer returns without throwing; any
        // failure is sent to handleError instead.
        viewModelScope.launch(dispatcher) {
            try {
                securityVerificationCommunicator.sendUserAnswer(
                    confirmationId = confirmationProcessUuid,
                    userAnswer = UserAnswer.BLOCK,
                )
                _state.value = SecurityVerificationActionsState.LoginBlocked(account.brand.userVisibleStr)
            } catch (e: Exception) {
                Timber.e(e, "Error while blocking login")
                handleError(e, SecurityVerificationError.BLOCK_LOGIN_ERROR)
            }
        }
    }

    fun confirmLogin() {
        tracker.callTracker(account.accountId.databaseId, TrackerSections.CLICK_CONFIRM, trackingLabel)
        // Same flow as blockLogin, except that success moves the state to LoginConfirmed.
        viewModelScope.launch(dispatcher) {
            try {
                securityVerificationCommunicator.sendUserAnswer(
                    confirmationId = confirmationProcessUuid,
                    userAnswer = UserAnswer.CONFIRM,
                )
                _state.value = SecurityVerificationActionsState.LoginConfirmed
            } catch (e: Exception) {
                Timber.e(e, "Error while confirming login")
                handleError(e, SecurityVerificationError.CONFIRM_LOGIN_ERROR)
            }
        }
    }

    fun goToInbox(activity: Activity) {
        // The close click is tracked according to the final state; navigation to the main activity
        // happens in every case.
        when (_state.value) {
            is SecurityVerificationActionsState.LoginConfirmed -> {
                tracker.callTracker(account.accountId.databaseId, TrackerSections.CLICK_CLOSE_IN_CONFIRMED, trackingLabel)
            }
            is SecurityVerificationActionsState.LoginBlocked -> {
                tracker.callTracker(account.accountId.databaseId, TrackerSections.CLICK_CLOSE_IN_BLOCKED, trackingLabel)
            }
            else -> {
                Timber.e("Reached the inbox before the last step (either login confirm or block message screen")
            }
        }
        moduleAdapter.goToMainActivity(activity)
    }

    fun changePassword() {
        tracker.callTracker(
            account.accountId.databaseId,
            TrackerSections.CLICK_CHANGE_PASSWORD_IN_BLOCKED,
            trackingLabel,
        )
        viewModelScope.launch(dispatcher) {
            try {
                // The URL is built from the account and the current confirmation id, and the new
                // ChangePassword state carries it to the UI.
                val url = moduleAdapter.getChangePasswordUrl(account, confirmationProcessUuid)
                _state.value = SecurityVerificationState.ChangePassword(url)
            } catch (e: Exception) {
                Timber.e(e, "Exception occurred during the retrieval of the change password link")
                handleError(e, SecurityVerificationError.CHANGE_PASSWORD_ERROR)
            }
        }
    }

    /**
     * Sorts errors by type. An IOException, whether thrown directly or as the direct cause, emits
     * only the connection message and is not error-tracked. For example, an exception whose cause
     * is an IOException gets the connection text. Only one level of cause is checked, so anything
     * else goes through displayError, which tracks it.
     */
    private suspend fun handleError(ex: Exception, e: SecurityVerificationError) {
        if (ex.cause is IOException || ex is IOException) {
            _errorMessageId.emit(LoginLogicR.string.alert_text_connection_unsuccessful)
        } else {
            Timber.e(ex, "Error while blocking login")
            displayError(e)
        }
    }

    private suspend fun getLoginConfirmationMetadata() {
        withContext(dispatcher) {
            try {
                val metadataResponse = securityVerificationCommunicator.requestConfirmationMetadata(confirmationProcessUuid)
                // A response that is not successful is thrown as RequestException, so it reaches
                // the same catch and handleError path as transport failures.
                if (metadataResponse.isSuccessful) {
                    // Replaces the earlier WarningInfo with one that adds the login-attempt
                    // description built by the response processor.
                    _state.value = SecurityVerificationActionsState.WarningInfo(
                        emailAddress = account.email ?: "",
                        emailBrand = account.brand.userVisibleStr,
                        loginAttemptDescription = confirmationProcessMetadataResponseProcessor.createLoginDescriptionFromResponse(
                            metadataResponse,
                        ),
                    )
                } else {
                    throw RequestException("Response is not successful")
                }
            } catch (e: Exception) {
                Timber.w("Fetching metadata for security verification failed")
                handleError(e, SecurityVerificationError.FETCH_METADATA_ERROR)
            }
        }
    }

    private fun trackPageImpressions() {
        viewModelScope.launch {
            // The collector receives each state it observes for as long as viewModelScope is
            // active.
            state.collect(SecurityVerificationViewModelImpressionTrackingCollector(this@SecurityVerificationViewModel))
        }
    }

    /**
     * The back click is tracked in every case. For UNVERIFIED_LOGIN it emits a snackbar message
     * and returns false; for any other subtype it returns true.
     */
    fun onBackClicked(): Boolean = with(securitySubtype) {
        trackBackButtonClick(state.value)
        return@with if (this == SecuritySubtype.UNVERIFIED_LOGIN) {
            viewModelScope.launch {
                _errorMessageId.emit(R.string.snackbar_message_back_button_press)
            }
            false
        } else {
            true
        }
    }

    private fun trackBackButtonClick(state: SecurityVerificationState) {
        // States that are not SecurityVerificationActionsState have no backNavigationTracker, so
        // they are not tracked.
        if (state is SecurityVerificationActionsState) {
            tracker.callTracker(account.accountId.databaseId, state.backNavigationTracker, trackingLabel)
        }
    }

    fun onErrorSubmittingPasswordChange() {
        viewModelScope.launch {
            _errorMessageId.emit(R.string.security_notification_generic_error)
        }
    }

    internal suspend fun displayError(error: SecurityVerificationError) {
        // The error's label and the screen label are joined with "&", for example "x" and "y"
        // become "x&y".
        val additionalTrackingLabel = error.trackingErrLabel + "&" + trackingLabel
        tracker.callTracker(account.accountId.databaseId, TrackerSections.ERROR_GENERAL, additionalTrackingLabel)
        // Emits the error's own message resource, which the UI collects from errorMessageId.
        _errorMessageId.emit(error.messageResId)
    }
}
