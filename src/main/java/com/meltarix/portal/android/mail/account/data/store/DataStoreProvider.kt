/*
 * Builds per-account stores around the account object found by UUID through the preferences
 * interface. Each getter does a fresh lookup and wraps the account in a new store. Nothing is
 * cached between calls.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

class DataStoreProvider(private val preferencesInterface: PreferencesInterface) {
    fun getPersonalDataStore(accountId: AccountId): PersonalDataStore {
        val account = requireAccountNotNull(accountId)
        return PersonalDataStore(account)
    }

    fun getLegacyTokenDataStore(accountId: AccountId): LegacyTokenDataStore {
        val account = requireAccountNotNull(accountId)
        return LegacyTokenDataStore(account)
    }

    fun getDavDataStore(accountId: AccountId): DavDataStore {
        val account = requireAccountNotNull(accountId)
        return DavDataStore(account)
    }

    fun getAdvertisementDataStore(accountId: AccountId): AdvertisementDataStore {
        val account = requireAccountNotNull(accountId)
        return AdvertisementDataStore(account)
    }

    /**
     * Throws IllegalArgumentException when the lookup returns null, so every getter fails the same
     * way for an unknown account.
     */
    private fun requireAccountNotNull(accountId: AccountId): AccountInterfaceJava {
        val account = preferencesInterface.getAccount(accountId.uuid)
        return requireNotNull(account) { ACCOUNT_IS_NOT_AVAILABLE }
    }

    companion object {
        private const val ACCOUNT_IS_NOT_AVAILABLE = "Account was null"
    }
}
