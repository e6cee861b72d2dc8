/*
 * Builds the follow address for one account: the base URL comes from that account's module
 * communicator on the IO dispatcher, must match Android's web URL pattern or null is returned, and
 * then gets the non-empty query parameters plus the account email as login_hint.
 */
package com.meltarix.portal.android.mail.netid.network

import android.net.Uri
import android.util.Patterns
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowUriBuilder(
        private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider,
) {

    suspend fun buildFollowUri(account: NetIdAccount, queryParameters: Map<NetIdQueryParameters, String>): String? = withContext(Dispatchers.IO) {
        val netIdModuleNetworkCommunicator = netIdModuleNetworkCommunicatorProvider.getNetIdModuleNetworkCommunicator(NetIdAccount.toAccountId(account))
        val baseFollowUrl = netIdModuleNetworkCommunicator.getBaseFollowUrl()
        if (Patterns.WEB_URL.matcher(baseFollowUrl).matches()) {
            val builder = Uri.parse(baseFollowUrl).buildUpon()
            // Empty values are dropped, so CLIENT_ID "abc" and STATE "" add only client_id=abc
            // before login_hint is appended.
            queryParameters.forEach { (key, value) ->
                if (value.isNotEmpty()) {
                    builder.appendQueryParameter(key.value, value)
                }
            }
            builder.appendQueryParameter(LOGIN_HINT_QUERY_PARAMETER, account.email)
            val followUri = builder.build().toString()
            followUri
        } else {
            null
        }
    }

    private companion object {
        const val LOGIN_HINT_QUERY_PARAMETER = "login_hint"
    }

}
