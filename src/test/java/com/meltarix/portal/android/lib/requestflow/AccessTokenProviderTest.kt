package com.meltarix.portal.android.lib.requestflow

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The play-out token rule: a cached access token is only reused while its expiry time is known
 * (the one the authenticator handed out with it); after invalidation, or without a known expiry,
 * the caller has to ask for a fresh token.
 */
@RunWith(RobolectricTestRunner::class)
class AccessTokenProviderTest {

    private val account = Account("user@example.org", "com.example.mail")

    @Test
    fun knowsTheExpiryOfATokenTheAuthenticatorHandedOut() {
        val accountManager = FakeAccountManager(RuntimeEnvironment.getApplication(), expiryTime = 5_000L)
        val provider = AccessTokenProvider(accountManager, account)

        val token = provider.provideAccessToken("scope-a")
        val details = provider.provideAccessTokenDetails("scope-a")

        assertEquals("Bearer token-1", token)
        assertEquals("Bearer token-1", details?.token)
        assertEquals(5_000L, details?.expiryTime)
    }

    @Test
    fun forgetsTheTokenOnceItIsInvalidated() {
        val accountManager = FakeAccountManager(RuntimeEnvironment.getApplication(), expiryTime = 5_000L)
        val provider = AccessTokenProvider(accountManager, account)
        provider.provideAccessToken("scope-b")

        provider.invalidateTokenOfScope("scope-b")

        assertNull(provider.provideAccessTokenDetails("scope-b"))
    }

    @Test
    fun hasNoDetailsForATokenWithoutKnownExpiry() {
        val accountManager = FakeAccountManager(RuntimeEnvironment.getApplication(), expiryTime = 0L)
        val provider = AccessTokenProvider(accountManager, account)
        provider.provideAccessToken("scope-c")

        assertNull(provider.provideAccessTokenDetails("scope-c"))
    }

    /**
     * An account manager whose authenticator hands out numbered tokens with a fixed expiry time
     * (none when 0) and caches them per token type, as the system one does.
     */
    private class FakeAccountManager(context: Context, private val expiryTime: Long) :
        AccountManager(context, null, Handler(context.mainLooper)) {

        private val cache = mutableMapOf<String, String>()
        private var handedOut = 0

        override fun getAuthToken(
            account: Account,
            authTokenType: String,
            options: Bundle?,
            notifyAuthFailure: Boolean,
            callback: AccountManagerCallback<Bundle>?,
            handler: Handler?
        ): AccountManagerFuture<Bundle> {
            val token = cache.getOrPut(authTokenType) { "token-${++handedOut}" }
            val result = Bundle().apply {
                putString(KEY_ACCOUNT_NAME, account.name)
                putString(KEY_ACCOUNT_TYPE, account.type)
                putString(KEY_AUTHTOKEN, token)
                if (expiryTime > 0L) {
                    putLong("android.accounts.expiry", expiryTime)
                }
            }
            return DoneFuture(result)
        }

        override fun getAuthToken(
            account: Account,
            authTokenType: String,
            options: Bundle?,
            activity: Activity?,
            callback: AccountManagerCallback<Bundle>?,
            handler: Handler?
        ): AccountManagerFuture<Bundle> = getAuthToken(account, authTokenType, options, true, callback, handler)

        override fun peekAuthToken(account: Account, authTokenType: String): String? = cache[authTokenType]

        override fun invalidateAuthToken(accountType: String, authToken: String?) {
            cache.values.remove(authToken)
        }
    }

    private class DoneFuture(private val result: Bundle) : AccountManagerFuture<Bundle> {
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun getResult(): Bundle = result
        override fun getResult(timeout: Long, unit: TimeUnit?): Bundle = result
    }
}
