/*
 * Caches one compose-service communicator per account and builds it on the first request from that
 * account's network communicator, the shared OkHttp client and the application context. The Long
 * overload first maps the raw id to the account's AccountId through the account manager, then
 * delegates to the AccountId overload.
 */
package com.meltarix.portal.android.mail.compose.network

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class ComposeCommunicatorProvider internal constructor(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) {
    /**
     * Concurrent map keyed by AccountId. Entries are never removed here, so a communicator lasts
     * as long as this provider.
     */
    private val accountsToComposeServiceNetworkCommunicator: MutableMap<AccountId, ComposeServiceNetworkCommunicator> =
        ConcurrentHashMap()

    @Throws(AccountUnavailableException::class)
    fun getComposeServiceNetworkCommunicator(accountId: Long): ComposeServiceCommunicator {
        // The raw id is turned into the AccountId that serves as the cache key.
        val account = accountManager.getAccount(accountId)
        return getComposeServiceNetworkCommunicator(account.accountId)
    }

    @Throws(AccountUnavailableException::class)
    fun getComposeServiceNetworkCommunicator(accountId: AccountId): ComposeServiceCommunicator {
        // On a miss, the new communicator is stored through also before it is returned, so later
        // calls for the same AccountId get that same instance.
        return accountsToComposeServiceNetworkCommunicator[accountId]
            ?: ComposeServiceNetworkCommunicator(
                networkCommunicatorProvider.getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            ).also { accountsToComposeServiceNetworkCommunicator[accountId] = it }
    }
}
