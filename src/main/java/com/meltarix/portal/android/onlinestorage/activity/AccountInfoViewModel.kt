/*
 * Backs the account info screen. fetchAccountDeletionUrl runs in viewModelScope: it records a
 * tracking event, asks the provider for the deletion URL, and publishes the result through a
 * SingleLiveData. removeAccount does not use that flow; it passes the account id's raw value
 * straight to the host's account events.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Contains the information to display within [AccountInfoActivity].
 */
class AccountInfoViewModel(
    private val tracker: Tracker,
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi
) : ViewModel() {

    /**
     * Only fetchAccountDeletionUrl writes to this, once for each fetch that completes.
     */
    val accountDeletionTokenLiveData = SingleLiveData<AccountDeletionUrlResult>()

    /**
     * Call Tracker to track account deletion button click, fetch account deletion
     * token and add the result to [LiveData]
     */
    fun fetchAccountDeletionUrl(accountId: AccountId): Job = viewModelScope.launch {
        // Tracking runs before the fetch, so the click is recorded even if the fetch never
        // finishes.
        tracker.callTracker(TrackerSection.ACCOUNT_DELETION_CLICKED)
        val result = accountDeletionUrlProvider.fetchAccountDeletionUrl(accountId)
        // A direct value assignment works here because viewModelScope resumes on the main thread.
        accountDeletionTokenLiveData.value = result
    }

    fun removeAccount(accountId: AccountId) {
        hostApi.moduleAccountEvents.deleteAccount(accountId.value)
    }
}
