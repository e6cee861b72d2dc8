/*
 * Creates the EnterPasswordViewModel for a ViewModelProvider. Most of its collaborators come from
 * the application component through field injection at construction time. The three relogin use
 * cases come from the authentication component each time create is called. The app brand is
 * derived from the package name. Any other requested class is rejected before anything is built.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager

import javax.inject.Inject

class EnterPasswordViewModelFactory : ViewModelProvider.Factory {

    /**
     * Injection runs while the factory is constructed, so every lateinit field below is set before
     * create reads it; reading one before injection would throw
     * UninitializedPropertyAccessException.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject lateinit var mailRefresherProvider: MailRefresherProvider
    @Inject lateinit var enterPasswordNotificationManager: EnterPasswordNotificationManager
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var accountRemover: AccountRemover
    @Inject lateinit var crashManager: CrashManager
    @Inject lateinit var context: Context
    @Inject lateinit var rxCommandExecutor: RxCommandExecutor

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class.java passes
        // this check and still yields an EnterPasswordViewModel.
        if (!modelClass.isAssignableFrom(EnterPasswordViewModel::class.java)) {
            throw IllegalArgumentException(
                "Only EnterPasswordViewModel can be created by this factory"
            )
        }

        // The use cases are looked up at create time from the authentication component rather than
        // injected into fields like the other dependencies.
        val legacyReloginUseCase = AuthenticationModule.getAuthenticationComponent()
            .provideLegacyReloginUseCase()
        val reloginUseCase = AuthenticationModule.getAuthenticationComponent()
            .provideReloginUseCase()
        val reloginWithCodeGrantUseCase = AuthenticationModule.getAuthenticationComponent()
            .provideReloginWithCodeUseCase()
        // The brand comes from the app's package name and is later used by the view model, for
        // example to build a LoginName.
        val appBrand = AppBrand.of(context.packageName)

        // The cast cannot be checked because T is erased; the check at the top limits T to
        // EnterPasswordViewModel or one of its supertypes.
        @Suppress("UNCHECKED_CAST")
        return EnterPasswordViewModel(
            preferences,
            legacyReloginUseCase,
            reloginUseCase,
            reloginWithCodeGrantUseCase,
            mailRefresherProvider,
            enterPasswordNotificationManager,
            tracker,
            accountRemover,
            crashManager,
            appBrand
        ) as T
    }
}
