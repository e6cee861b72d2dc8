/*
 * Builds AccountSettingsViewModel for a ViewModelProvider, forwarding its injected collaborators
 * in constructor order and inserting Dispatchers.IO as the third argument. Dagger's @Reusable lets
 * one factory instance be shared between injections without making it a strict singleton. The
 * internal constructor limits direct construction to the module.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.post.PostAviseRequestManager
import dagger.Reusable
import kotlinx.coroutines.Dispatchers

@Reusable
class AccountSettingsViewModelFactory internal constructor(
    private val postAviseRequestManager: PostAviseRequestManager,
    private val connectivityManager: ConnectivityManagerWrapper,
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
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes supertypes such as ViewModel, so requests for those receive
        // an AccountSettingsViewModel. Other classes throw before the unchecked cast.
        if (!modelClass.isAssignableFrom(AccountSettingsViewModel::class.java)) {
            throw IllegalArgumentException("Only AccountSettingsViewModel can be created by this factory")
        }
        // Argument order must match the view model's constructor. The dispatcher is not stored in
        // a field; it is supplied on every call, so each view model gets Dispatchers.IO. Each call
        // creates a new instance that shares the factory's collaborator objects.
        return AccountSettingsViewModel(
            postAviseRequestManager,
            connectivityManager,
            Dispatchers.IO,
            accountRemover,
            preferences,
            tracker,
            payMailManager,
            iapWrapper,
            featureManager,
            identityRepo,
            crashManager,
            accountDeletionOttJumpResultProvider,
            accountPermissionOttJumpResultProvider
        ) as T
    }
}
