/*
 * Keeps an account's OneInbox setting in step between the local account and the server. Pushes go
 * through setOneInboxActive, which records each failed push as a uuid in a persisted DataStore
 * string set. synchronizeOneInboxActiveState checks that set first: it pushes again while a
 * failure is pending, and otherwise pulls the server value. A successful pull writes the value
 * into the account and stamps an in-memory time per uuid, which synchronizeIfNecessary uses as a
 * throttle. Failure flags survive a process restart; the timestamps do not.
 */
package com.meltarix.portal.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.modulecommunicators.Setting
import com.meltarix.portal.util.TimeProvider
import dagger.Lazy
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class MailSettingsRepository(
    private val mailCommunicatorProvider: Lazy<MailCommunicatorProvider>,
    private val appContext: Context,
    private val preferences: Preferences,
    private val timeProvider: TimeProvider
) {
    /**
     * Throws AccountUnavailableException when no account matches the uuid; neither caller catches
     * it, so it reaches their caller.
     */
    private fun getCommunicator(accountUuId: String) =
        mailCommunicatorProvider.get().getSettingsNetworkCommunicator(
            preferences.getAccount(accountUuId)?.toAccountId()
                ?: throw AccountUnavailableException()
        )

    /**
     * Any non-successful response counts as a failure, as does a request, login or security
     * exception. A failure adds the uuid to the persisted failed set, and a success removes it.
     */
    suspend fun setOneInboxActive(accountUuId: String, isOneInboxChosen: Boolean) {
        try {
            val communicator = getCommunicator(accountUuId)
            val isSuccessful = communicator.postSetting(
                Setting.OneInboxActive,
                isOneInboxChosen
            ).isSuccessful
            setSyncSuccessful(accountUuId, isSuccessful)
        } catch (e: RequestException) {
            setSyncSuccessful(accountUuId, false)
        } catch (e: LoginException) {
            setSyncSuccessful(accountUuId, false)
        } catch (e: SecurityException) {
            setSyncSuccessful(accountUuId, false)
        }
    }

    /**
     * Retrieves OneInbox state from server and sync with local account.
     * If the local state is not synced yet or the remote state is missing, the local state is pushed to the server.
     */
    internal suspend fun synchronizeOneInboxActiveState(account: Account) {
        val accountUuId = account.uuid
        val localStateIsSynced = wasLastSyncSuccessful(accountUuId)
        // The uuid is in the failed set, so the local value wins and is pushed instead of pulling,
        // which would otherwise overwrite it.
        if (!localStateIsSynced) {
            // push current local status to server instead of retrieving
            setOneInboxActive(accountUuId, account.isOneInboxChosen)
        } else {
            try {
                val communicator = getCommunicator(accountUuId)
                val response = communicator.getSetting(Setting.OneInboxActive)

                if (response.isSuccessful) {
                    val isOneInboxActive: Boolean? = response.body()
                    // A null body changes nothing and leaves lastSync unstamped, so the next
                    // synchronizeIfNecessary call tries again.
                    if (isOneInboxActive != null) {
                        account.isOneInboxChosen = isOneInboxActive
                        // remote state is enabled, so mark OneInbox as used locally
                        if (isOneInboxActive) {
                            account.setHasUsedOneInbox()
                        }
                        account.save(preferences)
                        // This is the only place lastSync is stamped, so pushes and failed pulls
                        // never start the throttle window.
                        lastSync[accountUuId] = timeProvider.currentTimeMillis
                    }
                } else {
                    // Other error codes are ignored without stamping lastSync, so they are retried
                    // on the next call.
                    if (response.code() == 404) {
                        // in case resource is missing push current local state to server
                        setOneInboxActive(accountUuId, account.isOneInboxChosen)
                    }
                }
            } catch (e: RequestException) {
                // These exceptions are only logged; nothing was pushed, so the failed set is left
                // as it was.
                timber.log.Timber.d("RequestException while synchronizeOneInboxActiveState(${account.uuid}): ${e.message}")
            } catch (e: LoginException) {
                timber.log.Timber.d("LoginException while synchronizeOneInboxActiveState(${account.uuid}): ${e.message}")
            } catch (e: SecurityException) {
                timber.log.Timber.d("SecurityException while synchronizeOneInboxActiveState(${account.uuid}): ${e.message}")
            }
        }
        timber.log.Timber.d("synchronizeOneInboxActiveState() localStateIsSynced = $localStateIsSynced, isOneInboxChosen = ${account.isOneInboxChosen}")
    }

    internal suspend fun synchronizeIfNecessary(
        account: Account, onFinished: suspend () -> Unit = {}
    ) {
        // Example: an account never pulled gets 0, so the elapsed time is the whole clock value
        // and the sync runs. An account pulled 10 minutes ago gives 600000, below 900000, and the
        // call returns.
        val lastSyncTime: Long = lastSync[account.uuid] ?: 0
        if ((timeProvider.currentTimeMillis - lastSyncTime) < MIN_TIME_BETWEEN_SYNC) return

        synchronizeOneInboxActiveState(account)
        // Runs only when a sync was attempted, not when the throttle returned early.
        onFinished()
    }

    /**
     * Lazy, so the DataStore is only opened on first use.
     */
    internal val dataStore: DataStore<androidx.datastore.preferences.core.Preferences> by lazy {
        getDatastore(appContext)
    }

    /**
     * Per-instance and in memory only, so after a restart every account is due for a pull.
     */
    private var lastSync = mutableMapOf<String, Long>()

    internal suspend fun wasLastSyncSuccessful(accountUuId: String): Boolean {
        val lastSyncUuids: Set<String> =
            dataStore.data.map(::mapLastSyncUuids).firstOrNull() ?: setOf()

        // The stored set lists failures, so membership means false; an empty or missing set gives
        // true.
        return accountUuId !in lastSyncUuids
    }

    internal suspend fun setSyncSuccessful(accountUuId: String, isSuccessful: Boolean) {
        // DataStore's edit applies the transform as one atomic read-modify-write, so concurrent
        // calls for different uuids do not lose each other's entries.
        dataStore.edit(setSyncSuccessfulTransform(isSuccessful, accountUuId))
    }
}

/** The OneInbox state is read from the server at most this often (in-memory throttle). */
private const val MIN_TIME_BETWEEN_SYNC = 15 * 60 * 1000L

/** Uuids of the accounts whose last push of the OneInbox state failed. */
private val LAST_SYNC_FAILED_UUIDS = stringSetPreferencesKey("last_sync_failed_uuids")

/**
 * The preferencesDataStore delegate yields a single store for the "mail_settings" name on this
 * Context.
 */
private val Context.mailSettingsDataStore by preferencesDataStore(name = "mail_settings")

private fun getDatastore(context: Context) = context.mailSettingsDataStore

private fun mapLastSyncUuids(preferences: androidx.datastore.preferences.core.Preferences): Set<String> =
    preferences[LAST_SYNC_FAILED_UUIDS] ?: emptySet()

/**
 * Example: with failed = {a}, success for a gives {} and failure for b gives {a, b}. Removing an
 * absent uuid or adding one twice leaves the set unchanged.
 */
private fun setSyncSuccessfulTransform(
    isSuccessful: Boolean,
    accountUuId: String
): suspend (MutablePreferences) -> Unit = { preferences ->
    val failed = preferences[LAST_SYNC_FAILED_UUIDS] ?: emptySet()
    preferences[LAST_SYNC_FAILED_UUIDS] = if (isSuccessful) failed - accountUuId else failed + accountUuId
}
