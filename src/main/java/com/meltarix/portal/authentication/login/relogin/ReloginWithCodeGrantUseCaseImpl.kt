/*
 * Drives relogin through the authorization code grant. createWebReloginUrl asks the grant handler
 * for the URL to open, and canHandle tests an incoming URL against the handler's redirect scheme.
 * loginWithResultAuthorizationCodeFromUri parses that redirect, looks up the matching account,
 * logs in with the parsed container and then verifies the identity. Both suspend methods run their
 * work on the injected IO dispatcher.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReloginWithCodeGrantUseCaseImpl(
    private val preferences: PreferencesInterface,
    private val ioDispatcher: CoroutineDispatcher,
    private val loginController: OAuth2LoginController,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val authorizationCodeGrantHandler: AuthorizationCodeGrantHandler,
) : ReloginWithCodeGrantUseCase {

    override suspend fun createWebReloginUrl(loginName: LoginName, brand: String) = withContext(ioDispatcher) {
        authorizationCodeGrantHandler.startAuthorizationCodeGrant(loginName, brand)
    }

    @Throws(AuthorizationCodeGrantException::class, AccountUnavailableException::class)
    override suspend fun loginWithResultAuthorizationCodeFromUri(url: String): ReloginWithCodeStatus =
        withContext(ioDispatcher) {
            // Parsing must come first because the login name used to find the account is read from
            // the parsed container.
            val container = authorizationCodeGrantHandler.parseRedirect(url)
            // A missing account ends the call with AccountUnavailableException before any login
            // attempt.
            val account = preferences.getAccountByName(container.loginName.value, null) ?: throw AccountUnavailableException()
            try {
                loginController.login(account, container)
                // Identity is verified only after login returns; anything it throws other than
                // AutomaticAccountSetupException propagates.
                moduleAdapter.verifyCorrectIdentity(account)
                ReloginWithCodeStatus.SUCCESSFUL
            } catch (exception: AutomaticAccountSetupException) {
                Timber.e(exception, "Error setting up account.")
                // Unlike the password relogin, errorType 8 has no case of its own here and falls
                // through to ERROR.
                when (exception.errorType) {
                    0 -> {
                        ReloginWithCodeStatus.WRONG_CREDENTIALS
                    }

                    4 -> {
                        ReloginWithCodeStatus.ACCOUNT_LOCKED
                    }

                    else -> {
                        ReloginWithCodeStatus.ERROR
                    }
                }
            }
        }

    /**
     * A plain prefix test against the scheme text; the rest of the URL is not examined.
     */
    override fun canHandle(url: String) = url.startsWith(authorizationCodeGrantHandler.redirectUrl.scheme)
}
