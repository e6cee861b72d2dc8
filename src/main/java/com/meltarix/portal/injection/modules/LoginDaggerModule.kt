/*
 * Exposes login-related objects to this graph, implementing LoginDaggerModuleInterface. Each
 * provider delegates to the static LoginModule or AuthenticationModule component on every request.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import dagger.Module
import dagger.Provides

@Module
class LoginDaggerModule : LoginDaggerModuleInterface {

    @Provides
    override fun provideLoginWizardHelper(): LoginWizardHelper {
        return LoginModule.getLoginComponent().getLoginWizardHelper()
    }

    @Provides
    override fun provideSyncContactsUseCase(): SyncContactsUseCase {
        return AuthenticationModule.getAuthenticationComponent().provideSyncContactsUseCase()
    }

    /**
     * This provider is not part of LoginDaggerModuleInterface, so code typed against the interface
     * cannot reach it.
     */
    @Provides
    fun provideLoginUseCase(): LoginUseCase {
        return AuthenticationModule.getAuthenticationComponent().provideLoginUseCase()
    }
}
