/*
 * Keeps the module's cloud-capable host accounts in an insertion-ordered map keyed by AccountId,
 * and stores in private SharedPreferences which account is selected, which is the default and
 * which does autobackup. Construction restores the stored ids, loads every host account that has
 * Capability.CLOUD, then drops a stored selection whose account is absent. As AccountEvents, the
 * host's add, delete and select callbacks update the map and selection, post sticky EventBus
 * events and tell the documents provider that its roots changed. Most reads and writes lock on the
 * manager instance, and some getters write: reading the selection when none is set picks and
 * persists the first account.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.annotation.SuppressLint
import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.LinkedHashMap

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Manages the online storage accounts and the persisted selected, default and autobackup account.
 */
class OnlineStorageAccountManager(
    private val context: Context,
    private val hostApi: HostApi,
    private val trafficControlConfig: TrafficControlConfig,
    private val okHttpClient: OkHttpClient,
    private val cloudDocumentsProviderNotifier: CloudDocumentsProviderNotifier,
    private val cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler
) : AccountEvents {

    private val preferencesToRxJavaConverter = PreferencesToRxJavaConverter()
    /**
     * Insertion order matters because selectedAccount and defaultAccount fall back to the first
     * entry. Putting an id that is already present replaces its value but keeps its original
     * position.
     */
    private val accountMap = Collections.synchronizedMap(LinkedHashMap<AccountId, OnlineStorageAccount>())
    /**
     * Opened on first use, which happens in init.
     */
    private val preferences by lazy { context.getSharedPreferences(ACCOUNT_MANAGER_PREFERENCES, Context.MODE_PRIVATE) }

    /**
     * Cached selection, restored from preferences in init. A stored id whose account is not among
     * the host accounts is dropped in init.
     */
    private var _selectedAccountId: AccountId? = null
    /**
     * Reading selectedAccount picks the first account when nothing is selected, so this returns
     * null only when nothing is selected and the map is empty.
     */
    val selectedAccountId: AccountId?
        @Synchronized get() {
            if (_selectedAccountId == null) {
                selectedAccount
            }
            return _selectedAccountId
        }

    val accountsCount: Int
        @Synchronized get() = accountMap.size

    /**
     * Restored in init but never checked against the loaded accounts. autobackupAccount returns
     * null for an id that has no entry.
     */
    var autobackupAccountId: AccountId? = null
        private set

    /**
     * When nothing is selected, the first account in insertion order (LinkedHashMap) becomes the
     * selection. A stored id whose account is gone was already dropped in init.
     */
    val selectedAccount: OnlineStorageAccount?
        @Synchronized get() {
            return if (_selectedAccountId != null) {
                accountMap[_selectedAccountId]
            } else if (accountMap.isNotEmpty()) {
                // The id is stored before the lookup. Because the old selection was null,
                // setSelectedAccount persists it and posts AccountSelectedEvent. The nested
                // synchronized call re-enters the same lock.
                val firstAccountsId = accountMap.values.iterator().next().accountId
                setSelectedAccount(firstAccountsId)
                accountMap[firstAccountsId]
            } else {
                null
            }
        }

    val autobackupAccount: OnlineStorageAccount?
        @Synchronized get() {
            val accountId = autobackupAccountId ?: return null
            return accountMap[accountId]
        }

    val listOfAccounts: Collection<OnlineStorageAccount>
        /**
         * Returns the synchronized map's live values view, not a copy, so later additions and
         * removals show through it.
         */
        @Synchronized get() = accountMap.values

    val defaultAccount: OnlineStorageAccount?
        @Synchronized get() {
            // A blank stored id, or one whose account has been removed, yields null here. Example:
            // if the stored default was deleted and accounts A and B remain, A is returned and
            // persisted.
            var account: OnlineStorageAccount? = preferences.getString(PREFERENCE_DEFAULT_ACCOUNT_ID, null)
                ?.takeUnless { StringUtils.isEmpty(it) }
                ?.let { getAccount(AccountId(it)) }
            if (account == null) {
                account = listOfAccounts.firstOrNull()
                account?.let { setDefaultAccount(it) }
            }
            return account
        }

    /**
     * The stored ids are read before the accounts are loaded, so the check at the end sees both.
     */
    init {
        if (preferences.contains(PREFERENCE_SELECTED_ACCOUNT_ID)) {
            val selectedAccountId = preferences.getString(PREFERENCE_SELECTED_ACCOUNT_ID, null)
            if (!StringUtils.isEmpty(selectedAccountId)) {
                _selectedAccountId = AccountId(selectedAccountId!!)
            }
        }

        if (preferences.contains(PREFERENCE_AUTOBACKUP_ACCOUNT_ID)) {
            val selectedAutobackupAccountId = preferences.getString(PREFERENCE_AUTOBACKUP_ACCOUNT_ID, null)
            if (!StringUtils.isEmpty(selectedAutobackupAccountId)) {
                autobackupAccountId = AccountId(selectedAutobackupAccountId!!)
            }
        }

        for (account in hostApi.accountsList) {
            if (account.capabilities.contains(Capability.CLOUD)) {
                addAccount(account)
            }
        }
        // Passing null removes the stored key and posts no event, because setSelectedAccount posts
        // only for a non-null id.
        _selectedAccountId?.let { if (!accountMap.containsKey(it)) setSelectedAccount(null) }
    }

    @Synchronized
    fun getAccount(accountId: AccountId?): OnlineStorageAccount? {
        return if (accountId != null) accountMap[accountId] else null
    }

    @Synchronized
    fun selectAccount(accountId: AccountId) {
        // The tracker counts only real switches, not re-selection of the current account.
        if (accountId != _selectedAccountId) {
            setSelectedAccount(accountId)

            ComponentProvider.getApplicationComponent()
                .tracker
                .callTracker(TrackerSection.ACTION_ACCOUNT_SWITCH)
        } else {
            Timber.d("Account is already selected")
        }
    }

    @SuppressLint("CommitPrefEdits", "ApplySharedPref")
    @Synchronized
    private fun setDefaultAccount(account: OnlineStorageAccount) {
        // commit writes synchronously, unlike the apply calls elsewhere in this class.
        preferences.edit().putString(PREFERENCE_DEFAULT_ACCOUNT_ID, account.accountId.value).commit()
    }

    /**
     * Not synchronized. apply writes in the background, and null removes the key instead of
     * storing a blank value.
     */
    fun toggleAutobackupForAccount(accountId: AccountId?) {
        autobackupAccountId = accountId
        if (accountId != null) {
            preferences.edit().putString(PREFERENCE_AUTOBACKUP_ACCOUNT_ID, accountId.value).apply()
        } else {
            preferences.edit().remove(PREFERENCE_AUTOBACKUP_ACCOUNT_ID).apply()
        }
    }

    fun observeAutobackupAccountChanges(): Flowable<AccountId> {
        val preferenceFlowable = preferencesToRxJavaConverter
            .observeString(preferences, PREFERENCE_AUTOBACKUP_ACCOUNT_ID, "")

        // Blank values, including the empty default given to the converter, become
        // AccountId.EMPTY, so observers get a non-null id.
        return preferenceFlowable
            .map { accountIdStr ->
                if (!StringUtils.isEmpty(accountIdStr)) AccountId(accountIdStr)
                else AccountId.EMPTY
            }
    }

    @SuppressLint("CommitPrefEdits")
    @Synchronized
    fun performAccountDeletion(account: OnlineStorageAccount) {
        accountMap.remove(account.accountId)
        // Clears the selection without choosing a successor. Example: accounts A, B and C with B
        // selected; deleting B leaves no selection, and the next read of selectedAccount selects A
        // and posts AccountSelectedEvent.
        if (accountMap.isEmpty() || account.accountId == _selectedAccountId) {
            setSelectedAccount(null)
        }
        // The account is deleted only after it has left the map and the selection.
        account.delete()
        EventBus.getDefault().postSticky(AccountRemovedEvent(account))

        notifyCloudDocumentsProvider()
    }

    @Synchronized
    override fun onAccountDeleted(hostAccount: HostAccount) {
        if (hostAccount.capabilities.contains(Capability.CLOUD)) {
            // Host accounts without CLOUD, or with a uuid that is not in the map, are ignored.
            val account = accountMap[AccountId(hostAccount.uuid)]
            if (account != null) {
                performAccountDeletion(account)
                // Measured after the removal, so this is true only when the deleted account was
                // the sole entry.
                val isLastAccount = accountMap.isEmpty()
                preformCleanup(account, isLastAccount)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun preformCleanup(account: OnlineStorageAccount, isLastAccount: Boolean) {
        // Runs DeleteAccountCommand on the io scheduler after the caller returns, and the
        // subscription is not kept. The module data cleaner runs on that thread only when the
        // command completes and this was the last account. Errors go to CrashInfo.
        Completable
            .fromAction { DeleteAccountCommand(account).doCommand() }
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                if (isLastAccount) {
                    ComponentProvider.getApplicationComponent()
                        .moduleDataCleaner
                        .clean()
                }
            }
            .subscribe(
                { Timber.v("Successfully deleted account") },
                { error ->
                    CrashInfo.submitHandledCrash(error, "Error deleting account")
                }
            )
    }

    /**
     * Not synchronized itself, but addAccount, setSelectedAccount and getAccount each take the
     * lock separately.
     */
    override fun onAccountAdded(hostAccount: HostAccount) {
        if (hostAccount.capabilities.contains(Capability.CLOUD)) {
            val accountId = addAccount(hostAccount)
            // A newly added account always becomes the selection. The event is posted only if it
            // differs from the previous one.
            setSelectedAccount(accountId)
            // The !! relies on addAccount having just stored this id.
            getAccount(accountId)!!.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
            EventBus.getDefault().postSticky(AccountAddedEvent(selectedAccount))

            // The enabler runs first, then the roots-change notification.
            cloudDocumentsProviderEnabler.ensureEnabledState()
            notifyCloudDocumentsProvider()
        }
    }

    @Synchronized
    override fun onAccountSelected(hostAccount: HostAccount?) {
        if (hostAccount != null) {
            if (hostAccount.capabilities.contains(Capability.CLOUD)) {
                // Expects the account to be in the map already; the !! throws otherwise. The
                // looked-up accountId equals the key built from the uuid.
                val accountId = accountMap[AccountId(hostAccount.uuid)]!!.accountId
                selectAccount(accountId)
            }
        }
    }

    override fun onTokenRefreshed(hostAccount: HostAccount) {
        // not needed here
    }

    @Synchronized
    fun addAccount(hostAccount: HostAccount): AccountId {
        // The key is the host uuid, so a second add with the same uuid replaces the account and
        // its communicator provider.
        val accountId = AccountId(hostAccount.uuid)
        val account = OnlineStorageAccount(
            context,
            accountId,
            hostAccount,
            SmartDriveCommunicatorProvider(
                trafficControlConfig,
                hostApi.moduleAccountEvents,
                okHttpClient,
                context,
                accountId,
                hostAccount
            )
        )
        accountMap[accountId] = account
        return accountId
    }

    @Synchronized
    private fun setSelectedAccount(accountId: AccountId?) {
        val oldSelectedAccountId = _selectedAccountId
        _selectedAccountId = accountId
        if (_selectedAccountId != null) {
            // apply persists in the background, while the in-memory id changes at once.
            preferences.edit().putString(PREFERENCE_SELECTED_ACCOUNT_ID, _selectedAccountId!!.value).apply()
        } else {
            preferences.edit().remove(PREFERENCE_SELECTED_ACCOUNT_ID).apply()
        }
        if (accountId != null && oldSelectedAccountId != accountId) {
            // Fires only when the new id is non-null and changed. selectedAccount returns the map
            // entry here, which is null if the id has no account.
            EventBus.getDefault().postSticky(AccountSelectedEvent(selectedAccount))
        }
    }

    private fun notifyCloudDocumentsProvider() {
        cloudDocumentsProviderNotifier.notifyRootsChange(context)
    }

    companion object {
        /**
         * The file name comes from the module's shared-preferences registry.
         */
        private val ACCOUNT_MANAGER_PREFERENCES = ModuleSharedPrefsRegistry.ONLINE_STORAGE_ACCOUNT_MANAGER.preferenceName
        /**
         * The selected and default keys are public constants, while the autobackup key stays
         * private.
         */
        const val PREFERENCE_SELECTED_ACCOUNT_ID = "selectedAccount"
        private const val PREFERENCE_AUTOBACKUP_ACCOUNT_ID = "autobackupAccount"
        const val PREFERENCE_DEFAULT_ACCOUNT_ID = "defaultAccountId"
    }
}

/**
 * Getter forms of the manager's properties, as several callers read them.
 */
fun OnlineStorageAccountManager.getSelectedAccountId(): AccountId? = selectedAccountId

/**
 * Like the property, reading this can select and persist the first account.
 */
fun OnlineStorageAccountManager.getSelectedAccount(): OnlineStorageAccount? = selectedAccount

fun OnlineStorageAccountManager.getAutobackupAccount(): OnlineStorageAccount? = autobackupAccount

fun OnlineStorageAccountManager.getAccountsCount(): Int = accountsCount

fun OnlineStorageAccountManager.getListOfAccounts(): Collection<OnlineStorageAccount> = listOfAccounts
