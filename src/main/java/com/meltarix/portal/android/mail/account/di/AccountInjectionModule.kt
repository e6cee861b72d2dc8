/*
 * Supplies account objects to Dagger, built from an app context and a preferences implementation
 * handed in when the module is constructed.
 */
package com.meltarix.portal.android.mail.account.di

import android.content.Context

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager

import dagger.Module
import dagger.Provides

@Module
class AccountInjectionModule(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface
) {
    /**
     * Unscoped provider: each request constructs a new AccountManager over the module's shared
     * context and preferences.
     */
    @Provides
    fun provideAccountManager(): AccountManager =
        AccountManager(appContext, preferencesInterface)

    /**
     * Also unscoped, so each request gets a new DataStoreProvider over the same preferences.
     */
    @Provides
    fun provideDataStoreProvider(): DataStoreProvider = DataStoreProvider(preferencesInterface)
}
