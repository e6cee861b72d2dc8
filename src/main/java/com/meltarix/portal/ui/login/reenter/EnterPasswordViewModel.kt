/*
 * Drives re-entering credentials for a stored account. loadAccount resolves the account by id and
 * publishes its email. A relogin then runs in viewModelScope, either with a password
 * (triggerPasswordLogin) or through the authorization code grant (startAuthCodeGrant, then
 * triggerAuthGrantLogin with the redirect URL). Results go through handleLoginResponse or
 * handleLoginWithCodeGrantResponse. On success they start the host activity and refresh mail; on
 * failure they track the error and emit a failure event. All UI effects are one-shot Event values
 * on LiveData. Password login, the success path, removal, notification cancelling and tracking
 * skip their work when account or accountId is null, so loadAccount must run first.
 */
package com.meltarix.portal.ui.login.reenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import com.meltarix.portal.util.viewmodel.Event

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A view model for the use case where the password of an account has to be re-entered.
 */
class EnterPasswordViewModel(

    private val preferences: Preferences,

    /**
     * Login use cases
     */
    internal val legacyReloginUseCase: LegacyReloginUseCase,
    internal val reloginUseCase: ReloginUseCase,
    internal val reloginWithCodeGrantUseCase: ReloginWithCodeGrantUseCase,

    /**
     * After a successful login, a mail refresh should be triggered from here.
     */
    private val mailRefresherProvider: MailRefresherProvider,

    /**
     * Used to cancel the enter password notification of the account.
     */
    private val enterPasswordNotificationManager: EnterPasswordNotificationManager,

    /**
     * The current provided tracker.
     */
    private val tracker: Tracker,

    /**
     * If account cannot be relogin, then it is possible to offer the user the possibility to remove the account.
     */
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager,

    /**
     * AppBrand for Login-with-auth-grant
     */
    internal val appBrand: AppBrand,

    ) : ViewModel() {

    /**
     * The setter pushes the email only for a non-null account, so assigning null leaves the last
     * email on screen. Because it uses setValue, assignment must happen on the main thread.
     */
    var account: Account? = null
        set(value) {
            value?.let { accountEmailStateLiveData.setValue(value.email) }
            field = value
        }
    /**
     * Kept apart from account and set before the lookup in loadAccount, so callTracker can still
     * report against the id when no account is found.
     */
    private var accountId: Long? = null

    /**
     * Represents the event, that some login state has occurred.
     * Usually one of the following values:
     * PROGRESS_SHOW, PROGRESS_HIDE
     */
    internal val loginProgressEventLiveData = MutableLiveData<Event<String>>()
    val loginProgressEvent get(): LiveData<Event<String>> = loginProgressEventLiveData

    /**
     * Event to launch a custom tab.
     */
    internal val launchCustomTabEventLiveData = MutableLiveData<Event<String>>()
    val launchCustomTabEvent get(): LiveData<Event<String>> = launchCustomTabEventLiveData

    /**
     * Use this event to show a preloader from the outside.
     */
    private val removeAccountProgressEventLiveData = MutableLiveData<Event<String>>()
    val removeAccountProgressEvent get(): LiveData<Event<String>> = removeAccountProgressEventLiveData

    /**
     * Login failed event
     */
    internal val loginFailedEventLiveData = MutableLiveData<Event<ReloginStatus>>()
    val loginFailedEvent get(): LiveData<Event<ReloginStatus>> = loginFailedEventLiveData

    /**
     * Login with code grant failed event
     */
    private val loginWithCodeGrantFailedEventLiveData = MutableLiveData<Event<ReloginWithCodeStatus>>()
    val loginWithCodeGrantFailedEvent get(): LiveData<Event<ReloginWithCodeStatus>> = loginWithCodeGrantFailedEventLiveData

    /**
     * Start host activity event
     */
    private val startHostActivityEventLiveData = MutableLiveData<Event<Long>>()
    val startHostActivityEvent get(): LiveData<Event<Long>> = startHostActivityEventLiveData

    /**
     * Start auth Grant login flow event
     */
    private val startAuthGrantEventLiveData = MutableLiveData<Event<Account>>()
    val startAuthGrantEvent get(): LiveData<Event<Account>> = startAuthGrantEventLiveData

    /**
     * Emit Account not found error
     */
    private val accountNotFoundEventLiveData = MutableLiveData<Event<Unit>>()
    val accountNotFoundEvent get(): LiveData<Event<Unit>> = accountNotFoundEventLiveData

    /**
     * Emit something went wrong error
     */
    private val somethingWentWrongEventLiveData = MutableLiveData<Event<Unit>>()
    val somethingWentWrongEvent get(): LiveData<Event<Unit>> = somethingWentWrongEventLiveData

    /**
     * Emit auth code grant error
     */
    private val _authGrantException = MutableLiveData<Event<AuthorizationCodeGrantException>>()
    val authGrantException get(): LiveData<Event<AuthorizationCodeGrantException>> = _authGrantException

    /**
     * Enables or disables the intent filter that receives the login response.
     */
    private val intentFilterEventLiveData = MutableLiveData<Event<String>>()
    val intentFilterEvent get(): LiveData<Event<String>> = intentFilterEventLiveData

    /**
     * Finishes the current activity, e.g. when the account could not be found or was removed.
     */
    private val finishActivityEventLiveData = MutableLiveData<Event<Any>>()
    val finishActivityEvent get(): LiveData<Event<Any>> = finishActivityEventLiveData

    /**
     * Provides the account email
     */
    private val accountEmailStateLiveData = MutableLiveData<String>()
    val accountEmailState get(): LiveData<String> = accountEmailStateLiveData

    /**
     * Handles the result of a relogin.
     */
    internal fun handleLoginResponse(result: ReloginStatus) {
        // Only SUCCESSFUL, USE_AUTH_CODE_GRANT and the three failure statuses lead to any action;
        // every other status falls into the empty else branch and is ignored.
        when (result) {
            ReloginStatus.SUCCESSFUL -> onLoginSuccessful()
            // The intent filter is enabled before the start-auth-grant event is emitted, so the
            // receiver is on by the time the flow starts. Nothing is emitted when account is null.
            ReloginStatus.USE_AUTH_CODE_GRANT -> {
                account?.let {
                    intentFilterEventLiveData.value = Event(ENABLE_INTENT_FILTER)
                    startAuthGrantEventLiveData.value = Event(it)
                }
            }
            // Each failure is tracked with its enum name as label, e.g. WRONG_CREDENTIALS gives
            // "errstate=WRONG_CREDENTIALS". The status is then forwarded unchanged so the view can
            // tell the cases apart.
            ReloginStatus.ERROR, ReloginStatus.ACCOUNT_LOCKED, ReloginStatus.WRONG_CREDENTIALS -> {
                callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=${result.name}")
                loginFailedEventLiveData.value = Event(result)
            }
            else -> {}
        }
    }

    /**
     * Same shape as handleLoginResponse, but the code-grant status has no branch that switches to
     * another login flow. Failures use a separate event type.
     */
    private fun handleLoginWithCodeGrantResponse(result: ReloginWithCodeStatus) {
        when (result) {
            ReloginWithCodeStatus.SUCCESSFUL -> onLoginSuccessful()
            ReloginWithCodeStatus.ERROR, ReloginWithCodeStatus.ACCOUNT_LOCKED, ReloginWithCodeStatus.WRONG_CREDENTIALS -> {
                callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=${result.name}")
                loginWithCodeGrantFailedEventLiveData.value = Event(result)
            }
            else -> {}
        }
    }

    /**
     * Does nothing without an account. The host activity event is emitted before the refresh
     * starts, and both use the same account id.
     */
    private fun onLoginSuccessful() {
        account?.let {
            startHostActivityEventLiveData.value = Event(it.id)
            // The refresher is requested for Folder.InvalidFolder with the remaining arguments
            // exactly as written, and refresh() is called on it right away.
            mailRefresherProvider.getRefresher(
                it.id,
                Folder.InvalidFolder,
                4,
                false,
                false
            ).refresh()
        }
    }

    /**
     * A URL that canHandle rejects never launches a coroutine. It is reported synchronously as a
     * fresh AuthorizationCodeGrantException.
     */
    fun triggerAuthGrantLogin(url: String) {
        if (reloginWithCodeGrantUseCase.canHandle(url)) {
            viewModelScope.launch {
                try {
                    // The intent filter is disabled and progress shown on the main thread before
                    // the suspending login call.
                    intentFilterEventLiveData.value = Event(DISABLE_INTENT_FILTER)
                    loginProgressEventLiveData.value = Event(PROGRESS_SHOW)
                    val reloginWithCodeStatus = reloginWithCodeGrantUseCase.loginWithResultAuthorizationCodeFromUri(url)
                    handleLoginWithCodeGrantResponse(reloginWithCodeStatus)
                } catch (e: AuthorizationCodeGrantException) {
                    Timber.e(e,"Exception while parsing redirect.")
                    onAuthCodeGrantException(e)
                } catch (e: AccountUnavailableException) {
                    Timber.e(e)
                    accountNotFoundEventLiveData.value = Event(Unit)
                } catch (e: Exception) {
                    Timber.e(e)
                    somethingWentWrongEventLiveData.value = Event(Unit)
                } finally {
                    // Runs on success and on every caught failure, so the progress shown above is
                    // always paired with a hide.
                    loginProgressEventLiveData.value = Event(PROGRESS_HIDE)
                }
            }
        } else {
            Timber.e("Uri scheme does not match")
            onAuthCodeGrantException(AuthorizationCodeGrantException())
        }
    }

    /**
     * Shared by the rejected-URL path and the parse failure path. Both are tracked with the same
     * fixed AUTH_GRANT_ERROR label before the exception is handed to the view.
     */
    private fun onAuthCodeGrantException(exception: AuthorizationCodeGrantException) {
        callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=AUTH_GRANT_ERROR")
        _authGrantException.value = Event(exception)
    }

    fun triggerPasswordLogin(password: String) {
        // The account is captured once here, so the launched action works on that instance even if
        // account is reassigned later.
        val triggeredAccount = account ?: return
        // Progress is shown before the launch, so the UI reacts at once. This method never emits
        // the matching hide.
        loginProgressEventLiveData.value = Event(PROGRESS_SHOW)
        // The action object gets this view model along with the account and the password, which
        // lets it report back through the view model's members.
        viewModelScope.launch(block = EnterPasswordViewModelPasswordReloginAction(triggeredAccount, this, password))
    }

    fun loadAccount(accountId: Long) {
        this.accountId = accountId
        // An id with no stored account yields null here. The setter then skips the email update,
        // and the finish event below closes the screen.
        account = preferences.getAccount(accountId)

        if(account == null) {
            finishActivityEventLiveData.value = Event(Any())
        }
    }

    /**
     * Remove the account selected in this re-login process.
     */
    fun removeAccount() {
        removeAccountProgressEventLiveData.value = Event(PROGRESS_SHOW)

        // Removal runs only when both the account and its uuid are present. A breadcrumb is
        // recorded before accountRemover runs, so it exists even if removal fails.
        account?.uuid?.let { uuid ->
            viewModelScope.launch {
                crashManager.addBreadcrumb(GenericBreadcrumb(
                    type = Type.USER,
                    message = "Remove account and login again: Initiate remove account",
                    category = "AMAIL-32406")
                )
                accountRemover.removeAccount(uuid)

                // Progress is hidden and the activity finished only after removeAccount returns.
                removeAccountProgressEventLiveData.value = Event(PROGRESS_HIDE)
                finishActivityEventLiveData.value = Event(Any())
            }
        }
    }

    fun startAuthCodeGrant(username: String, brand: String) {
        // Needs no loaded account; username and brand are passed straight to the publisher along
        // with this view model.
        viewModelScope.launch(block = EnterPasswordViewModelWebReloginUrlPublisher(username, this, brand))
    }
    /**
     * Cancel existing notification
     */
    fun cancelNotification() {
        // Without a loaded account there is nothing to cancel, so this is a no-op.
        account?.let {
            enterPasswordNotificationManager.cancelNotification(it)
        }
    }

    /**
     * Call the tracker with events for the tracking module.
     */
    fun callTracker(trackerSection: HostTrackerSection, label: String? = null) {
        // Without accountId nothing is tracked. A null label picks the two-argument tracker call,
        // and any other label, including an empty one, is passed through.
        accountId?.let { id ->
            if(label == null) {
                tracker.callTracker(id, trackerSection)
            } else {
                tracker.callTracker(id, trackerSection, label)
            }

        }
    }

    /**
     * These strings are the payloads of the String events above, which observers match against to
     * switch the intent filter and progress indicators.
     */
    companion object {
        const val ENABLE_INTENT_FILTER = "enable_intent_filter"
        const val DISABLE_INTENT_FILTER = "disable_intent_filter"
        const val PROGRESS_SHOW = "progress_show"
        const val PROGRESS_HIDE = "progress_hide"
    }
}
