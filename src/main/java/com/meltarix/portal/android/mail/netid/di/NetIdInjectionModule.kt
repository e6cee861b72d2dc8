/*
 * Supplies the component's bindings. The four constructor values are handed back unchanged, while
 * the custom-tab launcher is built here. The network communicator provider and account manager are
 * fetched from the authentication and account modules' components. Every binding is NetIdScope, so
 * each is created once per component instance.
 */
package com.meltarix.portal.android.mail.netid.di

import android.content.Context

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.NetIdScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.looks.R

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class NetIdInjectionModule(
    private val appContext: Context,
    @Suppress("MaxLineLength") private val okHttpClient: OkHttpClient,
    private val moduleAdapter: NetIdModuleAdapter,
    private val tracker: Tracker
) {
    @NetIdScope @Provides fun provideAppContext(): Context = appContext

    @NetIdScope @Provides fun provideOkHttpClient(): OkHttpClient = okHttpClient

    @NetIdScope @Provides fun provideNetIdModuleAdapter(): NetIdModuleAdapter = moduleAdapter

    @NetIdScope @Provides fun provideTracker(): Tracker = tracker

    @NetIdScope
    @Provides
    fun provideCustomTabsLauncher(): CustomTabsLauncher {
        // Passes resource ids, not resolved values: a theme attribute for the toolbar colour and
        // this module's no-browser error string.
        return CustomTabsLauncher(
            R.attr.colorCustomTabToolbar,
            com.meltarix.portal.android.mail.netid.R.string.error_no_browser
        )
    }

    /**
     * Read from the authentication module's component on first request, then cached for this
     * component's lifetime.
     */
    @NetIdScope
    @Provides
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider =
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()

    /**
     * Likewise taken from the account module's injection component on first request and cached per
     * scope.
     */
    @NetIdScope
    @Provides
    fun provideAccountManager(): AccountManager =
        AccountModule.getAccountInjectionComponent().provideAccountManager()
}
