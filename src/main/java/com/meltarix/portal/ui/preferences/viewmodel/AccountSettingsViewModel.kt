/*
 * Backs an account settings screen by running account work on a background coroutine context and
 * publishing results through LiveData for the UI to observe. The screen calls into it with an
 * account, UUID or id. Each action launches in viewModelScope, so pending work is cancelled when
 * the ViewModel is cleared. Results reach the UI through separate channels: the upselling flag,
 * the default identity name, the post avise state, a one-shot error string resource, removal
 * progress events and one-shot OTT jump results. Calls that only track do not touch any LiveData.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import com.meltarix.portal.ui.post.PostAviseRequestManager
import com.meltarix.portal.ui.post.PostAviseUserState
import com.meltarix.portal.util.viewmodel.Event

import de.web.mobile.android.mail.R

import java.util.NoSuchElementException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class AccountSettingsViewModel internal constructor(
    private val postAviseRequestManager: PostAviseRequestManager,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val backgroundDispatcher: CoroutineContext,
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val identityRepo: IdentityRepo,
    private val crashManager: CrashManager,
    private val accountDeletionOttJumpResultProvider: AccountDeletionOttJumpResultProvider,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider
) : ViewModel() {

    private val _shouldShowUpSellingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val shouldShowUpSellingLiveData: LiveData<Boolean>
        get() = _shouldShowUpSellingLiveData

    private val _accountNameLiveData: MutableLiveData<String> = MutableLiveData()
    val accountNameLiveData: LiveData<String>
        get() = _accountNameLiveData

    val postAviseUserStateLiveData: MutableLiveData<PostAviseUserState> = MutableLiveData()
    /**
     * Starts at -1 rather than empty; a real error is a string resource id, set only when
     * getPostAviseUserState finds no connection.
     */
    val errorLiveData = SingleLiveData<Int>().apply { value = -1 }
    val accountRemovalProgress = MutableLiveData<Event<Boolean>>()
    val accountOttJumpResultLiveData = SingleLiveData<AccountOttJumpResult>()

    /**
     * Seeds the post avise state from the value already cached on the account, so the screen can
     * show it before a network refresh. A null account or null state leaves the LiveData
     * untouched.
     */
    fun initLiveData(account: Account?) {
        val postAviseState = account?.postAviseUserState

        postAviseState?.let {
            postAviseUserStateLiveData.value = it
        }
    }

    fun getPostAviseUserState(account: Account) {
        // When offline, no request is launched and the error is assigned with value, so this
        // method must be called on the main thread.
        if (connectivityManager.isConnectedToInternet()) {

            // Failures in the request or the store are routed to postAviseStateExceptionHandler
            // instead of propagating through viewModelScope.
            viewModelScope.launch(backgroundDispatcher + postAviseStateExceptionHandler) {
                val postAviseState = postAviseRequestManager.getPostAviseStatus(account.uuid)
                // The fetched state is stored on the account before it is published, so a later
                // initLiveData call sees the newest value.
                account.storePostAviseState(postAviseState)
                postAviseUserStateLiveData.postValue(postAviseState)
            }
        } else {
            errorLiveData.value = R.string.toast_no_connection
        }
    }

    fun removeAccount(accountUuid: String) {
        // The true event is posted before the coroutine starts, so the UI can show progress at
        // once; false follows once removeAccount returns.
        accountRemovalProgress.postValue(Event(true))
        viewModelScope.launch(backgroundDispatcher) {
            accountRemover.removeAccount(accountUuid)
            crashManager.addBreadcrumb(GenericBreadcrumb(
                type = Type.USER,
                message = "Account settings: Initiate remove account",
                category = "AMAIL-32406"
            ))
            accountRemovalProgress.postValue(Event(false))
        }
    }

    fun trackPi(accountUuid: String) {
        viewModelScope.launch(backgroundDispatcher) {
            // An unknown UUID yields no account, and then nothing is tracked.
            preferences.getAccount(accountUuid)?.also {
                tracker.callTracker(it.id, MailTrackerSections.ACCOUNT_SETTINGS)
            }
        }
    }

    fun trackIapEntryPoint(
        trackerSection: TrackerSection,
        account: Account,
        mediaCode: String,
        variant: String
    ) {
        viewModelScope.launch(backgroundDispatcher) {
            val trackingInfo = iapWrapper.getTrackingInfoForEntryPoint(account, EntryPoint.MAIL_ACCOUNT_SETTINGS)
            // The extra parameter string is built by interpolation; with campaign "c", variant "b"
            // and media code "m1" it becomes "campaign=c&variant=b&mc=m1".
            tracker.callTracker(
                account.id,
                trackerSection,
                "campaign=${trackingInfo?.campaign}&variant=$variant&mc=$mediaCode"
            )
        }
    }

    fun trackRemoveAccount(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            tracker.callTracker(accountId, MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT)
        }
    }

    /**
     * The checks short-circuit in order: feature toggle, general upselling, then storage
     * upselling. If any fails, false is posted without asking the IAP layer. Returns the launched
     * Job.
     */
    fun getShouldShowUpSelling(account: Account) = viewModelScope.launch(backgroundDispatcher) {
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING) &&
            payMailManager.isUpsellingPossible(account) &&
            supportsStorageUpSelling(account)
        ) {
            // The entry point is picked from the account's isGMXCom flag together with the account
            // settings entry point.
            val entryPoint = EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_ACCOUNT_SETTINGS)
            val available = iapWrapper.isEntryPointAvailable(entryPoint)

            _shouldShowUpSellingLiveData.postValue(available)
        } else {
            _shouldShowUpSellingLiveData.postValue(false)
        }
    }

    /**
     * Storage upselling additionally excludes mail.com accounts (PayMailManager's storage variant
     * of the upselling check).
     */
    private fun supportsStorageUpSelling(account: Account): Boolean =
        payMailManager.isStorageUpsellingPossible(account)

    /**
     * The blocking repository call runs on the background context, so the caller's thread is not
     * held up.
     */
    fun updateSignatureForIdentities(account: Account, signature: String) = viewModelScope.launch(backgroundDispatcher) {
        identityRepo.updateIdentitiesSignatureBlocking(account.id, signature)
    }

    fun setupAccountName(accountId: Long) = viewModelScope.launch(backgroundDispatcher) {
        try {
            // Only a missing default identity is caught; in that case no name is posted and the
            // LiveData keeps its previous value.
            val identity = identityRepo.getDefaultIdentity(accountId)
            _accountNameLiveData.postValue(identity.name)
        } catch (e: NoSuchElementException) {
            Timber.e(e, "There is no default identity. This potentially happens when the account was just deleted.")
        }
    }

    /**
     * Properties are initialized during construction, so this handler already exists when
     * getPostAviseUserState first uses it.
     */
    private val postAviseStateExceptionHandler: CoroutineExceptionHandler =
        AccountSettingsViewModelPostAviseStateExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Launched without the background context, so it runs on viewModelScope's main dispatcher,
     * which is why the result is assigned with value rather than postValue. Tracking happens
     * before the result is fetched.
     */
    fun fetchAccountDeletionUrl(accountId: Long) = viewModelScope.launch {
        tracker.callTracker(accountId, MailTrackerSections.ACCOUNT_SETTINGS_DELETE_ACCOUNT)
        accountOttJumpResultLiveData.value = AccountOttJumpResult.AccountDeletionOttJumpResult(
            accountDeletionOttJumpResultProvider.getResult(accountId)
        )
    }

    /**
     * Follows the same flow as the deletion URL, with the permission tracker section and provider.
     */
    fun fetchAccountPermissionUrl(accountId: Long) = viewModelScope.launch {
        tracker.callTracker(accountId, MailTrackerSections.ACCOUNT_SETTINGS_PERMISSION)
        accountOttJumpResultLiveData.value = AccountOttJumpResult.AccountPermissionOttJumpResult(
            accountPermissionOttJumpResultProvider.getResult(accountId)
        )
    }

    /**
     * Both jump kinds share one SingleLiveData; the observer tells deletion from permission by
     * subtype, and each wraps the provider's OttJumpResult unchanged.
     */
    sealed class AccountOttJumpResult {
        class AccountDeletionOttJumpResult(val result: OttJumpResult) : AccountOttJumpResult()
        class AccountPermissionOttJumpResult(val result: OttJumpResult) : AccountOttJumpResult()
    }
}
