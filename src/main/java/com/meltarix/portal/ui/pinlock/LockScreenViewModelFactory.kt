/*
 * Creates the lock screen's view model for ViewModelProvider. It passes in the four injected
 * collaborators plus the IO dispatcher and rejects any other requested class with an exception.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Reusable

import kotlinx.coroutines.Dispatchers

@Reusable
class LockScreenViewModelFactory(
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val screenPinLockManager: PinLockManager,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, since
        // LockScreenViewModel can be assigned to it.
        return if (modelClass.isAssignableFrom(LockScreenViewModel::class.java)) {
            // The cast to T is unchecked, which the suppression on the method covers.
            LockScreenViewModel(Dispatchers.IO, accountRemover, preferences, screenPinLockManager, crashManager) as T
        } else {
            throw IllegalArgumentException("Only LockScreenViewModel can be created by this factory")
        }
    }
}
