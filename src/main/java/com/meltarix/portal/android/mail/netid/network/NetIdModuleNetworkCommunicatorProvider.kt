/*
 * Hands out one NetIdModuleNetworkCommunicator per account, built from that account's
 * NetworkCommunicator plus the shared OkHttpClient and context, and caches it so its lazily
 * created Retrofit services are reused between calls.
 */
package com.meltarix.portal.android.mail.netid.network

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.netid.NetIdScope
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

@NetIdScope
class NetIdModuleNetworkCommunicatorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) {

    private val accountsToModuleCommunicator: MutableMap<AccountId, NetIdModuleNetworkCommunicator> = ConcurrentHashMap()

    fun getNetIdModuleNetworkCommunicator(accountId: AccountId): NetIdModuleNetworkCommunicator {
        // Later calls with an equal AccountId return the cached instance; nothing here removes
        // entries.
        return accountsToModuleCommunicator.getOrPut(accountId) {
            NetIdModuleNetworkCommunicator(
                networkCommunicatorProvider.getNetworkCommunicator(accountId),
                okHttpClient,
                applicationContext
            )
        }
    }
}
