/*
 * Declares the Dagger component for authentication. It is built from AuthenticationInjectionModule
 * and tied to AuthenticationScope, so each binding the module marks with that scope is created
 * once per component instance. The inject methods fill objects made elsewhere, the provide methods
 * hand out bindings directly, and the parent interface adds the NetworkCommunicatorProvider
 * getter.
 */
package com.meltarix.portal.authentication.di

import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.legacy.TokenAuthenticatorProvider
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import com.meltarix.portal.authentication.network.EndpointInterceptor

import dagger.Component

@AuthenticationScope
@Component(modules = [AuthenticationInjectionModule::class])
interface AuthenticationInjectionComponent : AuthenticationComponent {
    /**
     * Member injection only fills the injectable fields and methods of an object that already
     * exists, so each use case must be passed in before its injected members are used.
     */
    fun inject(loginUseCase: LoginUseCase)
    fun inject(loginWithCodeGrantUseCase: LoginWithCodeGrantUseCase)
    fun inject(syncContactsUseCase: SyncContactsUseCase)
    fun inject(legacyReLoginUseCase: LegacyReloginUseCase)
    fun inject(reloginUseCase: ReloginUseCase)
    fun inject(authenticator: Authenticator)

    fun provideModuleAdapter(): AuthenticationModuleAdapter
    /**
     * Each use-case getter returns a binding that the module scopes, so repeated calls on one
     * component instance yield the same object.
     */
    fun provideLegacyReloginUseCase(): LegacyReloginUseCase
    fun provideLoginUseCase(): LoginUseCase
    fun provideLoginWithCodeGrantUseCase(): LoginWithCodeGrantUseCase
    fun provideSyncContactsUseCase(): SyncContactsUseCase
    fun provideReloginUseCase(): ReloginUseCase
    fun provideReloginWithCodeUseCase(): ReloginWithCodeGrantUseCase
    fun provideMobileContextInterceptor(): EndpointInterceptor
    fun provideTokenAuthenticatorProvider(): TokenAuthenticatorProvider
    /**
     * Both handler getters have the same return type and no qualifier, so they resolve to the one
     * scoped binding of that type in the module and return the same instance.
     */
    fun provideAuthorizationCodeGrantHandler(): AuthorizationCodeGrantHandler
    fun provideMfaAuthCodeGrantHandler(): AuthorizationCodeGrantHandler
    fun provideAccountSetUpInterface(): AccountSetUpInterface
}
