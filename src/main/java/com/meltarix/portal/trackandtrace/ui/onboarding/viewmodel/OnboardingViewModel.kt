/*
 * Backs the onboarding wizard that lets a user switch Smart Inbox related permissions on or off
 * for one account and reports the results to the UI through Event-wrapped LiveData. On
 * construction a background coroutine decides whether the wizard is disabled and, if not, loads
 * the ordered screen list. Each toggle goes through activatePermission to one of four setters,
 * which upload the new status with RxJava on the io scheduler. Each setter then posts either the
 * merged SmartInboxSettingsData or a PermissionError, and most outcomes are also tracked. Every
 * subscription is held in one CompositeDisposable and released, along with the network watcher
 * subscription, in onCleared.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingScreenJson
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityBroadcastReceiver
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlow
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreens
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsHelper
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingViewModel(
    private val accountUuid: String,
    val accountId: Long,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    val brand: Int,
    val countryIso: String,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val onboardingTrackerHelper: OnboardingTrackerHelper,
    private val campaign: String?,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    private val onboardingScreenRepository: OnboardingScreenRepository,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    backgroundDispatcher: CoroutineContext,
    private val preferences: Preferences,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val featureManager: FeatureManager
) : ViewModel(), ConnectivityBroadcastReceiver.NetworkStateChangedCallback {
    companion object {
        private const val NETWORK_ENABLED = true
        private const val NETWORK_DISABLED = false
    }

    /**
     * Holds the permission uploads and the success timer so onCleared can stop them all at once;
     * once disposed, anything added later is disposed straight away.
     */
    private val compositeDisposable = CompositeDisposable()
    val networkConnectedLiveData = MutableLiveData<Event<Boolean>>()
    val permissionErrorLiveData = MutableLiveData<Event<PermissionError>>()
    /**
     * Serves as the single record of the last known permission statuses: the *CurrentStatus
     * getters read it back, so each post here becomes the baseline for later partial updates.
     */
    val newDataReceivedLiveData = MutableLiveData<Event<SmartInboxSettingsData>>()
    val countDownLiveData = MutableLiveData<Event<Any>>()
    val screenOrderReadyLiveData = MutableLiveData<Event<Any>>()
    val wizardDisabledLiveData = MutableLiveData<Event<Boolean>>()

    val smartInboxSettingsHelper = SmartInboxSettingsHelper(brand)

    /**
     * Read once at construction for the given campaign, so later changes to the stored wizard
     * config do not reach this instance.
     */
    private val onboardingWizardConfig =
        onboardingWizardConfigSharedPrefWrapper.getOnBoardingWizardConfigDocument(campaign)
    /**
     * Stays None until the init coroutine finishes, so permissionTypeAt and numberOfPermissions
     * answer for an empty flow before screenOrderReadyLiveData fires.
     */
    private var screenTypes: OnboardingScreens = OnboardingScreens.None

    init {
        // Runs on the injected dispatcher because both repositories are called from here; results
        // reach the UI only through postValue.
        viewModelScope.launch(backgroundDispatcher) {
            val flow = onboardingFlowRepository.flowByAccount(accountUuid)
            val isWizardDisabled = flow == OnboardingFlow.WIZARD_DISABLED
            wizardDisabledLiveData.postValue(Event(isWizardDisabled))
            // A disabled wizard never loads screens, so screenOrderReadyLiveData is never posted
            // and areScreensReady stays false.
            if (isWizardDisabled) return@launch

            val screens = onboardingScreenRepository.screens(accountUuid)
            // Assigned before the ready event is posted, so an observer reacting to that event
            // already sees the loaded screens.
            screenTypes = screens
            screenOrderReadyLiveData.postValue(Event(Any()))
        }
    }

    val areScreensReady: Boolean
        get() = screenOrderReadyLiveData.value != null

    private val smartInboxCurrentStatus: PermissionStatus
        get() = newDataReceivedLiveData.value?.peekContent()?.smartInbox ?: PermissionStatus.UNKNOWN

    private val packageTrackingCurrentStatus: PermissionStatus
        get() = newDataReceivedLiveData.value?.peekContent()?.packageTracking ?: PermissionStatus.UNKNOWN

    private val optimizeQualityCurrentStatus: PermissionStatus
        get() = newDataReceivedLiveData.value?.peekContent()?.optimizeQuality ?: PermissionStatus.UNKNOWN

    private val smartAdsCurrentStatus: PermissionStatus
        get() = newDataReceivedLiveData.value?.peekContent()?.smartAds ?: PermissionStatus.UNKNOWN

    /**
     * True when package tracking is on while Smart Inbox is not; for example, packageTracking
     * VALID with smartInbox UNKNOWN gives true, and resetMandatoryPermissionsIfNecessary acts on
     * it.
     */
    fun isSmartInboxPermissionInIllegalState(): Boolean {
        return packageTrackingCurrentStatus == PermissionStatus.VALID && smartInboxCurrentStatus != PermissionStatus.VALID
    }

    fun getScreenJsonFor(permissionType: PermissionType): OnboardingScreenJson? {
        // Matches the config screen whose permissionName equals the enum name ignoring case; it
        // returns null when the config has no screens or none match.
        return onboardingWizardConfig.screens?.firstOrNull { it.permissionName.equals(permissionType.name, ignoreCase = true) }
    }

    fun activatePermission(permissionType: PermissionType, activated: Boolean) {
        // Only these four types start an upload; any other PermissionType is ignored without
        // feedback.
        when (permissionType) {
            PermissionType.SI_SMART_INBOX -> setSmartInboxSetting(activated)
            PermissionType.SI_MANUAL -> setOptimizeQualitySetting(activated)
            PermissionType.SI_TRACK_AND_TRACE -> setPackageTrackingSetting(activated)
            PermissionType.SI_INTEREST_BASED_ADS -> setSmartAdSetting(activated)
            else -> {
            }
        }
    }

    private fun trackPermissionChange(permissionType: PermissionType, hasSuccess: Boolean) {
        // The label joins the type's tracking label, the outcome and the campaign: with success
        // and campaign "abc" it becomes "<label>=1&campaign=abc", and with no campaign it ends in
        // a bare "&".
        onboardingTrackerHelper.callTracker(
            accountId,
            permissionType,
            "event.smartinbox.wizard.%s.success",
            onboardingTrackerHelper.getTrackingLabel(permissionType) + "=" + (if (hasSuccess) 1 else 0) + "&" + campaignTrackerLabel
        )
    }

    /**
     * Runs from doOnSuccess on the io thread, before the subscriber sees the result. All account
     * side effects happen only on success, but the tracking call below runs for both outcomes.
     */
    private fun handleSmartInboxUploadPermission(hasSuccess: Boolean) {
        if (hasSuccess) {
            try {
                val account = preferences.getAccount(accountId)
                // If no account is stored for accountId, the account is not updated and no PAC
                // request is made.
                account?.run {
                    if (featureManager.isFeatureActivatedForAccount(this, FeatureEnum.ONE_INBOX)) {
                        setHasUsedOneInbox()
                    }
                    save(preferences)
                    mailCommunicatorProvider.getMailCommunicator(accountUuid).requestPAC(true)
                    // Reaches the shared preferences of the Preferences wrapper directly to record
                    // that the One Inbox switch was changed and is now on.
                    val sharedPreferencesEditor = this@OnboardingViewModel.preferences.preferences.edit()
                    sharedPreferencesEditor.putBoolean("siSettingsOneInboxSwitchChanged", true)
                        .putBoolean("siSettingsOneInboxSwitchValue", true).apply()
                    navigationDrawerManager.determineCategoriesMode(accountId)
                }
            } catch (e: Exception) {
                Timber.w(e, "Getting PACS after giving tracking permission failed")
            }
        }
        trackPermissionChange(PermissionType.SI_SMART_INBOX, hasSuccess)
    }

    private fun setSmartInboxSetting(activated: Boolean) {
        // Registers for network callbacks so the UI gets connectivity events while an upload is
        // pending; all four setters do this before uploading.
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val disposable = smartInboxPermissionStore.uploadPermission(
            accountUuid, PermissionData(permissionStatus, PermissionType.SI_SMART_INBOX)
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess { hasSuccess: Boolean ->
                handleSmartInboxUploadPermission(hasSuccess)
            }
            .subscribe(
                { hasSuccess: Boolean ->
                    if (hasSuccess) {
                        // Only the Smart Inbox status is replaced; the other three are filled in
                        // from the last posted data.
                        postSmartInboxPermissionsInfo(permission = permissionStatus)
                    } else {
                        permissionErrorLiveData.postValue(
                            Event(
                                PermissionError(
                                    R.string.smart_inbox_settings_network_error_set_smart_inbox,
                                    NETWORK_ENABLED
                                )
                            )
                        )
                        // Reposts the last known statuses unchanged after the server refused the
                        // change, so observers get the prior state again alongside the error.
                        postSmartInboxPermissionsInfo()
                    }
                },
                { error: Throwable ->
                    Timber.e(error, "Problems setting the SmartInbox permission in the server")
                    postSmartInboxPermissionsInfo()

                    // A NoNetworkCommandException chooses the "network disabled" text; any other
                    // error gets the setter-specific failure text.
                    val resId = if (error is NoNetworkCommandException
                    ) R.string.smart_inbox_settings_network_disabled
                    else R.string.smart_inbox_settings_network_error_set_smart_inbox
                    permissionErrorLiveData.postValue(Event(PermissionError(resId)))
                }
            )
        // Stored so the upload stops if the ViewModel is cleared before it completes.
        compositeDisposable.add(disposable)
    }

    private fun setPackageTrackingSetting(activated: Boolean) {
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val disposable = smartInboxPermissionStore.uploadPermission(
            accountUuid, PermissionData(permissionStatus, PermissionType.SI_TRACK_AND_TRACE)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { hasSuccess: Boolean ->
                    if (hasSuccess) {
                        postSmartInboxPermissionsInfo(packageTrackingPermission = permissionStatus)
                        // This PAC request builds the communicator from an AccountId made of both
                        // the uuid and the numeric id, while the Smart Inbox path passes only the
                        // uuid.
                        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(AccountId(accountUuid, accountId))
                        mailCommunicator.requestPAC(true)
                    } else {
                        permissionErrorLiveData.postValue(
                            Event(
                                PermissionError(
                                    R.string.smart_inbox_settings_network_error_set_package_tracking,
                                    NETWORK_ENABLED
                                )
                            )
                        )
                        postSmartInboxPermissionsInfo()
                    }
                    // Tracked for both success and refusal, but not when the upload ends in an
                    // error.
                    trackPermissionChange(
                        PermissionType.SI_TRACK_AND_TRACE,
                        hasSuccess
                    )
                },
                { error: Throwable ->
                    Timber.e(error, "Error while saving permission for 'Parcel Tracking'")
                    postSmartInboxPermissionsInfo()

                    val resId =
                        if (error is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                        else R.string.smart_inbox_settings_network_error_set_package_tracking

                    permissionErrorLiveData.postValue(Event(PermissionError(resId)))
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun setOptimizeQualitySetting(activated: Boolean) {
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val disposable = smartInboxPermissionStore.uploadPermission(
            accountUuid, PermissionData(permissionStatus, PermissionType.SI_MANUAL)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { hasSuccess: Boolean ->
                    if (hasSuccess) {
                        // Replaces only the optimize quality status; the other three come from the
                        // last posted data.
                        postSmartInboxPermissionsInfo(optimizeQualityPermission = permissionStatus)
                    } else {
                        permissionErrorLiveData.postValue(
                            Event(
                                PermissionError(
                                    R.string.smart_inbox_settings_network_error_set_optimize_quality,
                                    NETWORK_ENABLED
                                )
                            )
                        )
                        postSmartInboxPermissionsInfo()
                    }
                    trackPermissionChange(
                        PermissionType.SI_MANUAL,
                        hasSuccess
                    )
                },
                { error: Throwable ->
                    postSmartInboxPermissionsInfo()
                    val resId = if (error is NoNetworkCommandException
                    ) R.string.smart_inbox_settings_network_disabled
                    else R.string.smart_inbox_settings_network_error_set_optimize_quality

                    permissionErrorLiveData.postValue(Event(PermissionError(resId)))
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun setSmartAdSetting(activated: Boolean) {
        networkWatcherWrapper.subscribeToNetworkChanges(this)
        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val disposable = smartInboxPermissionStore.uploadPermission(
            accountUuid, PermissionData(permissionStatus, PermissionType.SI_INTEREST_BASED_ADS)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { hasSuccess: Boolean ->
                    if (hasSuccess) {
                        // Replaces only the smart ads status; the other three come from the last
                        // posted data.
                        postSmartInboxPermissionsInfo(smartAdsPermission = permissionStatus)
                    } else {
                        permissionErrorLiveData.postValue(
                            Event(
                                PermissionError(
                                    R.string.smart_inbox_settings_network_error_set_smart_ads,
                                    NETWORK_ENABLED
                                )
                            )
                        )
                        postSmartInboxPermissionsInfo()
                    }
                    trackPermissionChange(
                        PermissionType.SI_INTEREST_BASED_ADS,
                        hasSuccess
                    )
                },
                { error: Throwable ->
                    postSmartInboxPermissionsInfo()
                    val resId = if (error is NoNetworkCommandException
                    ) R.string.smart_inbox_settings_network_disabled
                    else R.string.smart_inbox_settings_network_error_set_smart_ads

                    permissionErrorLiveData.postValue(Event(PermissionError(resId)))
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Called by the network watcher this ViewModel registered with in each setter; each change
     * becomes a one-shot event.
     */
    override fun onNetworkEnabled() {
        Timber.d("Network enabled.")
        networkConnectedLiveData.postValue(Event(NETWORK_ENABLED))
    }

    override fun onNetworkDisabled() {
        Timber.d("Network disabled.")
        networkConnectedLiveData.postValue(Event(NETWORK_DISABLED))
    }

    private fun postSmartInboxPermissionsInfo(
        permission: PermissionStatus = smartInboxCurrentStatus,
        optimizeQualityPermission: PermissionStatus = optimizeQualityCurrentStatus,
        packageTrackingPermission: PermissionStatus = packageTrackingCurrentStatus,
        smartAdsPermission: PermissionStatus = smartAdsCurrentStatus
    ) {
        newDataReceivedLiveData.postValue(
            Event(
                SmartInboxSettingsData(
                    smartInbox = permission,
                    optimizeQuality = optimizeQualityPermission,
                    packageTracking = packageTrackingPermission,
                    smartAds = smartAdsPermission
                )
            )
        )
    }

    /**
     * Uploads package tracking as off when it is on without Smart Inbox; the outcome then follows
     * the usual setPackageTrackingSetting path, including tracking.
     */
    fun resetMandatoryPermissionsIfNecessary() {
        if (isSmartInboxPermissionInIllegalState())
            setPackageTrackingSetting(false)
    }

    override fun onCleared() {
        // Stops network callbacks before disposing the subscriptions, so no further network events
        // are posted for a cleared ViewModel.
        networkWatcherWrapper.unsubscribeToNetworkChanges()
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Emits one event after 1250 ms on a fresh thread; it is posted to countDownLiveData only if
     * the ViewModel was not cleared first.
     */
    fun startSuccessTimer() {
        compositeDisposable.add(
            Observable.just(Event(Any()))
                .delay(1250, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .subscribe { anyEvent: Event<Any> -> countDownLiveData.postValue(anyEvent) }
        )
    }

    val campaignTrackerLabel: String
        get() = if (campaign.isNullOrBlank()) "" else "campaign=$campaign"

    fun incrementShownCount() {
        onboardingWizardConfigSharedPrefWrapper.incrementShownCount()
    }

    /**
     * Depends on the screens loaded in init; calling it before screenOrderReadyLiveData fires
     * consults the None placeholder.
     */
    fun permissionTypeAt(position: Int) = screenTypes.get(position)

    fun canBeSkipped(permission: PermissionType): Boolean {
        // Only the Smart Inbox permission is mandatory; every other type may be skipped.
        return permission != PermissionType.SI_SMART_INBOX
    }

    val numberOfPermissions get() = screenTypes.size()
}
