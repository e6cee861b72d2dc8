/*
 * Supplies the login graph with its bindings. The constructor values (context, module adapter and
 * trackers) are handed straight through, while other services are built here or fetched from the
 * authentication and account components. Reusable bindings may be cached and shared, and the rest
 * are created again on each request. Because the module takes constructor arguments, Dagger cannot
 * create it, so it must be passed in when the component is built.
 */
package com.meltarix.portal.android.mail.login.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.account.AccountCleanupHelper
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.looks.R

import dagger.Module
import dagger.Provides
import dagger.Reusable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class LoginInjectionModule constructor(
    private val context: Context,
    private val moduleAdapter: LoginModuleAdapter,
    private val reachTracker: ReachTracker,
    private val tracker: Tracker
) {

    @Provides
    @Reusable
    fun provideContext(): Context = context

    @Provides
    @Reusable
    fun provideModuleAdapter(): LoginModuleAdapter = moduleAdapter

    @Provides
    @Reusable
    fun provideReachTracker(): ReachTracker = reachTracker

    @Provides
    @Reusable
    fun provideTracker(): Tracker = tracker

    /**
     * Both the CoroutineContext binding and the CoroutineDispatcher binding resolve to
     * Dispatchers.IO, so code that asks for either type runs on the IO pool.
     */
    @Provides
    @Reusable
    fun provideBackgroundDispatcher(): CoroutineContext = Dispatchers.IO

    /**
     * This binding is not reusable, so the factory is called again with the stored context on
     * every injection.
     */
    @Provides
    fun provideAppUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(context)

    @Provides
    @Reusable
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun providesAccountCleanupHelper(): AccountCleanupHelper {
        return AccountCleanupHelper(context)
    }

    /**
     * Pairs a toolbar colour attribute from the looks theme with the login module's no-browser
     * error string. The two R classes come from different packages.
     */
    @Provides
    fun provideCustomTabsLauncher() = CustomTabsLauncher(
        R.attr.colorCustomTabToolbar,
        com.meltarix.portal.android.mail.login.R.string.error_no_browser
    )

    /**
     * Both use cases are fetched from the authentication component on each request instead of
     * being built here.
     */
    @Provides
    fun provideLoginUseCase(): LoginUseCase = AuthenticationModule.getAuthenticationComponent().provideLoginUseCase()

    @Provides
    fun provideConfirmLoginUseCase(): LoginWithCodeGrantUseCase =
        AuthenticationModule.getAuthenticationComponent().provideLoginWithCodeGrantUseCase()

    /**
     * The Context parameter resolves through provideContext, so the client is built from the
     * module's own context.
     */
    @Provides
    @Reusable
    fun provideInstallReferrerClient(context: Context): InstallReferrerClient =
        InstallReferrerClient.newBuilder(context).build()

    @Provides
    @Reusable
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The account manager comes from the account component on every request, and this module does
     * not cache it.
     */
    @Provides
    fun provideAccountManager(): AccountManager =
        AccountModule.getAccountInjectionComponent().provideAccountManager()
}
