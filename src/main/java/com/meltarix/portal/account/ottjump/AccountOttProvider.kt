/*
 * Supplies the two pieces of a one-time-token jump: a token provider built on the non-redirecting
 * HTTP client, and an access token read through the Android AccountManager for a given account.
 * The token lookup runs on the injected background dispatcher, so callers may call it from the
 * main thread.
 */
package com.meltarix.portal.account.ottjump

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class AccountOttProvider(private val context: Context, @Named("nonRedirect") private val okHttpClient: OkHttpClient, private val backgroundDispatcher: CoroutineDispatcher) {

    /**
     * A new OttClient and provider are built on every call, and nothing is cached between calls.
     */
    fun provideOttTokenProvider(): OneTimeTokenProvider {
        val ott = OttClient.of(okHttpClient)
        return OneTimeTokenProvider(ott)
    }

    @Throws(OttAuthenticatorException::class)
    suspend fun provideAccessToken(account: Account): String = withContext(backgroundDispatcher) {
        val systemAccount = account.getAndroidAccount(context)
        val mailAccountManager = AccountManager.get(context)
        AccessTokenProvider(mailAccountManager, systemAccount).getOttAccessTokenAsync("ott_interceptions")
    }

}
