/*
 * Builds SecurityVerificationViewModel instances for the assisted-factory pattern. The factory
 * holds the long-lived services. Each create call combines them with the SavedStateHandle supplied
 * for that instance. ViewModelFactoryAlt can wrap it so that AbstractSavedStateViewModelFactory
 * provides the handle.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

class SecurityVerificationViewModelFactory(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val confirmationProcessMetadataResponseProcessor: ConfirmationProcessMetadataResponseProcessor,
    private val unverifiedLoginUseCase: UnverifiedLoginUseCase
) : ViewModelAssistedFactory<SecurityVerificationViewModel> {
    override fun create(handle: SavedStateHandle): SecurityVerificationViewModel {
        // A new view model is built on every call: the injected services are shared by all
        // instances, while the handle belongs to this one only.
        return SecurityVerificationViewModel(
            handle,
            moduleAdapter,
            accountManager,
            tracker,
            securityNotificationManager,
            confirmationProcessMetadataResponseProcessor,
            unverifiedLoginUseCase
        )
    }
}
