/*
 * Builds AccountInfoViewModel instances for ViewModelProvider and gives each one the tracker,
 * deletion URL provider and host API held by this factory. A request for any other class throws an
 * exception.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class AccountInfoActivityViewModelFactory(
    private val tracker: Tracker,
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AccountInfoViewModel::class.java)) {
            AccountInfoViewModel(
                tracker,
                accountDeletionUrlProvider,
                hostApi
            ) as T
        } else {
            throw RuntimeException("${modelClass.canonicalName} is not assignable from AccountInfoViewModel")
        }
}
