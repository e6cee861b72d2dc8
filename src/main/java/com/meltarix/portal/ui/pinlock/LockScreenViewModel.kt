/*
 * Loads the default account's name and deletes every account on the injected background context.
 * Results go back through LiveData with postValue because the work runs off the main thread; jobs
 * in viewModelScope stop when the view model is cleared.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

/**
 * view model for [LockScreenActivity].
 */
class LockScreenViewModel(
    private val backgroundDispatcher: CoroutineContext,
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    val screenPinLockManager: PinLockManager,
    private val crashManager: CrashManager
) : ViewModel() {

    val userNameLiveData = MutableLiveData<String>()

    val deleteAccountSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * With no default account nothing is posted and the subtitle keeps its current text.
     */
    fun loadUserName() {
        viewModelScope.launch(backgroundDispatcher) {
            preferences.defaultAccount?.let { account: Account ->
                userNameLiveData.postValue(account.name)
            }
        }
    }

    /**
     * Removes accounts one by one with a breadcrumb for each, posting true after every removal, so
     * the observing activity finishes after the first. An empty list posts nothing, and an
     * exception stops the loop and posts false, leaving earlier removals done.
     */
    fun deleteAllAccounts() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                for (account in preferences.availableAccounts) {
                    accountRemover.removeAccount(account.uuid)
                    crashManager.addBreadcrumb(GenericBreadcrumb(
                        type = Type.USER,
                        message = "Lock screen: Initiate remove account",
                        category = "AMAIL-32406"
                    ))
                    deleteAccountSuccessLiveData.postValue(true)
                }
            } catch (e: Exception) {
                deleteAccountSuccessLiveData.postValue(false)
            }
        }
    }
}
