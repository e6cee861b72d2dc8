/*
 * Runs the authorization code grant login. createLoginUrl asks the handler to start a grant,
 * canHandle spots redirect URLs by scheme, and confirmLogin parses such a redirect into an
 * authorization code and sets up the account from it. confirmLogin mirrors the password flow but
 * takes the login name from the parsed code rather than from the caller. The handler and setup
 * calls run on the IO dispatcher.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginWithCodeGrantUseCaseImpl(private val accountSetUpInterface: AccountSetUpInterface,
                                    private val moduleAdapter: AuthenticationModuleAdapter,
                                    private val preferences: PreferencesInterface,
                                    private val accountProviderDetector: AccountProviderDetector,
                                    private val authorizationCodeGrantHandler: AuthorizationCodeGrantHandler,
                                    private val ioDispatcher: CoroutineDispatcher) : LoginWithCodeGrantUseCase {

    override fun canHandle(url: String): Boolean {
        // A plain prefix test against the scheme text only; the host and path of the redirect URL
        // are not compared.
        return url.startsWith(authorizationCodeGrantHandler.redirectUrl.scheme)
    }

    override suspend fun createLoginUrl(loginName: LoginName, brand: String) = withContext(ioDispatcher) {
        authorizationCodeGrantHandler.startAuthorizationCodeGrant(loginName, brand)
    }

    @Throws(CommandException::class)
    override suspend fun confirmLogin(url: String): Account2 {
        return withContext(ioDispatcher) {
            try {
                // If parsing throws, nothing below runs, and the catch reports only
                // AutomaticAccountSetupException.
                val authorizationCode = authorizationCodeGrantHandler.parseRedirect(url)
                if (preferences.getAccountByName(authorizationCode.loginName.value, null) != null) {
                    throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS)
                }
                // Unlike the password flow, this breadcrumb also carries the login's domain.
                moduleAdapter.addBreadCrumb("Start login process", "login", mapOf("domain" to authorizationCode.loginName.domain))
                val provider = accountProviderDetector.findProviderForDomain(authorizationCode.loginName.domain)
                val account = accountSetUpInterface.setUpAccount(authorizationCode.loginName.value, authorizationCode, provider)
                moduleAdapter.onCompleteCommand(account)
                Account2(account)
            } catch (e: AutomaticAccountSetupException) {
                // Failures here, including the duplicate-account check, send
                // ACCOUNT_SETUP_AUTH_CODE_FAILED with the error type, for example "5" for an
                // existing account.
                moduleAdapter.sendEvent(AuthAppMonEvents.ACCOUNT_SETUP_AUTH_CODE_FAILED, e.errorType.toString())
                Timber.e(e, "Could not auto setup account")
                throw e
            }
        }
    }

}
