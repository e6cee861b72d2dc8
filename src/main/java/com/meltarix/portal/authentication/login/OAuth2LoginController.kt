/*
 * Signs a user in to an OAuth2 token service, either with email and password or with an
 * authorization code. It encrypts the returned refresh token, saves it in the Android
 * AccountManager under "refresh_token", and writes a "rest" store URI built from that token and
 * the brand onto the account. Both public login paths turn failures into
 * AutomaticAccountSetupException with a numeric code, and most outcomes also send an app
 * monitoring event. Password login runs login, then loginToOAuth2, then doLoginAndSaveToken, with
 * at most one retry under another brand. deleteRefreshToken later reads the stored token back,
 * decrypts it and asks the brand's token endpoint to delete it.
 */
package com.meltarix.portal.authentication.login

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import dagger.Lazy
import dagger.Reusable
import java.io.IOException
import java.net.URI
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.OAuth2AccessToken
import timber.log.Timber

/**
 * The only fields are the injected client, handler and context plus the factory built at
 * construction, so nothing from one login is kept for the next.
 */
@Reusable
class OAuth2LoginController(
    private val okHttpClient: OkHttpClient,
    private val authorizationCodeGrantHandler: Lazy<AuthorizationCodeGrantHandler>,
    private val context: Context
) : RestLoginController {

    /**
     * Built once per controller; each login asks it for an OAuth2 client factory for the brand in
     * use.
     */
    private val jsonOAuth2ClientFactoryFactory = JsonOAuth2ClientFactoryFactory(
        OAuthCredentialStore(),
        context.resources
    )

    /**
     * Password login runs loginToOAuth2 and maps each failure type to an
     * AutomaticAccountSetupException code, sending an event for most. A ProtocolError gets code 0,
     * the same code handleOAuth2LoginException gives a wrong password.
     */
    @Suppress("TooGenericExceptionCaught", "ThrowsCount")
    override suspend fun login(
        accountInterfaceJava: AccountInterfaceJava,
        email: String,
        password: String
    ) {
        try {
            loginToOAuth2(accountInterfaceJava, email, password)
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_SUCCESS)
        } catch (protocolError: ProtocolError) {
            Timber.w(protocolError, "Error while login into oAuth")
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_WRONG_CREDENTIALS)
            throw AutomaticAccountSetupException(0)
        } catch (sslHandshakeException: SSLHandshakeException) {
            Timber.w(sslHandshakeException, "SSLHandshakeException while login into oAuth")
            // SSLHandshakeException is an IOException, so this catch has to stay above the
            // IOException one. A CertificateException cause gives code 7, and any other handshake
            // failure gives code 6.
            if (sslHandshakeException.cause is CertificateException) {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_SSL_DATE)
                throw AutomaticAccountSetupException(7)
            } else {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_SSL_HANDSHAKE)
                throw AutomaticAccountSetupException(6)
            }
        } catch (ioException: IOException) {
            // Other I/O failures map to code 1 and send no event.
            Timber.w(ioException, "IOException while login into oAuth")
            throw AutomaticAccountSetupException(1)
        } catch (protocolException: ProtocolException) {
            Timber.w(protocolException, "ProtocolException while login into oAuth")
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_GENERIC)
            throw AutomaticAccountSetupException(3)
        } catch (oAuth2LoginException: OAuth2LoginException) {
            // handleOAuth2LoginException throws in every branch, so this catch never lets login
            // return normally.
            handleOAuth2LoginException(oAuth2LoginException)
        } catch (generalSecurityException: GeneralSecurityException) {
            Timber.w(generalSecurityException, "GeneralSecurityException while login into oAuth")
            throw AutomaticAccountSetupException(3)
        }
    }

    /**
     * Authorization-code login exchanges the container's code, using the PKCE code verifier read
     * from the lazily resolved AuthorizationCodeGrantHandler at call time. It then stores the
     * token and store URI the same way doLoginAndSaveToken does, and also writes the container's
     * brand onto the account.
     */
    @Suppress("TooGenericExceptionCaught", "ThrowsCount")
    override suspend fun login(
        accountInterfaceJava: AccountInterfaceJava,
        authorizationCodeContainer: AuthorizationCodeContainer
    ) {
        try {
            val oAuth2ClientFactory = jsonOAuth2ClientFactoryFactory
                .oAuth2ClientFactory(authorizationCodeContainer.eueBrand)
            val accessToken = OAuth2Authenticator(oAuth2ClientFactory, okHttpClient)
                .loginWithAuthorizationCode(
                    authorizationCodeContainer.authorizationCode,
                    URI.create(authorizationCodeContainer.redirectUri),
                    authorizationCodeGrantHandler.get().codeVerifier,
                    ""
                )

            val refreshToken = encodeToken(accessToken)

            AccountManager.get(context).setUserData(
                accountInterfaceJava.getAndroidAccount(context),
                "refresh_token",
                refreshToken
            )
            val loginUrl = URI(
                "rest",
                refreshToken,
                authorizationCodeContainer.eueBrand,
                80,
                null,
                null,
                null
            ).toString()

            accountInterfaceJava.storeUri = loginUrl
            accountInterfaceJava.euebrand = authorizationCodeContainer.eueBrand
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_LOGIN_SUCCESS)
        } catch (protocolError: ProtocolError) {
            Timber.e(protocolError, "Error during Auth Code Login")
            // A ProtocolError counts as a server error when its message or string form contains
            // "500". For example, a message naming status 500 sends OAUTH_2FA_SERVER_ERROR and
            // code 11; anything else is treated as wrong credentials with code 0.
            val is500 = protocolError.message?.contains("500") == true || protocolError.toString().contains("500")
            if (!is500) {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_WRONG_CREDENTIALS)
                throw AutomaticAccountSetupException(0)
            } else {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_SERVER_ERROR)
                throw AutomaticAccountSetupException(11)
            }
        } catch (ioException: IOException) {
            Timber.e(ioException, "Error during Auth Code Login")
            throw AutomaticAccountSetupException(1)
        } catch (protocolException: ProtocolException) {
            Timber.e(protocolException, "Error during Auth Code Login")
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_LOGIN_GENERIC)
            throw AutomaticAccountSetupException(3)
        } catch (generalSecurityException: GeneralSecurityException) {
            // encodeToken throws this when encryption returns null, and here it is reported as
            // USER_ACCOUNT_CORRUPTED with code 3.
            Timber.e(generalSecurityException, "Error while storing the encrypted token")
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.USER_ACCOUNT_CORRUPTED)
            throw AutomaticAccountSetupException(3)
        }
    }

    /**
     * Subtypes not listed here are mapped to the generic code 3.
     */
    @Suppress("NestedBlockDepth")
    private fun handleOAuth2LoginException(oAuth2LoginException: OAuth2LoginException) {
        // Every branch throws, so the function never returns. AccountLocked and TokenLimitExceeded
        // share code 4, and UseAuthorizationCodeGrantException puts its own eueBrand into the
        // thrown exception next to code 8.
        when (oAuth2LoginException) {
            is AccountNotFoundPasswordWrongException -> {
                throw AutomaticAccountSetupException(0)
            }
            is AccountLockedException,
            is TokenLimitExceededException -> throw AutomaticAccountSetupException(4)
            is IpBlockedException -> throw AutomaticAccountSetupException(10)
            is UseAuthorizationCodeGrantException -> {
                throw AutomaticAccountSetupException(
                    8,
                    oAuth2LoginException.eueBrand
                )
            }
            else -> throw AutomaticAccountSetupException(3)
        }
    }

    /**
     * Tries the account's current brand first. Only a wrong-password failure for an address
     * matching isPossibleGmxComAlias is retried, once, under the brand "gmxde".
     */
    @Suppress("ThrowsCount")
    private fun loginToOAuth2(
        accountInterfaceJava: AccountInterfaceJava,
        email: String,
        password: String
    ) {
        try {
            doLoginAndSaveToken(accountInterfaceJava, email, password, accountInterfaceJava.euebrand)
        } catch (oAuth2LoginException: OAuth2LoginException) {
            Timber.i(oAuth2LoginException, "Error while login into oAuth")
            if (oAuth2LoginException is AccountNotFoundPasswordWrongException && isPossibleGmxComAlias(email)) {
                // The account's brand changes only after the retry succeeds; if the retry throws,
                // the exception leaves uncaught and the brand stays as it was.
                doLoginAndSaveToken(accountInterfaceJava, email, password, "gmxde")
                accountInterfaceJava.euebrand = "gmxde"
            } else {
                throw oAuth2LoginException
            }
        }
    }

    /**
     * Each call builds a fresh OAuth2Authenticator for the given brand, overwrites the account's
     * "refresh_token" user data with the encrypted refresh token and replaces storeUri. The brand
     * goes both to the client factory and to the password grant.
     */
    @Suppress("ThrowsCount")
    private fun doLoginAndSaveToken(
        accountInterfaceJava: AccountInterfaceJava,
        email: String,
        password: String,
        eueBrand: String
    ) {
        val oAuth2ClientFactory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(eueBrand)

        val accessToken = OAuth2Authenticator(oAuth2ClientFactory, okHttpClient)
            .loginWithUsernamePassword(email, password, eueBrand)

        val refreshToken = encodeToken(accessToken)

        AccountManager.get(context).setUserData(
            accountInterfaceJava.getAndroidAccount(context),
            "refresh_token",
            refreshToken
        )

        // Same URI shape as the authorization-code path, with the brand passed in as host.
        val loginUrl = URI(
            "rest",
            refreshToken,
            eueBrand,
            80,
            null,
            null,
            null
        ).toString()
        accountInterfaceJava.storeUri = loginUrl
    }

    /**
     * Encrypts the refresh token, not the access token, to a Base64 string via EncryptHelper. A
     * null result becomes a GeneralSecurityException, which both login paths map to code 3.
     */
    @Suppress("ThrowsCount")
    @Throws(GeneralSecurityException::class)
    private fun encodeToken(accessToken: OAuth2AccessToken): String {
        val encryptHelper = EncryptHelper.getInstance(context.applicationContext)
        return encryptHelper.encryptBase64Unsafe(accessToken.refreshToken().toString())
            ?: throw GeneralSecurityException("Failed to encrypt token")
    }

    /**
     * Reads the encrypted refresh token back from the account, decrypts it and sends a DELETE to
     * the brand's token endpoint. If the entry is missing or empty, or decryption returns null, no
     * request is sent.
     */
    @Suppress("ThrowsCount", "TooGenericExceptionCaught")
    fun deleteRefreshToken(accountInterfaceJava: AccountInterfaceJava) {
        val oAuth2ClientFactory = jsonOAuth2ClientFactoryFactory
            .oAuth2ClientFactory(accountInterfaceJava.euebrand)

        val tokenUrl = oAuth2ClientFactory.tokenEndpoint()

        val accountManager = AccountManager.get(context)
        val refreshToken = accountManager.getUserData(
            accountInterfaceJava.getAndroidAccount(context),
            "refresh_token"
        )
        if (refreshToken == null || refreshToken.isEmpty()) {
            Timber.i("Refresh token was already removed cant delete")
            return
        }
        val encryptHelper = EncryptHelper.getInstance(context.applicationContext)
        encryptHelper.decryptBase64(refreshToken)
            ?.let { tokenToBeDeleted -> deleteToken(tokenUrl, tokenToBeDeleted) }
    }

    private fun deleteToken(tokenUrl: String, tokenToBeDeleted: String) {
        val request = Request.Builder()
            .url(tokenUrl)
            .addHeader("refresh_token", tokenToBeDeleted)
            .delete()
            .build()
        val call = okHttpClient.newCall(request)
        try {
            // The response is closed at once without checking its status, and an IOException is
            // only logged, so a failed deletion is not passed on to the caller.
            call.execute().close()
        } catch (ioException: IOException) {
            Timber.e(ioException, "Could not delete token")
        }
    }

    /**
     * Resolved from AuthenticationModule's component on each access rather than injected, so every
     * sendEvent call fetches the adapter anew.
     */
    private val authenticationModuleAdapter: AuthenticationModuleAdapter
        get() = AuthenticationModule.getAuthenticationComponent().provideModuleAdapter()

    companion object {
        // Matches by case-sensitive suffix only, so an address with an upper-case domain does not
        // qualify for the brand retry.
        private fun isPossibleGmxComAlias(
            username: String
        ) = username.endsWith("@gmx.com") ||
            username.endsWith("@gmx.us") ||
            username.endsWith("@gmx.tm")
    }
}
