/*
 * Backs the settings screen by exposing accounts, in-app update state, network errors and account
 * deletion progress as LiveData. Construction loads the account list, registers this object with
 * the update helper for both availability and status callbacks, and then requests a flexible
 * update check. Helper callbacks are forwarded into the update LiveData. The account list is shown
 * first with the quota stored in preferences, then refreshed with quota fetched on the background
 * dispatcher. Deleting an account sets a progress flag, removes the account in the background and
 * reloads the list. onCleared pairs with the listener registration done in init.
 */
package com.meltarix.portal.ui.settings.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.helper.update.UpdateStatusListener
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import com.meltarix.portal.ui.settings.SettingsAccountAdapter
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsViewModel(
    private val preferences: Preferences,
    private val backgroundCoroutineDispatcher: CoroutineContext,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager
) : ViewModel(), UpdateStatusListener, UpdateAvailabilityListener {

    val inAppUpdateAvailability = MutableLiveData<UpdateAvailabilityState>()
    val inAppUpdateStatusListener = MutableLiveData<UpdateStatus>()
    val networkConnectionError = MutableLiveData<Event<Unit>>()
    val openMailCompose = MutableLiveData<Event<String>>()
    val accounts = MutableLiveData<List<SettingsAccountAdapter.Item>>()
    val accountDeletionProgress = MutableLiveData<Event<Boolean>>()

    init {
        loadAccounts()
        setInAppUpdateListeners()
        checkIfFlexibleUpdateIsAvailable()
    }

    /**
     * Called before checkIfFlexibleUpdateIsAvailable in init, so results from that check reach
     * this object's callbacks.
     */
    private fun setInAppUpdateListeners() {
        inAppUpdateHelper.setAvailabilityListener(this)
        inAppUpdateHelper.setStatusListener(this)
    }

    fun loadAccounts() {
        viewModelScope.launch {
            // Builds one item per available account, showing the name when the email is null, with
            // quota taken from the stored values.
            val localAccounts = preferences.availableAccounts.map {
                val settingsAdapterAccount =
                    SettingsAccountAdapter.Item(
                        it.id,
                        it.uuid,
                        it.email ?: it.name,
                        maxSize = it.mailaccountQuota.maxSize,
                        currentSize = it.mailaccountQuota.currentSize
                    )
                settingsAdapterAccount
            }
            // Set with value rather than postValue so accounts.value already holds this list when
            // getUpdatedAccountsWithMailQuota reads it on the next line.
            accounts.value = localAccounts
            // A null result, when no list was loaded, leaves the stored-quota list in place.
            getUpdatedAccountsWithMailQuota()?.let {
                accounts.postValue(it)
            }
        }
    }

    /**
     * Refreshes quota per account id off the main thread; when refresh returns null for an
     * account, that account keeps its stored sizes. Items are changed in place, so the returned
     * list is the same instance held in accounts.value.
     */
    private suspend fun getUpdatedAccountsWithMailQuota(): List<SettingsAccountAdapter.Item>? {
        val localAccounts = accounts.value ?: return null
        return withContext(backgroundCoroutineDispatcher) {
            localAccounts.forEachIndexed { key, value ->
                val mailQuotaAccount = mailQuotaRepo.refresh(value.id)
                mailQuotaAccount?.let {
                    localAccounts[key].currentSize = it.currentSize
                    localAccounts[key].maxSize = it.maxSize
                }
            }
            localAccounts
        }
    }

    /**
     * Any exception from the check is logged with Timber and not rethrown.
     */
    fun checkIfFlexibleUpdateIsAvailable() = viewModelScope.launch {
        try {
            inAppUpdateHelper.checkFlexibleUpdateAvailability()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCleared() {
        inAppUpdateHelper.unregister()
    }

    /**
     * The true event is set on the caller's thread before work starts. The false event is posted
     * only after removeAccount returns, followed by a fresh loadAccounts.
     */
    fun deleteAccount(accountUuid: String) {
        accountDeletionProgress.value = Event(true)
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    type = Type.USER,
                    message = "Settings: Initiate remove account",
                    category = "AMAIL-32406"
                )
            )
            accountRemover.removeAccount(accountUuid)
            accountDeletionProgress.postValue(Event(false))
            loadAccounts()
        }
    }

    /**
     * postValue lets this callback run on any thread.
     */
    override fun onStatusChanged(updateStatus: UpdateStatus) {
        inAppUpdateStatusListener.postValue(updateStatus)
    }

    /**
     * Availability is posted together with the staleness reported by the helper.
     */
    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        inAppUpdateAvailability.postValue(UpdateAvailabilityState(true, staleness))
    }

    /**
     * Staleness is null when no update is available.
     */
    override fun onFlexibleUpdateNotAvailable() {
        inAppUpdateAvailability.postValue(UpdateAvailabilityState(false, null))
    }

    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        inAppUpdateStatusListener.postValue(updateStatus)
    }

    fun completeInAppUpdate() {
        inAppUpdateHelper.completeUpdate()
    }

    /**
     * The update starts only when connected; otherwise a one-shot network error event is posted
     * for the screen.
     */
    fun startFlexibleUpdateIfAvailable(activity: Activity) = viewModelScope.launch {
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            inAppUpdateHelper.startFlexibleUpdateIfAvailable(activity)
        } else {
            networkConnectionError.postValue(Event(Unit))
        }
    }

    /**
     * Reports the given settings section to the account independent tracker
     *
     * @param trackerSection section to track
     */
    fun trackPixels(trackerSection: TrackerSection) {
        tracker.callAccountIndependentTracker(trackerSection)
    }
}
