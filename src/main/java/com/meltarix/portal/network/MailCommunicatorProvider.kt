/*
 * Caches one communicator of each module type per account and builds each lazily on its first
 * request. Every getter follows the same path: it looks up the account in that type's concurrent
 * map, and on a miss it asks the lazily injected NetworkCommunicatorProvider for the account's
 * network communicator. It then wraps that communicator together with the shared HTTP client, the
 * application context and, for some types, the traffic control and time providers. The getters
 * declare AccountUnavailableException for accounts that cannot be resolved.
 */
package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.modulecommunicators.DraftSyncServiceNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.MailSyncNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.OutboxSyncNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.PgpDirectoryNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.PgpServiceNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.SecurityVerificationNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.SettingsNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.SmartActionServiceNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.SuggestionNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.TrackAndTraceNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator
import com.meltarix.portal.util.TimeProvider

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

/**
 * Provides an appropriate [MailCommunicator] for a certain [AccountId]
 */
class MailCommunicatorProvider(
    private val networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    private val trafficControlProvider: TrafficControlProvider,
    private val timeProvider: TimeProvider,
    private val preferences: Preferences
) {

    /**
     * Each map keys one communicator type by account. Entries are added on the first request, and
     * nothing in this class removes one, so an instance lives as long as this provider.
     */
    private val accountsToMailCommunicator: MutableMap<AccountId, MailCommunicator> = ConcurrentHashMap()
    private val accountsToPgpServiceNetworkCommunicator: MutableMap<AccountId, PgpServiceNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToPgpDirectoryNetworkCommunicator: MutableMap<AccountId, PgpDirectoryNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToTrackAndTraceV3NetworkCommunicator: MutableMap<AccountId, TrackAndTraceNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToDraftSyncServiceNetworkCommunicator: MutableMap<AccountId, DraftSyncServiceNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToOutboxSyncNetworkCommunicator: MutableMap<AccountId, OutboxSyncNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToMailSyncNetworkCommunicator: MutableMap<AccountId, MailSyncNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToSecurityVerificationCommunicator: MutableMap<AccountId, SecurityVerificationNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToSmartActionServiceNetworkCommunicator: MutableMap<AccountId, SmartActionServiceNetworkCommunicator> = ConcurrentHashMap()
    private val accountsToSettingsNetworkCommunicator: MutableMap<AccountId, SettingsNetworkCommunicator> = ConcurrentHashMap()
    /**
     * Declared as ConcurrentHashMap rather than MutableMap so that its getter can call putIfAbsent
     * directly.
     */
    private val accountsToTracking2NetworkCommunicator = ConcurrentHashMap<AccountId, Tracking2Communicator>()
    private val accountsToSuggestionNetworkCommunicator: MutableMap<AccountId, SuggestionNetworkCommunicator> = ConcurrentHashMap()

    /**
     * Looks up the account by UUID in preferences and throws AccountUnavailableException if it is
     * missing, before any cache is touched; otherwise it delegates, so both overloads share one
     * cached MailCommunicator per account.
     */
    @Deprecated("Use getMailCommunicator(accountId: AccountId) instead")
    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(accountUuid: String): MailCommunicator {
        return getMailCommunicator(preferences.getAccount(accountUuid)?.toAccountId() ?: throw AccountUnavailableException())
    }

    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(accountId: AccountId): MailCommunicator {
        // getOrPut runs the builder only when the account has no entry: the first call for account
        // A builds and stores a MailCommunicator, and later calls for A return that same object.
        // If the builder throws, nothing is stored and the next call tries again.
        return accountsToMailCommunicator.getOrPut(accountId) {
            // This is the only communicator built with trafficControlProvider, and one of two that
            // also receive timeProvider.
            MailCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext,
                    trafficControlProvider,
                    timeProvider
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getPgpServiceNetworkCommunicator(accountId: AccountId): PgpServiceNetworkCommunicator {
        // dagger Lazy defers creating the NetworkCommunicatorProvider until the first cache miss
        // in any getter; after that, get() returns the same instance.
        return accountsToPgpServiceNetworkCommunicator.getOrPut(accountId) {
            PgpServiceNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getPgpDirectoryNetworkCommunicator(accountId: AccountId): PgpDirectoryNetworkCommunicator {
        // Uses the same get-or-build pattern, with only the account's network communicator, the
        // shared OkHttpClient and the application context.
        return accountsToPgpDirectoryNetworkCommunicator.getOrPut(accountId) {
            PgpDirectoryNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getTracking2NetworkCommunicator(accountId: AccountId): Tracking2Communicator {
        // Builds a communicator whenever the map has no entry and stores it with putIfAbsent. If
        // another thread stored one first, putIfAbsent returns that stored instance and the new
        // one is dropped, so all callers get the same object per account.
        return accountsToTracking2NetworkCommunicator[accountId] ?: Tracking2Communicator(
                            networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                            okHttpClient,
                            applicationContext,
                            timeProvider
                        ).let {
                            accountsToTracking2NetworkCommunicator.putIfAbsent(accountId, it) ?: it
                        }
    }

    @Throws(AccountUnavailableException::class)
    fun getTrackAndTraceV3NetworkCommunicator(accountId: AccountId): TrackAndTraceNetworkCommunicator {
        // Cached in the map with the V3 suffix; the constructor takes the same three dependencies
        // as the PGP communicators.
        return accountsToTrackAndTraceV3NetworkCommunicator.getOrPut(accountId) {
            TrackAndTraceNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getDraftSyncServiceNetworkCommunicator(accountId: AccountId): DraftSyncServiceNetworkCommunicator {
        // Each account gets its own draft sync instance, while all accounts share the one
        // okHttpClient.
        return accountsToDraftSyncServiceNetworkCommunicator.getOrPut(accountId) {
            DraftSyncServiceNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getOutboxSyncNetworkCommunicator(accountId: AccountId): OutboxSyncNetworkCommunicator {
        // Outbox sync is cached apart from draft and mail sync, so an account can hold one of each
        // at the same time.
        return accountsToOutboxSyncNetworkCommunicator.getOrPut(accountId) {
            OutboxSyncNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getMailSyncNetworkCommunicator(accountId: AccountId): MailSyncNetworkCommunicator {
        // This instance is distinct from the one returned by getMailCommunicator, although both
        // are built from getNetworkCommunicator for the same account.
        return accountsToMailSyncNetworkCommunicator.getOrPut(accountId) {
            MailSyncNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getSecurityVerificationCommunicator(accountId: AccountId): SecurityVerificationNetworkCommunicator {
        // A failure in getNetworkCommunicator propagates to the caller and leaves this map
        // unchanged.
        return accountsToSecurityVerificationCommunicator.getOrPut(accountId) {
            SecurityVerificationNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getSmartActionServiceNetworkCommunicator(accountId: AccountId): SmartActionServiceNetworkCommunicator {
        return accountsToSmartActionServiceNetworkCommunicator.getOrPut(accountId) {
            SmartActionServiceNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getSettingsNetworkCommunicator(accountId: AccountId): SettingsNetworkCommunicator {
        // Built once and then reused for every later call whose AccountId equals this one as a map
        // key.
        return accountsToSettingsNetworkCommunicator.getOrPut(accountId) {
            SettingsNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getSuggestionNetworkCommunicator(accountId: AccountId): SuggestionNetworkCommunicator {
        // Like the other types, the suggestion communicator is constructed only on the first
        // request for an account.
        return accountsToSuggestionNetworkCommunicator.getOrPut(accountId) {
            SuggestionNetworkCommunicator(
                    networkCommunicatorProvider.get().getNetworkCommunicator(accountId),
                    okHttpClient,
                    applicationContext
            )
        }
    }
}
