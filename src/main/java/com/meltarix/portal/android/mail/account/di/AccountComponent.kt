/*
 * Exposes the account manager and data store provider that other modules' dependency graphs pull
 * from the account graph.
 */
package com.meltarix.portal.android.mail.account.di

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager

interface AccountComponent {
    fun provideAccountManager(): AccountManager

    fun provideDataStoreProvider(): DataStoreProvider
}
