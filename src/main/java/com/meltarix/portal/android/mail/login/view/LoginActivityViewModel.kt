package com.meltarix.portal.android.mail.login.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.account.AccountCleanupHelper
import com.meltarix.portal.android.mail.login.registration.InstallReferrerHelper
import com.meltarix.portal.android.mail.tracking.ReachTracker
import kotlinx.coroutines.launch

/**
 * Start-up work of the login screen: Android accounts left from an earlier installation are
 * removed when the app has no account, the install referrer is read ahead for the registration,
 * and reach tracking follows the screen while the user allows it.
 */
class LoginActivityViewModel(
    private val reachTracker: ReachTracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val accountCleanupHelper: AccountCleanupHelper,
    private val installReferrerHelper: InstallReferrerHelper
) : ViewModel() {

    init {
        if (loginModuleAdapter.accountListSize() == 0) {
            accountCleanupHelper.cleanupAccounts()
        }
        viewModelScope.launch { installReferrerHelper.getInstallReferrer() }
    }

    val isForceUpdateRequired: Boolean
        get() = loginModuleAdapter.isForceUpdateRequired

    val isScreenshotEnabled: Boolean
        get() = loginModuleAdapter.isScreenshotEnabled

    fun onStart() {
        if (loginModuleAdapter.useReachTracking()) {
            reachTracker.onActivityStart()
        }
    }

    fun onStop() {
        if (loginModuleAdapter.useReachTracking()) {
            reachTracker.onActivityStop()
        }
    }
}
