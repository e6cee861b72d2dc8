/*
 * Supplies the authentication graph's bindings. Runtime objects given to the constructor are
 * returned as they are, account objects are fetched from AccountModule's component, and use-case
 * interfaces are bound to their implementations. Methods marked with AuthenticationScope yield one
 * instance per component, and the rest run on every request. Because the constructor takes
 * arguments, Dagger cannot create this module itself, so the component must be built with an
 * instance of it.
 */
package com.meltarix.portal.authentication.di

import android.content.Context
import android.net.ConnectivityManager

import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginUseCaseImpl
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl
import com.meltarix.portal.authentication.login.RestAccountSetUpController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory
import com.meltarix.portal.authentication.login.authcodegrant.RedirectUri
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import com.meltarix.portal.authentication.setup.MxLookupExecutor

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

/**
 * mobileContextListener arrives as a dagger Lazy and is passed on unresolved, so this module never
 * calls get on it.
 */
@Module
class AuthenticationInjectionModule(
    private val appContext: Context,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val okHttpClient: OkHttpClient,
    private val nonRedirectOkHttpClient: OkHttpClient,
    private val preferencesInterface: PreferencesInterface,
    private val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
    private val logoutListener: NetworkCommunicatorProvider.LogoutListener
) {
    /**
     * Scoping a method that returns a constructor value keeps the object the same; it only stops
     * Dagger from calling the method again.
     */
    @Provides
    @AuthenticationScope
    fun providePreferencesInterface() = preferencesInterface

    @Provides
    @AuthenticationScope
    fun provideAppContext() = appContext

    @Provides
    @AuthenticationScope
    fun provideModuleAdapter(): AuthenticationModuleAdapter = moduleAdapter

    /**
     * Both clients have the same type, so the one that follows no redirects carries the
     * "nonRedirect" name; a consumer of it must ask for that name.
     */
    @Provides
    @AuthenticationScope
    fun provideOkHttpClient() = okHttpClient

    @Provides
    @AuthenticationScope
    @Named("nonRedirect")
    fun provideNonRedirectOkHttpClient() = nonRedirectOkHttpClient

    /**
     * With the scope, the lookup in the account component runs at most once per authentication
     * component, and later requests reuse that AccountManager.
     */
    @Provides
    @AuthenticationScope
    fun provideAccountManager(): AccountManager {
        return AccountModule.getAccountInjectionComponent().provideAccountManager()
    }

    @Provides
    @AuthenticationScope
    fun provideDataStoreProvider(): DataStoreProvider {
        return AccountModule.getAccountInjectionComponent().provideDataStoreProvider()
    }

    /**
     * Unscoped, so each injection builds a new detector with a fresh MxLookupExecutor and runs
     * brand detection on the package name again; the Context here is the one from
     * provideAppContext.
     */
    @Provides
    fun provideAccountProviderDetector(context: Context, authenticationModuleAdapter: AuthenticationModuleAdapter): AccountProviderDetector {
        val networkCommunicator =
            MxLookupExecutor(
                context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            )
        return AccountProviderDetector(context.resources, networkCommunicator, authenticationModuleAdapter, BrandHelper.detectBrand(context.packageName))
    }

    /**
     * Read from the tracking component on every request, since the method is unscoped.
     */
    @Provides
    fun provideTracker(): Tracker = TrackingModule.trackingComponent.tracker

    /**
     * Any unqualified CoroutineDispatcher injected from this graph is Dispatchers.IO, so work that
     * takes it runs on the IO pool.
     */
    @Provides
    fun providesCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * This is the module's only AuthorizationCodeGrantHandler binding and it has no qualifier, so
     * every request for that type gets this handler, with one RedirectUri created on first use.
     */
    @AuthenticationScope
    @Provides
    fun provideMfaCodeGrantHandler(oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory, codeVerifier: CodeVerifierUtil): AuthorizationCodeGrantHandler {
        return AuthorizationCodeGrantHandlerImpl(oAuth2AuthenticatorFactory, codeVerifier, RedirectUri())
    }

    /**
     * Unscoped, so each request builds a new provider from the nonRedirect client, the cached
     * AccountManager and the two constructor listeners.
     */
    @Provides
    fun provideNetworkCommunicatorProvider(context: Context, @Named("nonRedirect") mailOkHttpClient: OkHttpClient, accountManager: AccountManager): NetworkCommunicatorProvider {
        return NetworkCommunicatorProvider(context, mailOkHttpClient, accountManager, mobileContextListener, logoutListener)
    }

    /**
     * Each method of this shape maps an interface to an implementation that Dagger builds, and the
     * scope makes all requests for the interface in one component share that instance.
     */
    @AuthenticationScope
    @Provides
    fun provideLegacyReloginUseCase(legacyReLoginUseCase: LegacyReloginUseCaseImpl): LegacyReloginUseCase {
        return legacyReLoginUseCase
    }

    @AuthenticationScope
    @Provides
    fun provideLoginUseCase(loginUseCase: LoginUseCaseImpl): LoginUseCase {
        return loginUseCase
    }

    @AuthenticationScope
    @Provides
    fun provideLoginWithCodeGrantUseCase(loginWithCodeGrantUseCase: LoginWithCodeGrantUseCaseImpl): LoginWithCodeGrantUseCase {
        return loginWithCodeGrantUseCase
    }

    @AuthenticationScope
    @Provides
    fun provideReloginUseCase(reLoginUseCase: ReloginUseCaseImpl): ReloginUseCase {
        return reLoginUseCase
    }

    @AuthenticationScope
    @Provides
    fun provideReloginWithCodeGrantUseCase(reloginWithCodeUseCase: ReloginWithCodeGrantUseCaseImpl): ReloginWithCodeGrantUseCase {
        return reloginWithCodeUseCase
    }

    /**
     * Unlike the use-case bindings, this one is unscoped, so whether requests share a controller
     * depends on how RestAccountSetUpController itself is bound.
     */
    @Provides
    fun providesAccountSetUpInterface(restAccountSetUpController: RestAccountSetUpController): AccountSetUpInterface {
        return restAccountSetUpController
    }
}
