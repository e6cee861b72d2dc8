/*
 * Backs the Smart Inbox settings screen by downloading an account's permission list, uploading
 * single permission changes and publishing the results through LiveData. loadSmartInboxPermissions
 * fills permissionMap and newDataReceivedLiveData from the permission store. Each setter uploads
 * one PermissionData on the io scheduler, tracks the choice, and on success records it in
 * permissionMap and reposts the current data with that one field replaced; on failure it reposts
 * the last known data and an error. isDoingNetworkRequest is shared by all calls and stops a
 * reload while a request is running, and the network callbacks reload when connectivity returns.
 * onCleared unregisters the network watcher and disposes every Rx subscription.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.TimeHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityBroadcastReceiver
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.MailSettingsRepository
import com.meltarix.portal.tracking.MailTrackerSections

import de.web.mobile.android.mail.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class SmartInboxSettingsViewModel(
    private val accountUUid: String,
    val accountId: Long,
    brand: Int,
    private var trackerHelper: Tracker,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    val accountCountryIso: String,
    private val preferences: Preferences,
    private val timeHelper: TimeHelper,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val featureManager: FeatureManager,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val mailSettingsRepository: MailSettingsRepository
) : ViewModel(), ConnectivityBroadcastReceiver.NetworkStateChangedCallback {

    companion object {
        /**
         * Prefix of the tracker label sent with each permission selection, giving labels of the
         * form "permversion=<version string>".
         */
        private const val PERMISSION_VERSION_LABEL_PREFIX = "permversion"
    }

    /**
     * Set to true when a load or setter starts and back to false in every success and error
     * callback. Only loads check it, through isNotDoingNetworkRequest; setters start regardless of
     * its value.
     */
    var isDoingNetworkRequest = false
        private set

    /**
     * Main screen state, also read by the smartInbox and packageTracking getters and by the
     * defaults of postSmartInboxPermissionsInfo. Because it is written with postValue, its value
     * only changes once the main thread has handled the post.
     */
    val newDataReceivedLiveData = MutableLiveData<SmartInboxSettingsData>()
    val networkErrorLiveData = MutableLiveData<PermissionError>()
    /**
     * Filled only by getSIPermissionsForSwitch, which runs from updatePacs, and kept apart from
     * newDataReceivedLiveData.
     */
    val siPermissionDataForSwitch = MutableLiveData<SmartInboxSettingsData>()
    /**
     * Receives the chosen value only after a successful Smart Inbox upload.
     */
    val triggerPclUpdateLiveData = MutableLiveData<Boolean>()

    /**
     * Holds every Rx subscription so that onCleared can dispose them, and no callback then posts
     * to a cleared ViewModel.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Last known permission per type. A full load replaces the whole map, and a successful upload
     * replaces one entry. The isLocal...VersionHigher checks read it.
     */
    private val permissionMap: MutableMap<PermissionType, PermissionData> = LinkedHashMap()

    val smartInboxSettingsHelper = SmartInboxSettingsHelper(brand)

    /**
     * Reads UNKNOWN until the first permission data has been posted.
     */
    val smartInbox : PermissionStatus
        get() {
            return newDataReceivedLiveData.value?.run { smartInbox } ?: run { PermissionStatus.UNKNOWN }
        }

    val packageTracking : PermissionStatus
        get() {
            return newDataReceivedLiveData.value?.run { packageTracking } ?: run { PermissionStatus.UNKNOWN }
        }

    /**
     * Downloads the permissions again, collects every emitted item into one list and posts the
     * combined settings. It leaves permissionMap and isDoingNetworkRequest untouched, and an error
     * only goes to the logger.
     */
    private fun getSIPermissionsForSwitch() {
        val singlePermissions = smartInboxPermissionStore.downloadPermissions(accountUUid)
                .toList()
                .subscribeOn(Schedulers.io())

        compositeDisposable.add(
                singlePermissions.subscribe(
                        { list ->
                            val settingsData: SmartInboxSettingsData = SmartInboxSettingsData.fromPermissionsList(list)
                            // The callback runs on an io thread because there is no observeOn, so
                            // only postValue can be used here.
                            siPermissionDataForSwitch.postValue(settingsData)
                        },
                        {
                            SmartInboxSettingsViewModelSwitchPermissionsErrorLogger.invoke(it)
                        }
                )
        )
    }

    fun loadSmartInboxPermissions() {
        // Skips the call while another load or upload is running. This keeps onNetworkEnabled from
        // starting a duplicate download.
        if (isNotDoingNetworkRequest) {
            isDoingNetworkRequest = true
            // Registers for network changes on every load. onCleared removes the registration.
            networkWatcherWrapper.subscribeToNetworkChanges(this)
            val singlePermissions = smartInboxPermissionStore.downloadPermissions(accountUUid)
                    .toList()
                    .subscribeOn(Schedulers.io())

            compositeDisposable.add(singlePermissions
                    .subscribe(
                            { permissionDataList ->
                                permissionMap.clear()
                                // If the list holds the same type twice, the later entry
                                // overwrites the earlier one in the map.
                                for (permissionData in permissionDataList) {
                                    permissionMap[permissionData.type] = permissionData
                                }

                                val settingsData = SmartInboxSettingsData.fromPermissionsList(permissionDataList)

                                // The flag is cleared before posting, so an observer that reacts
                                // by loading again is not blocked.
                                isDoingNetworkRequest = false
                                newDataReceivedLiveData.postValue(settingsData)

                            },
                            {
                                isDoingNetworkRequest = false
                                Timber.e(it, "Could not load the permissions")
                                // Reposts the last known statuses, or UNKNOWN where none were
                                // loaded, so observers are refreshed to the unchanged state before
                                // the error arrives.
                                postSmartInboxPermissionsInfo()

                                networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_error_load_permissions))
                            }
                    )
            )
        }
    }

    /**
     * Posts a full SmartInboxSettingsData in which every status not passed in defaults to the
     * currently posted value, or UNKNOWN. For example, a successful quality upload with VALID
     * posts (old smartInbox, VALID, old packageTracking, old smartAds).
     */
    private fun postSmartInboxPermissionsInfo(
            permission: PermissionStatus = newDataReceivedLiveData.value?.run { smartInbox } ?: run { PermissionStatus.UNKNOWN },
            optimizeQualityPermission: PermissionStatus = newDataReceivedLiveData.value?.run { optimizeQuality } ?: run { PermissionStatus.UNKNOWN },
            packageTrackingPermission: PermissionStatus = newDataReceivedLiveData.value?.run { packageTracking } ?: run { PermissionStatus.UNKNOWN },
            smartAdsPermission: PermissionStatus = newDataReceivedLiveData.value?.run { smartAds } ?: run { PermissionStatus.UNKNOWN }
    ) {
        newDataReceivedLiveData.postValue(
                SmartInboxSettingsData(
                        permission,
                        optimizeQualityPermission,
                        packageTrackingPermission,
                        smartAdsPermission
                )
        )
    }

    /**
     * Uploads the Smart Inbox consent. Unlike the other setters it sends the version from
     * getVersionStringForPermission as is, with no empty-or-activated override, and on success it
     * also updates account preferences and triggers the PCL update.
     */
    fun setSmartInboxSetting(activated: Boolean) {
        isDoingNetworkRequest = true
        networkWatcherWrapper.subscribeToNetworkChanges(this)

        val permissionType = PermissionType.SI_SMART_INBOX
        var permissionVersionString = getVersionStringForPermission(permissionType)

        // The choice is tracked before the upload starts, so it is tracked even when the upload
        // later fails.
        trackerHelper.callTracker(accountId,
                if (activated) MailTrackerSections.SMART_INBOX_PERMISSION_SELECTED
                else MailTrackerSections.SMART_INBOX_PERMISSION_UNSELECTED,
                "$PERMISSION_VERSION_LABEL_PREFIX=$permissionVersionString")

        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val settingDataToSend = PermissionData(permissionStatus, permissionType, permissionVersionString)

        // The upload emits a Boolean success flag, or an error when it cannot run.
        val statusCompletable = smartInboxPermissionStore.uploadPermission(accountUUid, settingDataToSend)
                .subscribeOn(Schedulers.io())

        compositeDisposable.add(
                statusCompletable.subscribe(
                        { isSuccessful ->
                            isDoingNetworkRequest = false

                            // On success the steps run in this order: track, record in the map,
                            // repost with only smartInbox changed, write preferences, then signal
                            // the PCL update.
                            if(isSuccessful) {
                                val successfulRequestString = String.format("smartinboxoptin=%s", permissionStatus.value)
                                trackerHelper.callTracker(accountId,
                                        MailTrackerSections.SMART_INBOX_PERMISSION_SUCCESS, successfulRequestString)
                                permissionMap[settingDataToSend.type] = settingDataToSend
                                postSmartInboxPermissionsInfo(permission = permissionStatus)
                                // Runs on the io callback thread. That thread also does the
                                // account save and the PAC request inside storePreferences.
                                storePreferences(activated)
                                triggerPclUpdateLiveData.postValue(activated)
                            } else {
                                Timber.e("Unsuccessful request by SmartInbox permission")
                                networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_error_set_smart_inbox, true))
                                postSmartInboxPermissionsInfo()
                            }
                        },
                        {
                            isDoingNetworkRequest = false
                            Timber.e(it, "Problems setting the SmartInbox permission in the server")
                            // The last known state is reposted first, so observers see it before
                            // the error message arrives.
                            postSmartInboxPermissionsInfo()

                            // A missing network gets its own message; every other throwable maps
                            // to the generic Smart Inbox error.
                            networkErrorLiveData.postValue(PermissionError(
                                    if(it is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                                    else R.string.smart_inbox_settings_network_error_set_smart_inbox))
                        }
                )
        )
    }

    /**
     * Persists account side effects of a successful Smart Inbox change. If the account cannot be
     * found, nothing happens: no save, no PAC request, no flags and no drawer update.
     */
    private fun storePreferences(activated: Boolean) {
        val account = preferences.getAccount(accountId) ?: return

        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
            account.setHasUsedOneInbox()
        }
        account.save(preferences)

        val accountUuid = account.uuid
        // Asks the account's mail communicator for a PAC refresh with true after the account has
        // been saved.
        mailCommunicatorProvider.getMailCommunicator(accountUuid).requestPAC(true)

        val isOneInboxFeatureToggleActiveForAccount = featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)

        preferences.preferences.edit().apply {
            putBoolean("siSettingsOneInboxSwitchChanged", true)
            // The stored switch value is true only when the setting is activated and the ONE_INBOX
            // toggle is on. For example, activated true with the toggle off stores false.
            putBoolean("siSettingsOneInboxSwitchValue", activated && isOneInboxFeatureToggleActiveForAccount)
            // apply() writes asynchronously, so a read straight away in the same process sees the
            // in-memory value.
            apply()
        }

        // Runs after the preference flags are written, so the categories mode is computed from the
        // updated account.
        navigationDrawerManager.determineCategoriesMode(accountId)
    }

    /**
     * Uploads the quality-optimization permission using the same flow as the Smart Inbox setter,
     * without the preference and PCL side effects.
     */
    fun setOptimizeQualitySetting(activated: Boolean) {
        isDoingNetworkRequest = true
        networkWatcherWrapper.subscribeToNetworkChanges(this)

        val permissionType = PermissionType.SI_MANUAL
        var permissionVersionString = getVersionStringForPermission(permissionType)
        //When activating, or when no version is known, the local version is sent
        if (permissionVersionString.isEmpty() || activated) {
            permissionVersionString = permissionType.localVersion
        }

        trackerHelper.callTracker(accountId,
                if (activated) MailTrackerSections.QUALITY_PERMISSION_SELECTED
                else MailTrackerSections.QUALITY_PERMISSION_UNSELECTED,
                "$PERMISSION_VERSION_LABEL_PREFIX=$permissionVersionString")

        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val settingDataToSend = PermissionData(permissionStatus, permissionType, permissionVersionString)

        val statusCompletable = smartInboxPermissionStore.uploadPermission(accountUUid, settingDataToSend)
                .subscribeOn(Schedulers.io())

        compositeDisposable.add(
                statusCompletable.subscribe(
                        { isSuccessful ->
                            isDoingNetworkRequest = false

                            if(isSuccessful) {
                                val successfulRequestString = String.format("manualoptin=%s", permissionStatus.value)
                                trackerHelper.callTracker(accountId,
                                        MailTrackerSections.SMART_INBOX_PERMISSION_SUCCESS, successfulRequestString)
                                permissionMap[settingDataToSend.type] = settingDataToSend
                                // Only the optimizeQuality field is replaced; the other three keep
                                // their last posted values.
                                postSmartInboxPermissionsInfo(optimizeQualityPermission = permissionStatus)
                            } else {
                                Timber.e("Unsuccessful request by quality optimization permission")
                                networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_error_set_optimize_quality, true))
                                postSmartInboxPermissionsInfo()
                            }
                        },
                        {
                            isDoingNetworkRequest = false
                            Timber.e(it, "Problems setting the SmartInbox quality optimization permission in the server")
                            postSmartInboxPermissionsInfo()

                            networkErrorLiveData.postValue(PermissionError(
                                    if(it is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                                    else R.string.smart_inbox_settings_network_error_set_optimize_quality))
                        }
                )
        )
    }

    /**
     * Uploads the package tracking permission. The version is replaced by the type's local version
     * when it is empty or the permission is being activated.
     */
    fun setPackageTrackingSetting(activated: Boolean) {
        isDoingNetworkRequest = true
        networkWatcherWrapper.subscribeToNetworkChanges(this)

        val permissionType = PermissionType.SI_TRACK_AND_TRACE
        var versionString = getVersionStringForPermission(permissionType)
        if (versionString.isEmpty() || activated) {
            versionString = permissionType.localVersion
        }

        trackerHelper.callTracker(accountId,
                if (activated) MailTrackerSections.PACKAGE_TRACKING_PERMISSION_SELECTED
                else MailTrackerSections.PACKAGE_TRACKING_PERMISSION_UNSELECTED,
                "$PERMISSION_VERSION_LABEL_PREFIX=$versionString")

        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val settingPermissionDataToSend = PermissionData(permissionStatus, permissionType, versionString)

        val statusCompletable = smartInboxPermissionStore.uploadPermission(accountUUid, settingPermissionDataToSend)
                .subscribeOn(Schedulers.io())

        compositeDisposable.add(
                statusCompletable.subscribe(
                        { isSuccessful ->
                            isDoingNetworkRequest = false

                            if(isSuccessful) {
                                val successfulRequestString = String.format("shoppingoptin=%s", permissionStatus.value)
                                trackerHelper.callTracker(accountId,
                                        MailTrackerSections.SMART_INBOX_PERMISSION_SUCCESS, successfulRequestString)
                                permissionMap[settingPermissionDataToSend.type] = settingPermissionDataToSend
                                // Only the packageTracking field is replaced in the reposted data.
                                postSmartInboxPermissionsInfo(packageTrackingPermission = permissionStatus)
                            } else {
                                Timber.e("Unsuccessful request by package tracking permission")
                                networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_error_set_package_tracking, true))
                                postSmartInboxPermissionsInfo()
                            }
                        },
                        {
                            isDoingNetworkRequest = false
                            Timber.e(it, "Problems setting the SmartInbox package tracking permission in the server")
                            postSmartInboxPermissionsInfo()

                            networkErrorLiveData.postValue(PermissionError(
                                    if(it is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                                    else R.string.smart_inbox_settings_network_error_set_package_tracking))
                        }
                )
        )
    }

    /**
     * Revokes only the permissions currently shown as VALID. Each revocation starts its own
     * independent upload, so up to two requests can run at once and finish in any order.
     */
    fun resetMandatoryPermissions () {
        if(smartInbox == PermissionStatus.VALID) {
            setSmartInboxSetting(false)
        }
        if(packageTracking == PermissionStatus.VALID) {
            setPackageTrackingSetting(false)
        }
    }

    /**
     * Uploads the interest-based ads permission, with the same version rule as package tracking.
     */
    fun setSmartAdSetting(activated: Boolean) {
        isDoingNetworkRequest = true
        networkWatcherWrapper.subscribeToNetworkChanges(this)

        val permissionType = PermissionType.SI_INTEREST_BASED_ADS
        var versionString = getVersionStringForPermission(permissionType)
        if (versionString.isEmpty() || activated) {
            versionString = permissionType.localVersion
        }

        trackerHelper.callTracker(accountId,
                if (activated) MailTrackerSections.SMART_AD_PERMISSION_SELECTED
                else MailTrackerSections.SMART_AD_PERMISSION_UNSELECTED,
                "$PERMISSION_VERSION_LABEL_PREFIX=$versionString")

        val permissionStatus = PermissionStatus.fromBoolean(activated)
        val settingPermissionDataToSend = PermissionData(permissionStatus, permissionType, versionString)

        val statusCompletable = smartInboxPermissionStore.uploadPermission(accountUUid, settingPermissionDataToSend)
                .subscribeOn(Schedulers.io())

        compositeDisposable.add(
                statusCompletable.subscribe(
                        { value ->
                            isDoingNetworkRequest = false

                            if(value) {
                                val successfulRequestString = String.format("smartadoptin=%s", permissionStatus.value)
                                trackerHelper.callTracker(accountId,
                                        MailTrackerSections.SMART_INBOX_PERMISSION_SUCCESS, successfulRequestString)
                                permissionMap[settingPermissionDataToSend.type] = settingPermissionDataToSend
                                // Only the smartAds field is replaced in the reposted data.
                                postSmartInboxPermissionsInfo(smartAdsPermission = permissionStatus)
                            } else {
                                Timber.e("Unsuccessful request by Smart Ads permission")
                                networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_error_set_smart_ads, true))
                                postSmartInboxPermissionsInfo()
                            }
                        },
                        {
                            isDoingNetworkRequest = false
                            Timber.e(it, "Problems setting the SmartInbox Smart Ads permission in the server")
                            postSmartInboxPermissionsInfo()

                            networkErrorLiveData.postValue(PermissionError(
                                    if(it is NoNetworkCommandException) R.string.smart_inbox_settings_network_disabled
                                    else R.string.smart_inbox_settings_network_error_set_smart_ads))
                        }
                )
        )
    }

    /**
     * Maps the four handled permission types to their message strings. Any other type gives -1,
     * which is not a valid resource id, so callers must check for it before use.
     */
    @StringRes
    fun getPermissionResourceId(permission: PermissionType): Int {
        return when (permission) {
            PermissionType.SI_SMART_INBOX -> R.string.smart_inbox_settings_message_v1_2
            PermissionType.SI_MANUAL -> R.string.smart_inbox_settings_quality_message_v1_0_3
            PermissionType.SI_TRACK_AND_TRACE -> R.string.smart_inbox_settings_package_tracking_message_v1_0_3
            PermissionType.SI_INTEREST_BASED_ADS -> R.string.smart_inbox_smart_ad_message_v1_1_0
            else -> -1
        }
    }


    /**
     * Matches on the enum name, and each of the four handled types returns its own localVersion.
     * Any other type returns "0".
     */
    fun getVersionStringForPermission(permission: PermissionType): String {
        return when (permission.name) {
            PermissionType.SI_SMART_INBOX.name -> PermissionType.SI_SMART_INBOX.localVersion
            PermissionType.SI_MANUAL.name -> PermissionType.SI_MANUAL.localVersion
            PermissionType.SI_TRACK_AND_TRACE.name -> PermissionType.SI_TRACK_AND_TRACE.localVersion
            PermissionType.SI_INTEREST_BASED_ADS.name -> PermissionType.SI_INTEREST_BASED_ADS.localVersion
            else -> "0"
        }
    }

    override fun onNetworkEnabled() {
        Timber.d("Network enabled.")
        // Marked as network enabled, so observers drop their error snackbar and reload.
        networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_error_set_smart_ads, wasNetworkEnabled = true))
        // Reloads only when no request is running. Otherwise the running request's callbacks post
        // the state instead.
        if (isNotDoingNetworkRequest) {
            loadSmartInboxPermissions()
        }
    }

    /**
     * Inverse of isDoingNetworkRequest, checked by loadSmartInboxPermissions and onNetworkEnabled.
     */
    val isNotDoingNetworkRequest: Boolean
        get() = !isDoingNetworkRequest

    override fun onNetworkDisabled() {
        Timber.d("Network disabled.")
        // Only posts the message. Running requests continue and report their own errors.
        networkErrorLiveData.postValue(PermissionError(R.string.smart_inbox_settings_network_disabled))
    }

    override fun onCleared() {
        // Unregisters first, so no network callback starts a new load while the subscriptions are
        // being disposed.
        networkWatcherWrapper.unsubscribeToNetworkChanges()
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Despite its name, it returns true when the loaded Smart Inbox version is below the helper's
     * constant. If nothing has been loaded it compares 0, so the result is true whenever that
     * constant is above zero.
     */
    fun isLocalSmartInboxPermissionVersionHigher(): Boolean {
        val localSmartInboxPermissionVersion = permissionMap[PermissionType.SI_SMART_INBOX]?.versionInt ?: 0
        return localSmartInboxPermissionVersion < SmartInboxSettingsHelper.SI_PERMISSION_VERSION_INT
    }

    /**
     * Same comparison for track and trace: true when the stored version, or 0 if absent, is below
     * the helper constant.
     */
    fun isLocalTnTPermissionVersionHigher(): Boolean {
        val localTnTPermissionVersion = permissionMap[PermissionType.SI_TRACK_AND_TRACE]?.versionInt ?: 0
        return localTnTPermissionVersion < SmartInboxSettingsHelper.SI_TRACK_AND_TRACE_VERSION_INT
    }

    /**
     * Same comparison for interest-based ads against SI_INTEREST_BASED_ADS.
     */
    fun isLocalAdvertisementPermissionVersionHigher(): Boolean {
        val localAdvertisementTnTPermissionVersion = permissionMap[PermissionType.SI_INTEREST_BASED_ADS]?.versionInt ?: 0
        return localAdvertisementTnTPermissionVersion < SmartInboxSettingsHelper.SI_INTEREST_BASED_ADS
    }

    /**
     * Same comparison for the manual, quality-optimization permission.
     */
    fun isLocalManualPermissionVersionHigher(): Boolean {
        val localSiManualPermissionVersion = permissionMap[PermissionType.SI_MANUAL]?.versionInt ?: 0
        return localSiManualPermissionVersion < SmartInboxSettingsHelper.SI_MANUAL_PERMISSION_VERSION_INT
    }

    /**
     * Returns false when the account cannot be found.
     */
    fun isOneInboxChosen(): Boolean {
        val account = preferences.getAccount(accountId)
        return account?.let { account.isOneInboxChosen } ?: run { false }
    }

    /**
     * Returns false when the account cannot be found, as in isOneInboxChosen.
     */
    fun isOneInboxActiveForUser(): Boolean {
        val account = preferences.getAccount(accountId)
        return account?.let { account.isOneInboxActive } ?: run { false }
    }

    /**
     * Saves the choice on the account on the caller's thread, then sends it to the server on the
     * background dispatcher. If the account is missing, neither step happens.
     */
    fun onSortByCategoriesChange(isSortByCategories: Boolean) {
        val account = preferences.getAccount(accountId) ?: return
        account.setOneInboxChosen(isSortByCategories)

        val isOneInboxFeatureActiveForAccount = featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)
        if (isOneInboxFeatureActiveForAccount) {
            account.setHasUsedOneInbox()
        }

        // Records when the user last toggled the setting, using timeHelper's clock, before the
        // account is saved.
        account.setLastTimeUserToggledOneInbox(timeHelper.currentTimeMillis)
        account.save(preferences)

        val accountUuid = account.uuid
        // The remote update runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            mailSettingsRepository.setOneInboxActive(accountUuid, isSortByCategories)
        }
    }

    /**
     * Requests a PAC refresh and then downloads the permissions again for
     * siPermissionDataForSwitch.
     */
    fun updatePacs() {
        val exceptionHandler = SmartInboxSettingsViewModelPacsUpdateExceptionHandler(CoroutineExceptionHandler.Key)
        // The exception handler is combined with the background dispatcher to form the coroutine's
        // context.
        viewModelScope.launch(backgroundCoroutineDispatcher + exceptionHandler) {
            mailCommunicatorProvider.getMailCommunicator(accountUUid).requestPAC(true)
            // Only subscribes and returns at once; the download result arrives later through
            // siPermissionDataForSwitch.
            getSIPermissionsForSwitch()
        }
    }
}
