package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.registration.InstallReferrerHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlin.coroutines.CoroutineContext

/**
 * Builds the LoginWizardViewModel; the account and source come from the screen's intent extras.
 */
class LoginWizardViewModelFactory(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginWizardHelper: LoginWizardHelper,
    private val context: Context,
    private val installReferrerHelper: InstallReferrerHelper,
    private val backgroundDispatcher: CoroutineContext
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (modelClass.isAssignableFrom(LoginWizardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginWizardViewModel(
                tracker,
                loginModuleAdapter,
                loginWizardHelper,
                context,
                installReferrerHelper,
                backgroundDispatcher,
                extras.createSavedStateHandle()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
