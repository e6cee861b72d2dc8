package com.meltarix.portal.account

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.types.AccountTypes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The accounts of the app and the app wide preferences they are stored in. The account list is the
 * comma joined UUID list under [Account.KEY_ACCOUNT_UUIDS]; each account keeps its own keys,
 * prefixed with its UUID. Every injection gets a new wrapper, so the loaded accounts are shared by all
 * wrappers of the application. Its members give the app's own [Account] type.
 */
open class Preferences(context: Context) : PreferencesInterface {

    private val context: Context = context.applicationContext ?: context

    override val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val defaultPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Loads the accounts once. While an account loads it may ask for the accounts already loaded
     * (for its id), so the map is published before it is filled.
     */
    private fun loadedAccounts(): MutableMap<String, Account> = synchronized(LOCK) {
        LOADED[context] ?: LinkedHashMap<String, Account>().also { map ->
            LOADED[context] = map
            val accountUuids = preferences.getString(Account.KEY_ACCOUNT_UUIDS, "") ?: ""
            for (uuid in accountUuids.split(",")) {
                if (uuid.isNotEmpty() && !map.containsKey(uuid)) {
                    map[uuid] = Account(this, uuid)
                }
            }
            publishAccounts(map)
        }
    }

    private fun publishAccounts(map: Map<String, Account>) {
        accountsFlowOfApp().value = map.values.toList()
    }

    private fun accountsFlowOfApp(): MutableStateFlow<List<AccountInterfaceJava>> = synchronized(LOCK) {
        ACCOUNTS_FLOWS.getOrPut(context) { MutableStateFlow(emptyList()) }
    }

    override val accounts: Array<Account>
        get() = synchronized(LOCK) { loadedAccounts().values.toTypedArray() }

    /**
     * The accounts that are not being deleted.
     */
    override val availableAccounts: List<Account>
        get() = accounts.filter { !it.isInDeleteProcess }

    override fun addNewAccount(newCreatedAccount: AccountInterfaceJava) {
        synchronized(LOCK) {
            val map = loadedAccounts()
            map[newCreatedAccount.uuid] = newCreatedAccount as Account
            publishAccounts(map)
        }
    }

    override fun addAccountForTesting(account: AccountInterfaceJava) {
        addNewAccount(account)
    }

    override fun getAccount(uuid: String?): Account? {
        if (uuid == null) {
            return null
        }
        return synchronized(LOCK) { loadedAccounts()[uuid] }
    }

    override fun getAccount(accountId: Long): Account? = accounts.firstOrNull { it.id == accountId }

    override fun getAccountByName(userName: String): Account? = getAccountByName(userName, null)

    /**
     * The account with this login name (case ignored), other than currentAccount.
     */
    override fun getAccountByName(userName: String, currentAccount: AccountInterfaceJava?): Account? =
        accounts.firstOrNull { account ->
            account !== currentAccount && account.loginName?.equals(userName, ignoreCase = true) == true
        }

    override fun getAccountByAndroidAccount(account: android.accounts.Account): Account? =
        accounts.firstOrNull { it.getShallowAndroidAccount(context) == account }

    /**
     * The account set as default; when it is gone, the first available account becomes the default.
     */
    var defaultAccount: Account?
        get() {
            var defaultAccount = getAccount(preferences.getString(KEY_DEFAULT_ACCOUNT_UUID, null))
            if (defaultAccount == null) {
                defaultAccount = availableAccounts.firstOrNull()
                if (defaultAccount != null) {
                    this.defaultAccount = defaultAccount
                }
            }
            return defaultAccount
        }
        set(account) {
            preferences.edit().putString(KEY_DEFAULT_ACCOUNT_UUID, account?.uuid).apply()
        }

    override var defaultAccountInterfaceModel: AccountInterfaceJava?
        get() = defaultAccount
        set(account) {
            defaultAccount = account as Account?
        }

    override fun getLastUsedAccountId(defaultValue: Long): Long =
        preferences.getLong(KEY_LAST_USED_ACCOUNT_ID, defaultValue)

    fun getLastUsedAccountId(): Long = getLastUsedAccountId(NO_ACCOUNT_ID)

    override fun setLastUsedAccountId(accountId: Long) {
        preferences.edit().putLong(KEY_LAST_USED_ACCOUNT_ID, accountId).apply()
    }

    /**
     * The id of the account the user entered last, -1 when no account was entered yet.
     */
    override val lastEnteredAccountId: Long
        get() {
            var lastEnteredAccountId = -1L
            var lastTime = 0L
            for (account in accounts) {
                if (account.lastTimeUserEnteredAccount > lastTime) {
                    lastTime = account.lastTimeUserEnteredAccount
                    lastEnteredAccountId = account.id
                }
            }
            return lastEnteredAccountId
        }

    override val accountsFlow: StateFlow<List<AccountInterfaceJava>>
        get() {
            loadedAccounts()
            return accountsFlowOfApp()
        }

    /**
     * Removes the account from the UUID list and drops all of its keys.
     */
    override fun removeAccountFromPreferences(accountUuid: String) {
        val preferences = preferences
        val editor = preferences.edit()
        val remaining = (preferences.getString(Account.KEY_ACCOUNT_UUIDS, "") ?: "")
            .split(",")
            .filter { it.isNotEmpty() && it != accountUuid }
        editor.putString(Account.KEY_ACCOUNT_UUIDS, remaining.joinToString(","))
        val prefix = "$accountUuid."
        for (key in preferences.all.keys) {
            if (key.startsWith(prefix)) {
                editor.remove(key)
            }
        }
        if (accountUuid == preferences.getString(KEY_DEFAULT_ACCOUNT_UUID, null)) {
            editor.remove(KEY_DEFAULT_ACCOUNT_UUID)
        }
        editor.commit()
    }

    /**
     * Removes the account from the app: from the loaded accounts, its keys, and its device account.
     */
    override fun deleteAccount(account: AccountInterfaceJava) {
        synchronized(LOCK) {
            val map = loadedAccounts()
            map.remove(account.uuid)
            removeAccountFromPreferences(account.uuid)
            publishAccounts(map)
        }
        AccountManager.get(context).removeAccountExplicitly(account.getShallowAndroidAccount(context))
    }

    companion object {
        const val PREFERENCES_NAME = "1und1MailerPreferences"
        private const val KEY_DEFAULT_ACCOUNT_UUID = "defaultAccountUuid"
        private const val KEY_LAST_USED_ACCOUNT_ID = "lastUsedAccountId"
        private const val NO_ACCOUNT_ID = AccountTypes.ACCOUNT_ID_INVALID

        private val LOCK = Any()

        /**
         * The loaded accounts and their flow, by application: one a process on a device; a test host that creates an
         * application for each test keeps each application's accounts apart.
         */
        private val LOADED = HashMap<Context, MutableMap<String, Account>>()
        private val ACCOUNTS_FLOWS = HashMap<Context, MutableStateFlow<List<AccountInterfaceJava>>>()
    }
}
