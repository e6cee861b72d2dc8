package com.meltarix.portal.android.onlinestorage.account.deletion

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * Gives what the one-time token login needs: the account's OTT access token and a client that
 * turns it into a logged-in page address.
 */
class AccountDeletionOttProvider(private val context: Context, @Named("nonRedirect") private val okHttpClient: OkHttpClient) {

    fun provideOttTokenProvider(): OneTimeTokenProvider = OneTimeTokenProvider(OttClient.of(okHttpClient))

    @Throws(OttAuthenticatorException::class)
    suspend fun provideAccessToken(account: Account): String =
        AccessTokenProvider(AccountManager.get(context), account).getOttAccessTokenAsync()
}
