package com.meltarix.portal.android.mail.account.manager

import android.accounts.Account
import android.accounts.AccountManager as AndroidAccountManager
import android.content.Context

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.processor.AccountDisplayNameResolver
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.types.AccountTypes

/**
 * AccountManager gives access to all AccountEntries known to the Android Account Manager. It is possible to operate on
 * the list of all accounts and to access each account"s state and configuration.
 */
class AccountManager internal constructor(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface
) {

    /**
     * gets all available accounts
     */
    fun getAccounts() = preferencesInterface.accounts.map {
        // Wraps every known account, not only the available ones.
        Account2(it)
    }

    /**
     * gets the last used account
     */
    fun getLastUsedAccount(): Account2? {
        // -333 marks that no last used account is stored
        val lastUsedAccountId = preferencesInterface.getLastUsedAccountId(
                AccountTypes.ACCOUNT_ID_INVALID
        )
        // Only the -333 sentinel means "nothing stored"; any other id that no longer resolves to
        // an account throws instead of returning null.
        return if (lastUsedAccountId != AccountTypes.ACCOUNT_ID_INVALID) {
            // Throws IllegalStateException rather than AccountUnavailableException, so callers
            // catching only the declared exception type will not catch this.
            Account2(preferencesInterface.getAccount(lastUsedAccountId) ?: throw IllegalStateException("Last used account isn't found"))
        } else {
            null
        }
    }

    /**
     * gets the default account
     */
    fun getDefaultAccount() =
        preferencesInterface.defaultAccountInterfaceModel?.let { Account2(it) }

    /**
     * gets the android account
     */
    @Throws(AccountUnavailableException::class)
    fun getAndroidAccount(accountId: AccountId) =
        preferencesInterface.getAccount(accountId.uuid)?.getAndroidAccount(appContext)
            ?: throw AccountUnavailableException("Account id is unknown")

    /**
     * gets an account by its android account
     */
    fun getAccountByAndroidAccount(androidAccount: android.accounts.Account): Account2? =
            preferencesInterface.getAccountByAndroidAccount(androidAccount)?.let { Account2(it) }

    /**
     * gets an account by id
     */
    @Throws(AccountUnavailableException::class)
    fun getAccount(accountId: AccountId): Account2 =
        Account2(preferencesInterface.getAccount(accountId.uuid)
                ?: throw AccountUnavailableException(
                        "Account id is invalid"
                )
        )

    /**
     * gets an account by uuid
     */
    @Throws(AccountUnavailableException::class)
    fun getAccount(uuid: String) =
        Account2(
            preferencesInterface.getAccount(uuid)
                ?: throw AccountUnavailableException("Account id is invalid"))

    /**
     * gets account display name
     */
    fun getAccountDisplayName(accountEmail: String): String {
        // Falls back to the e-mail address itself when the resolver yields null, so the result is
        // never null.
        return AccountDisplayNameResolver(appContext).getAccountDisplayName(accountEmail)
            ?: accountEmail
    }

    fun setDataToAndroidAccount (accountId: AccountId, key: String, value: String) {
        // Resolves the Android account first, so an unknown id throws AccountUnavailableException
        // before any user data is written.
        AndroidAccountManager.get(appContext).setUserData(getAndroidAccount(accountId), key, value)
    }

    /**
     * gets an account by id
     */
    @Deprecated("Please use getAccount(AccountId) instead")
    @Throws(AccountUnavailableException::class)
    fun getAccount(accountId: Long) =
        Account2(
            preferencesInterface.getAccount(accountId)
                ?: throw AccountUnavailableException("Account id is invalid"))
}
