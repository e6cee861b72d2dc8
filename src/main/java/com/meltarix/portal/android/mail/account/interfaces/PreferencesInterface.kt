package com.meltarix.portal.android.mail.account.interfaces

import android.accounts.Account
import android.content.SharedPreferences

import kotlinx.coroutines.flow.StateFlow

/**
 * Preferences interface, should be implemented by calling levels.
 */
interface PreferencesInterface {
    /**
     * All available accounts.
     */
    val availableAccounts: Collection<@JvmWildcard AccountInterfaceJava>

    /**
     * All known accounts.
     */
    val accounts: Array<out AccountInterfaceJava>

    /**
     * Add a new [Account] to the collection of accounts.
     */
    fun addNewAccount(newCreatedAccount: AccountInterfaceJava)

    val preferences: SharedPreferences

    fun removeAccountFromPreferences(accountUuid: String)

    /**
     * Set the account that should be used by default for all fetching and
     * displaying of messages.
     */
    var defaultAccountInterfaceModel: AccountInterfaceJava?

    fun getAccount(uuid: String?): AccountInterfaceJava?

    fun getAccount(accountId: Long): AccountInterfaceJava?

    fun getAccountByName(userName: String): AccountInterfaceJava?

    fun getAccountByName(userName: String, currentAccount: AccountInterfaceJava?): AccountInterfaceJava?

    val defaultPreferences: SharedPreferences

    /**
     * Returns defaultValue when no id is stored; AccountManager passes -333 as its "none" marker.
     */
    fun getLastUsedAccountId(defaultValue: Long): Long

    fun setLastUsedAccountId(accountId: Long)

    val lastEnteredAccountId: Long

    fun getAccountByAndroidAccount(account: android.accounts.Account): AccountInterfaceJava?

    val accountsFlow: StateFlow<List<AccountInterfaceJava>>

    /**
     * Adds an account outside the normal addNewAccount path; any use of it lies outside this
     * interface.
     */
    fun addAccountForTesting(account: AccountInterfaceJava)
    fun deleteAccount(account: AccountInterfaceJava)
}
