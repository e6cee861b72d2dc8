package com.meltarix.portal.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The accounts of the app and the app wide preferences they are stored in. The account list is the
 * comma joined UUID list under {@link Account#KEY_ACCOUNT_UUIDS}; each account keeps its own keys,
 * prefixed with its UUID. Every injection gets a new wrapper, so the loaded accounts are shared by all
 * wrappers of the process.
 */
public class Preferences implements PreferencesInterface {

    static final String PREFERENCES_NAME = "1und1MailerPreferences";
    private static final String KEY_DEFAULT_ACCOUNT_UUID = "defaultAccountUuid";
    private static final String KEY_LAST_USED_ACCOUNT_ID = "lastUsedAccountId";
    private static final long NO_ACCOUNT_ID = -333L;

    private static final Object LOCK = new Object();
    private static Map<String, Account> accounts;
    private static final MutableStateFlow<List<AccountInterfaceJava>> ACCOUNTS_FLOW =
            StateFlowKt.MutableStateFlow(Collections.emptyList());

    private final Context context;

    public Preferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Loads the accounts once. While an account loads it may ask for the accounts already loaded
     * (for its id), so the map is published before it is filled.
     */
    private Map<String, Account> loadedAccounts() {
        synchronized (LOCK) {
            if (accounts == null) {
                accounts = new LinkedHashMap<>();
                String accountUuids = getPreferences().getString(Account.KEY_ACCOUNT_UUIDS, "");
                for (String uuid : accountUuids.split(",")) {
                    if (!uuid.isEmpty() && !accounts.containsKey(uuid)) {
                        accounts.put(uuid, new Account(this, uuid));
                    }
                }
                publishAccounts();
            }
            return accounts;
        }
    }

    private void publishAccounts() {
        ACCOUNTS_FLOW.setValue(Collections.unmodifiableList(new ArrayList<AccountInterfaceJava>(accounts.values())));
    }

    @Override
    public Account[] getAccounts() {
        synchronized (LOCK) {
            return loadedAccounts().values().toArray(new Account[0]);
        }
    }

    /**
     * The accounts that are not being deleted.
     */
    @Override
    public Collection<Account> getAvailableAccounts() {
        List<Account> available = new ArrayList<>();
        for (Account account : getAccounts()) {
            if (!account.isInDeleteProcess()) {
                available.add(account);
            }
        }
        return available;
    }

    @Override
    public void addNewAccount(AccountInterfaceJava newCreatedAccount) {
        synchronized (LOCK) {
            loadedAccounts().put(newCreatedAccount.getUuid(), (Account) newCreatedAccount);
            publishAccounts();
        }
    }

    @Override
    public void addAccountForTesting(AccountInterfaceJava account) {
        addNewAccount(account);
    }

    @Override
    public Account getAccount(String uuid) {
        if (uuid == null) {
            return null;
        }
        synchronized (LOCK) {
            return loadedAccounts().get(uuid);
        }
    }

    @Override
    public Account getAccount(long accountId) {
        for (Account account : getAccounts()) {
            if (account.getId() == accountId) {
                return account;
            }
        }
        return null;
    }

    @Override
    public Account getAccountByName(String userName) {
        return getAccountByName(userName, null);
    }

    /**
     * The account with this login name (case ignored), other than currentAccount.
     */
    @Override
    public Account getAccountByName(String userName, AccountInterfaceJava currentAccount) {
        for (Account account : getAccounts()) {
            if (account != currentAccount && account.getLoginName() != null
                    && account.getLoginName().equalsIgnoreCase(userName)) {
                return account;
            }
        }
        return null;
    }

    @Override
    public Account getAccountByAndroidAccount(android.accounts.Account androidAccount) {
        for (Account account : getAccounts()) {
            if (account.getShallowAndroidAccount(context).equals(androidAccount)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account set as default; when it is gone, the first available account becomes the default.
     */
    public Account getDefaultAccount() {
        Account defaultAccount = getAccount(getPreferences().getString(KEY_DEFAULT_ACCOUNT_UUID, null));
        if (defaultAccount == null) {
            Collection<Account> available = getAvailableAccounts();
            if (!available.isEmpty()) {
                defaultAccount = available.iterator().next();
                setDefaultAccount(defaultAccount);
            }
        }
        return defaultAccount;
    }

    public void setDefaultAccount(Account account) {
        getPreferences().edit().putString(KEY_DEFAULT_ACCOUNT_UUID, account == null ? null : account.getUuid()).apply();
    }

    @Override
    public AccountInterfaceJava getDefaultAccountInterfaceModel() {
        return getDefaultAccount();
    }

    @Override
    public void setDefaultAccountInterfaceModel(AccountInterfaceJava account) {
        setDefaultAccount((Account) account);
    }

    @Override
    public long getLastUsedAccountId(long defaultValue) {
        return getPreferences().getLong(KEY_LAST_USED_ACCOUNT_ID, defaultValue);
    }

    public long getLastUsedAccountId() {
        return getLastUsedAccountId(NO_ACCOUNT_ID);
    }

    @Override
    public void setLastUsedAccountId(long accountId) {
        getPreferences().edit().putLong(KEY_LAST_USED_ACCOUNT_ID, accountId).apply();
    }

    /**
     * The id of the account the user entered last, -1 when no account was entered yet.
     */
    @Override
    public long getLastEnteredAccountId() {
        long lastEnteredAccountId = -1L;
        long lastTime = 0L;
        for (Account account : getAccounts()) {
            if (account.getLastTimeUserEnteredAccount() > lastTime) {
                lastTime = account.getLastTimeUserEnteredAccount();
                lastEnteredAccountId = account.getId();
            }
        }
        return lastEnteredAccountId;
    }

    @Override
    public StateFlow<List<AccountInterfaceJava>> getAccountsFlow() {
        loadedAccounts();
        return ACCOUNTS_FLOW;
    }

    /**
     * Removes the account from the UUID list and drops all of its keys.
     */
    @Override
    public void removeAccountFromPreferences(String accountUuid) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        List<String> remaining = new ArrayList<>();
        for (String uuid : preferences.getString(Account.KEY_ACCOUNT_UUIDS, "").split(",")) {
            if (!uuid.isEmpty() && !uuid.equals(accountUuid)) {
                remaining.add(uuid);
            }
        }
        editor.putString(Account.KEY_ACCOUNT_UUIDS, String.join(",", remaining));
        String prefix = accountUuid + ".";
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        if (accountUuid.equals(preferences.getString(KEY_DEFAULT_ACCOUNT_UUID, null))) {
            editor.remove(KEY_DEFAULT_ACCOUNT_UUID);
        }
        editor.commit();
    }

    @Override
    public void deleteAccount(AccountInterfaceJava account) {
        synchronized (LOCK) {
            loadedAccounts().remove(account.getUuid());
            removeAccountFromPreferences(account.getUuid());
            publishAccounts();
        }
    }
}
