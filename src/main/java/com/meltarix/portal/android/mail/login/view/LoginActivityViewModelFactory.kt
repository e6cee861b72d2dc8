package com.meltarix.portal.android.mail.login.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.account.AccountCleanupHelper
import com.meltarix.portal.android.mail.login.registration.InstallReferrerHelper
import com.meltarix.portal.android.mail.tracking.ReachTracker

class LoginActivityViewModelFactory(
    private val reachTracker: ReachTracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val accountCleanupHelper: AccountCleanupHelper,
    private val installReferrerHelper: InstallReferrerHelper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginActivityViewModel(reachTracker, loginModuleAdapter, accountCleanupHelper, installReferrerHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
