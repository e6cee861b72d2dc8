package com.meltarix.portal.android.lib.requestflow

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands out the OAuth2 access tokens of one system account, one token per scope, through the
 * system AccountManager (whose authenticator refreshes them). Blocking calls must run off the main
 * thread.
 */
class AccessTokenProvider(
    private val accountManager: AccountManager,
    private val account: Account
) {

    /**
     * @throws AuthenticatorException "no logintoken ..." when the authenticator gives no token
     * (the user has to log in again)
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessToken(scope: String): String {
        requestedScopes.add(scope)
        val result = accountManager.getAuthToken(account, scope, null, true, null, null).result
        val token = result.getString(AccountManager.KEY_AUTHTOKEN)
            ?: throw AuthenticatorException("no logintoken for scope $scope")
        // A token fresh from the authenticator comes with its expiry time; a cached one without.
        val expiryTime = result.getLong(KEY_TOKEN_EXPIRY, 0L)
        if (expiryTime > 0L) {
            tokenDetails[tokenKey(scope)] = AccessToken(BEARER + token, expiryTime)
        }
        // Handed out as the Authorization value the services take ("Bearer <token>"): the request flows pass it
        // on as the header as it is.
        return BEARER + token
    }

    /**
     * The token of the scope the account manager has cached, with its expiry time (milliseconds
     * since the epoch); null when no token is cached or its expiry time is not known.
     */
    fun provideAccessTokenDetails(scope: String): AccessToken? {
        val cachedToken = accountManager.peekAuthToken(account, scope) ?: return null
        return tokenDetails[tokenKey(scope)]?.takeIf { it.token == BEARER + cachedToken }
    }

    private fun tokenKey(scope: String) = "${account.type}/${account.name}/$scope"

    /**
     * Drops the cached token of the scope, so the next request gets a fresh one.
     */
    fun invalidateTokenOfScope(scope: String) {
        tokenDetails.remove(tokenKey(scope))
        accountManager.peekAuthToken(account, scope)?.let { accountManager.invalidateAuthToken(account.type, it) }
    }

    /**
     * Drops the cached tokens of every scope requested in this process.
     */
    fun invalidateAllAccessTokens() {
        requestedScopes.forEach { invalidateTokenOfScope(it) }
    }

    @JvmOverloads
    @Throws(OttAuthenticatorException::class)
    fun getOttAccessTokenBlocking(scope: String = OTT_SCOPE): String {
        try {
            // the one-time token request adds the bearer scheme itself
            return provideAccessToken(scope).removePrefix(BEARER)
        } catch (e: AuthenticatorException) {
            throw OttAuthenticatorException("Could not get the access token for the one-time token", e)
        } catch (e: OperationCanceledException) {
            throw OttAuthenticatorException("Getting the access token for the one-time token was cancelled", e)
        } catch (e: IOException) {
            throw OttAuthenticatorException("Network error getting the access token for the one-time token", e)
        }
    }

    @Throws(OttAuthenticatorException::class)
    suspend fun getOttAccessTokenAsync(scope: String = OTT_SCOPE): String = withContext(Dispatchers.IO) {
        getOttAccessTokenBlocking(scope)
    }

    private companion object {
        const val OTT_SCOPE = "ott"
        const val BEARER = "Bearer "
        val requestedScopes: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** The key under which the authenticator hands out a token's expiry time. */
        const val KEY_TOKEN_EXPIRY = "android.accounts.expiry"
        /** Tokens with their expiry time, by account and scope, as last handed out. */
        val tokenDetails: MutableMap<String, AccessToken> = ConcurrentHashMap()
    }
}
