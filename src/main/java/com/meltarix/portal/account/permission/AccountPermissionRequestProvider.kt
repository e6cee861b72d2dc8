/*
 * Assembles the OttRequest for an account-permission jump from the stored account: its access
 * token, OTT login URL, brand and a brand-specific success URL, all on the background dispatcher.
 */
package com.meltarix.portal.account.permission

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.account.ottjump.OttJumpRequestProvider
import com.meltarix.portal.android.lib.ott.OttRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountPermissionRequestProvider(private val accountOttProvider: AccountOttProvider, private val preferences: Preferences, private val backgroundDispatcher: CoroutineDispatcher, private val accountPermissionUriBuilder: AccountPermissionUriBuilder) : OttJumpRequestProvider {


    override suspend fun provideOttJumpRequest(accountId: Long): OttRequest = withContext(backgroundDispatcher) {
        // An unknown id fails with IllegalStateException before any token is requested.
        val account = preferences.getAccount(accountId) ?: throw IllegalStateException("Account not available")
        val token = accountOttProvider.provideAccessToken(account)
        val ciss = "ciss"
        // The !! throws NullPointerException when the account has no OTT login URL.
        val ott = account.getOTTLoginUrl()!!
        val brand = account.brand
        val uri = accountPermissionUriBuilder.getUri(account)

        OttRequest(token, ciss, ott, brand, successUrl = uri)
    }
}
