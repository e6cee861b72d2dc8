/*
 * Decides whether to show a permission layer for an account and, if so, fetches its settings and
 * publishes them for the UI. `checkPermissionPlayOut` starts at most one background job, unless a
 * check is forced. That job picks an account, sends timing data, then runs
 * `checkPermissionPlayOutInternal`. From there the flow branches: a fake layer, an app-start check
 * (forced layer first, then optional campaign fallback) or a layer-limited check for ad or privacy
 * use cases. Results reach observers only through the three LiveData fields, which are posted from
 * the background dispatcher.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.accounts.OperationCanceledException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.PermissionPlayOutMode
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.ExceptionUtil
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout

/**
 * `backgroundDispatcher` defaults to `Dispatchers.IO` and is used both for the launched job and
 * for the interruptible settings fetch, so injecting another context moves both.
 */
class PermissionPlayOutLogicViewModel(
    private val preferences: Preferences,
    private val tracker: Tracker,
    internal val permissionPlayOutHelper: PermissionPlayOutHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    internal val timeTracker: TimeTracker,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val fakePermissionPlayout: FakePermissionPlayout,
    private val backgroundDispatcher: CoroutineContext = Dispatchers.IO,
) : ViewModel() {

    /**
     * Holds the single in-flight check; a new non-forced call is dropped while this job is active.
     */
    private var job: Job? = null
    val showPPPDialogEvent = MutableLiveData<Event<PPPDialogInfoWrapper>>()
    val progressVisibility = MutableLiveData(false)
    val debugToastEvent = MutableLiveData<Event<String>>()

    /**
     * Written by each launched job before any other step and read by
     * `checkPermissionPlayOutInternal`, so it reflects the most recently started check.
     */
    private var currentAccountId: Long = ACCOUNT_ID_DEFAULT

    /**
     * A job that has completed or been cancelled reports inactive, so only a running check blocks
     * new ones.
     */
    private fun isJobActive(): Boolean = job?.isActive ?: false

    fun checkPermissionPlayOut(
        usecase: Usecase = Usecase.Appstart,
        userAgentId: String,
        isForced: Boolean = false,
    ) {
        // Cancelling first moves the old job out of the active state, so the check below lets the
        // forced call start a new job at once.
        if (isForced) {
            job?.cancel()
        }
        if (isJobActive()) {
            Timber.v("suppressed PPP layer triggered by $usecase because another PPP-check is already in progress")
        } else {
            job = viewModelScope.launch(backgroundDispatcher) {
                currentAccountId = getAccountId(usecase)
                Timber.v("checkPermissionPlayOut for account $currentAccountId")
                // Both durations are read from the time tracker at the moment the check starts;
                // they are sent to the tracker and to app monitoring, not used for decisions.
                val durationBetweenCreateAndInit = timeTracker.trackIntermediate("HostActivity.onCreate")
                val durationBetweenResumeAndInit = timeTracker.trackIntermediate("HostActivity.onResume")
                val tracoString =
                    "durationsincecreate=$durationBetweenCreateAndInit&durationsinceresume=$durationBetweenResumeAndInit"
                tracker.callTracker(
                    currentAccountId,
                    MailTrackerSections.HOSTACTIVITY_CHECK_FOR_PPP,
                    tracoString,
                )
                appMonProxy.sendEvent(
                    SingleDurationEvent(
                        "ppp_duration_from_activity_create_to_ppp_init",
                        durationBetweenCreateAndInit,
                    ),
                )
                appMonProxy.sendEvent(
                    SingleDurationEvent(
                        "ppp_duration_from_activity_resume_to_ppp_init",
                        durationBetweenResumeAndInit,
                    ),
                )
                checkPermissionPlayOutInternal(usecase, userAgentId)
            }
        }
    }

    /**
     * Picks the feature-enabled account whose last check lies furthest back. Example: at now =
     * 10000, account A last checked at 1000 and B at 4000 give deltas 9000 and 6000, so A is
     * chosen. Because the comparison is strict, the first of two equal deltas wins. With no
     * enabled accounts the invalid id is returned.
     */
    private fun getAccountIdOfNextAccountToCheck(): Long {
        val accounts = preferences.accounts
        val accountsWithFeatureActivated = accounts.filter {
            featureManager.isFeatureActivatedForAccount(it, FeatureEnum.PERMISSION_PLAY_OUT)
        }

        var accountIdOfNextAccountToCheck: Account? = null
        var maxDeltaTime: Long? = null

        //determines the account which was not checked for the longest time
        for (account in accountsWithFeatureActivated) {
            // The clock is read per account, so each delta is measured against its own moment
            // within the loop.
            val currentTime = System.currentTimeMillis()
            val lastChecked = permissionPlayOutHelper.getLastChecked(account.uuid)
            val deltaTime = currentTime - lastChecked
            if (maxDeltaTime == null || deltaTime > maxDeltaTime) {
                maxDeltaTime = deltaTime
                accountIdOfNextAccountToCheck = account
            }
        }

        return accountIdOfNextAccountToCheck?.id ?: ACCOUNT_ID_DEFAULT
    }

    private suspend fun checkPermissionPlayOutInternal(usecase: Usecase, userAgentId: String) {
        // An id with no matching account ends the check without any tracking or dialog.
        val account = preferences.getAccount(currentAccountId) ?: return
        Timber.v("checkPermissionPlayOut.launch for account %s", account)
        // When the fake layer handles the account, it gets callbacks to post a dialog directly or
        // to run the blocking flow with a chosen layer, use case and delay; the real checks below
        // are then skipped.
        if (fakePermissionPlayout.showFakePPPLayer(
                account,
                { showPPPdialog(it) },
                { fakeAccount, overridePlayoutType, fakeScreenUseCase, delay ->
                    initializePPPBlocking(fakeAccount, overridePlayoutType, fakeScreenUseCase, userAgentId, delay)
                },
            )
        ) {
            return
        }
        when (usecase) {
            is Usecase.Appstart -> {
                val accountUuid = account.uuid
                // When app-start conditions fail, the method returns before `setLastChecked`, so
                // this account keeps its old timestamp and stays a candidate for the next app
                // start.
                if (!permissionPlayOutHelper.canInitAppstartPpp(accountUuid)) {
                    return
                }
                // Any mode other than CAMPAIGN tries a forced layer first; CAMPAIGN goes straight
                // to the campaign dialog.
                if (isForceModeAllowed()) {
                    checkForForcedLayer(account, userAgentId)
                } else {
                    initializePPPCampaign(account, userAgentId)
                }
                // Recorded after either branch, because both catch their own exceptions, so a
                // failed fetch still counts as a check.
                permissionPlayOutHelper.setLastChecked(accountUuid)
            }

            is Usecase.LeadgenAd, is Usecase.Privacy -> {
                // These use cases are expected to carry a layer; a null here throws inside the
                // coroutine before any base-condition check.
                val layers = usecase.layer!!
                if (permissionPlayOutHelper.canInitPppBaseConditions(layers)) {
                    checkPermissionPlayOutNonAppstart(account, usecase, userAgentId)
                }
            }
        }
    }

    private fun showPPPdialog(pppDialogInfoWrapper: PPPDialogInfoWrapper) {
        showPPPDialogEvent.postValue(
            Event(pppDialogInfoWrapper),
        )
    }

    /**
     * Only for use cases that limit the dialog to a given layer; errors are logged, and non-IO
     * errors are also reported as handled crashes.
     */
    private suspend fun checkPermissionPlayOutNonAppstart(account: Account, usecase: Usecase, userAgentId: String) {
        if (usecase is Usecase.Appstart) {
            throw Exception("checkPermissionPlayOutNonAppstart() was called with appstart-usecase.")
        }
        val limitToLayer = usecase.layer!!
        Timber.v("checkPermissionPlayOutNonAppstart for account %s and usecase %s", account, usecase)
        try {
            initializePPPBlocking(account, limitToLayer, usecase, userAgentId)
        } catch (error: IOException) {
            Timber.w(error, "IOError while initializing force $usecase-PPP layer")
        } catch (error: Exception) {
            Timber.e(error, "Error while initializing force $usecase-PPP layer")
            crashManager.submitHandledCrash(PermissionPlayOutException(error.message, error), "Error while checking for force $usecase-PPP layer")
        }
    }

    /**
     * Fetches campaign settings for app start synchronously on the calling thread, without the
     * timeout or progress indicator of the blocking path. The access-token timer is started but
     * not ended here.
     */
    private fun initializePPPCampaign(account: Account, userAgentId: String) {
        Timber.v("initializePPP for account %s", account)
        try {
            timeTracker.trackStart("durationsinceaccesstoken")
            val usecase = Usecase.Appstart
            val pppSettings = permissionPlayOutHelper.getPPPSettings(account, usecase, userAgentId = userAgentId)
            showPPPdialog(
                PPPDialogInfoWrapper(
                    pppSettings,
                    account.uuid,
                    account.id,
                    usecase,
                ),
            )
        } catch (error: IOException) {
            Timber.w(error, "IOError while initializing PPP")
        } catch (error: Exception) {
            Timber.e(error, "Error while initializing PPP")
            // Only exceptions that `ExceptionUtil` approves are reported; others are just logged.
            if (ExceptionUtil.shouldBeLogged(error)) {
                crashManager.submitHandledCrash(PermissionPlayOutException(error.message, error), "Error while creating PPPSettings")
            }
        }
    }

    /**
     * Asks for a forced layer and sends request-start and request-done tracking around that call.
     * A non-empty layer runs the blocking flow. An empty one falls back to the campaign only in
     * mode ALL; any other non-CAMPAIGN mode shows nothing.
     */
    private suspend fun checkForForcedLayer(account: Account, userAgentId: String) {
        Timber.v("checkForForcedLayer for account %s", account)
        try {
            tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_REQUEST_TRACO_START)

            timeTracker.trackStart("durationsincetracocall")
            val layer = permissionPlayOutHelper.getForcedLayer(account)
            val connectionType = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
            // An empty layer string is what marks "no forced layer"; the same test picks the
            // branch below.
            val permissionMode = if (layer.isEmpty()) "campaign" else "forced"
            // Ends the timer started just before `getForcedLayer`, so the reported duration covers
            // the layer request and the network-type lookup.
            val trackingData = "durationsincetracocall=" + timeTracker.trackEnd("durationsincetracocall") +
                "&permmode=$permissionMode&permtype=$layer&connectionType=$connectionType"
            tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_REQUEST_TRACO_DONE, trackingData)

            if (layer.isNotEmpty()) {
                initializePPPBlocking(account, layer, Usecase.Appstart, userAgentId)
            } else {
                if (isCampaignModeFallbackAllowed()) {
                    initializePPPCampaign(account, userAgentId)
                }
            }
        } catch (error: IOException) {
            Timber.w(error, "IOError while checking for force PPP layer")
        } catch (error: Exception) {
            Timber.e(error, "Error while checking for force PPP layer")
            crashManager.submitHandledCrash(PermissionPlayOutException(error.message, error), "Error while checking for force PPP layer")
        }
    }

    /**
     * Shows the progress indicator, fetches settings under a time limit and posts the dialog. Any
     * exception, including a timeout, hides progress and is tracked. A timeout is tracked twice:
     * once as a timeout and once as a general error, because it is not an `IOException`.
     */
    private suspend fun initializePPPBlocking(
        account: Account,
        layer: String,
        useCase: Usecase,
        userAgentId: String,
        /** Delay before the dialog is shown; used by the fake PPP layer. */
        delayLoadingForFake: Long = 0,
    ) {
        Timber.v("initializePPPBlocking for account %s with layer '%s'", account, layer)
        var connectionType = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
        tracker.callTracker(
            account.id,
            MailTrackerSections.PPP_LAYER_SHOW_BLOCKING_PROGRESS,
            "permmode=forced&permtype=$layer&connectionType=$connectionType",
        )
        // `false` is posted in this method only on the failure path.
        progressVisibility.postValue(true)

        // Only app start records the last-shown time; the other use cases leave it untouched.
        when (useCase) {
            is Usecase.Appstart -> permissionPlayOutHelper.setLastShown(account.uuid)

            is Usecase.LeadgenAd -> Unit
            is Usecase.Privacy -> Unit
        }

        try {
            val maxTimeForAccessTokenCreation = permissionPlayOutHelper.getMaxTimeForAccessTokenCreation()
            // The limit covers the fetch, the fake delay and posting the dialog. Example: with a
            // limit of 5000 ms, a 2000 ms fetch and a 4000 ms fake delay, the timeout hits during
            // the delay and no dialog is shown.
            withTimeout(maxTimeForAccessTokenCreation) {
                // `runInterruptible` runs the blocking fetcher on the background dispatcher and
                // interrupts its thread when the timeout cancels the block, so a blocking call
                // does not run past the limit.
                val pppSettings = runInterruptible(
                    backgroundDispatcher,
                    PermissionPlayOutLogicViewModelSettingsFetcher(
                        this@PermissionPlayOutLogicViewModel,
                        account,
                        useCase,
                        layer,
                        userAgentId,
                    ),
                )

                // Zero for real layers, so only the fake flow waits here.
                delay(delayLoadingForFake)

                showPPPdialog(
                    PPPDialogInfoWrapper(
                        pppSettings,
                        account.uuid,
                        account.id,
                        useCase,
                    ),
                )
            }
        } catch (exception: Exception) {
            progressVisibility.postValue(false)

            // Connection type is read again so the timeout record shows the network state at
            // failure rather than at the start.
            if (exception is TimeoutCancellationException || exception is OperationCanceledException || exception is CancellationException) {
                connectionType = connectivityManagerWrapper.getActiveNetworkTypeName().lowercase(Locale.getDefault())
                tracker.callTracker(
                    account.id,
                    MailTrackerSections.PPP_LAYER_TIME_OUT_REACHED,
                    "pppstep=token&permtype=$layer&permmode=forced&connectiontype=$connectionType",
                )
                debugToastEvent.postValue(Event("AccessToken Timeout reached"))
            }
            // For IO errors, the `connectionType` sent is the one re-read above if the error was a
            // timeout, and otherwise the value from the start of the method.
            if (exception is IOException) {
                val trackingData = "errtype=IOException&permtype=$layer&permmode=forced&connectiontype=$connectionType"
                tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_EXCEPTION_ERROR, trackingData)
                Timber.w(exception, "IOError while initializing PPP blocking")
                if (ExceptionUtil.shouldBeLogged(exception)) {
                    crashManager.submitHandledCrash(PermissionPlayOutException(exception.message, exception), "IOError while initializing PPP blocking")
                }
            } else {
                val trackingData = "errtype=Exception&permtype=$layer&permmode=forced&connectiontype=$connectionType"
                tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_EXCEPTION_ERROR, trackingData)
                Timber.e(exception, "Error while initializing PPP blocking")
                if (ExceptionUtil.shouldBeLogged(exception)) {
                    crashManager.submitHandledCrash(PermissionPlayOutException(exception.message, exception), "Error while initializing PPP blocking")
                }
            }
        }
    }

    /**
     * True for every mode except CAMPAIGN, so both forced-only and ALL modes request a forced
     * layer.
     */
    private fun isForceModeAllowed(): Boolean = permissionPlayOutHelper.getPPPMode() != PermissionPlayOutMode.CAMPAIGN

    /**
     * Only ALL allows the campaign dialog when no forced layer exists.
     */
    private fun isCampaignModeFallbackAllowed(): Boolean = permissionPlayOutHelper.getPPPMode() == PermissionPlayOutMode.ALL

    /**
     * Ad and privacy use cases name their account by uuid, falling back to the invalid id when it
     * is unknown; app start chooses the account itself.
     */
    private fun getAccountId(usecase: Usecase) = when (usecase) {
        is Usecase.Privacy, is Usecase.LeadgenAd -> {
            preferences.getAccount(usecase.accountUuid)?.id ?: ACCOUNT_ID_DEFAULT
        }

        is Usecase.Appstart -> {
            getAccountIdOfNextAccountToCheck()
        }
    }

    companion object {
        /**
         * Sentinel for "no account"; it is also returned when no enabled account exists.
         */
        private const val ACCOUNT_ID_DEFAULT = AccountTypes.ACCOUNT_ID_INVALID
    }
}
