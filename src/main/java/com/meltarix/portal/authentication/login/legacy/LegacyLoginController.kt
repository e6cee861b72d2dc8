/*
 * Logs an account in with username and password. It gets a login token from LoginLogicHelper,
 * encrypts it with EncryptHelper, and writes the encrypted token as the user-info part of the
 * account's store URI. It then checks the login against the account's tokenlogin endpoint. The
 * store URI keeps its own scheme, host and port unless provider is set, in which case those come
 * from the provider's incoming URI template. Login with an authorization code always throws.
 */
package com.meltarix.portal.authentication.login.legacy

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.di.AuthenticationScope
import com.meltarix.portal.authentication.login.LoginLogicHelper
import com.meltarix.portal.authentication.login.RestLoginController
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.network.UasAuthenticator
import com.meltarix.portal.authentication.setup.Provider
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Named
import okhttp3.OkHttpClient
import timber.log.Timber

@AuthenticationScope
class LegacyLoginController internal constructor(
    private val context: Context,
    @Named("nonRedirect") private val okHttpClient: OkHttpClient
) : RestLoginController {

    /**
     * Set before login to rebuild the store URI from the provider's template; null keeps the
     * existing URI's scheme, host and port.
     */
    var provider: Provider? = null

    @Throws(IOException::class, LoginException::class, URISyntaxException::class)
    override suspend fun login(account: AccountInterfaceJava, username: String, password: String) {
        // The order matters: the token must be encrypted and stored on the account before
        // verifyLogin reads that account.
        val loginToken = requestLoginToken(account, username, password)
        val encryptedLoginToken = encryptLoginToken(loginToken)
        storeLoginTokenInAccount(account, encryptedLoginToken, provider)
        verifyLogin(account)
    }

    override suspend fun login(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer) {
        throw UnsupportedOperationException("Login with AuthorizationCode is not supported by legacy login")
    }

    private fun requestLoginToken(
        account: AccountInterfaceJava,
        username: String,
        password: String
    ): String {
        val loginToken = LoginLogicHelper.createToken(account, username, password)
            ?: run {
                Timber.e("Could not get logintoken")
                // A null token from the helper becomes a LoginException after logging; nothing is
                // retried.
                throw LoginException(0, 20)
            }
        return loginToken
    }

    private fun encryptLoginToken(loginToken: String): String {
        // The !! turns a null encryption result into a NullPointerException.
        return EncryptHelper.getInstance(context).encryptToken(loginToken)!!
    }

    private fun storeLoginTokenInAccount(account: AccountInterfaceJava, encryptedLoginToken: String, provider: Provider?) {
        // Both branches require an existing store URI, even the provider branch, which replaces it
        // entirely.
        if (account.storeUri.isNullOrEmpty()) {
            throw LoginException(1, "providerUri is null")
        }

        if (provider == null) {
            replaceLoginTokenInAccount(account, encryptedLoginToken)
            return
        }

        account.storeUri = URI(
            provider.incoming.incomingUriTemplate.scheme,
            encryptedLoginToken,
            provider.incoming.incomingUriTemplate.host,
            provider.incoming.incomingUriTemplate.port,
            null, null, null
        ).toString()
    }

    private fun replaceLoginTokenInAccount(account: AccountInterfaceJava, loginToken: String) {
        val currentStoreURI = URI(account.storeUri)
        val newStoreURI = URI(
            currentStoreURI.scheme,
            loginToken,
            currentStoreURI.host,
            currentStoreURI.port,
            null, null, null
        )
        account.storeUri = newStoreURI.toString()
    }

    private fun verifyLogin(account: AccountInterfaceJava) {
        // Verification goes over HTTPS to the account's UAS host, using the client named
        // nonRedirect that is injected here.
        val url = "https://" + account.uasHost + "/tokenlogin"
        val uasAuthenticator = UasAuthenticator(okHttpClient, account, url, account.loginName, account.restServiceId)
        uasAuthenticator.verifyLogin()
    }
}
