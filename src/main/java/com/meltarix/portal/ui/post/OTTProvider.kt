/*
 * Gets a one-time token for an account in two suspending steps: first it fetches an OTT access
 * token through the Android AccountManager, then it sends that token with the fixed service id
 * postalavise, the account's login URL and its brand to a OneTimeTokenProvider built on the
 * non-redirecting OkHttp client.
 */
package com.meltarix.portal.ui.post

import android.accounts.AccountManager
import android.app.Application

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider

import dagger.Reusable

import javax.inject.Named

import okhttp3.OkHttpClient

@Reusable
class OTTProvider(private val application: Application, @Named("nonRedirect") private val okHttpClient: OkHttpClient) {
    /**
     * The account must have an ottLoginUrl, because a null value makes the !! assertion throw
     * before any request is sent.
     */
    suspend fun provideOneTimeToken(account: Account): String {
        return OneTimeTokenProvider(OttClient.of(okHttpClient))
            .createOneTimeToken(
                OttRequest(
                    accessToken = getAccessToken(account),
                    serviceId = "postalavise",
                    loginUrl = account.ottLoginUrl!!,
                    brand = account.brand
                )
            )
    }

    /**
     * The token is read through AccessTokenProvider for the Android account that matches this
     * portal account.
     */
    private suspend fun getAccessToken(account: Account): String {
        val accountManager = AccountManager.get(application)
        val androidAccount: android.accounts.Account = account.getAndroidAccount(application)
        return AccessTokenProvider(accountManager, androidAccount).getOttAccessTokenAsync()
    }

}
