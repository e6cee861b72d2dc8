/*
 * Logs in with a name and password on the IO dispatcher. It rejects names already stored, finds
 * the provider for the login's domain, sets up the account and wraps it as Account2. An
 * AutomaticAccountSetupException is reported as a monitoring event and logged before being
 * rethrown.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.setup.AccountProviderDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginUseCaseImpl(private val accountSetUpInterface: AccountSetUpInterface,
                       private val preferences: PreferencesInterface,
                       private val accountProviderDetector: AccountProviderDetector,
                       private val authenticationModuleAdapter: AuthenticationModuleAdapter,
                       private val ioDispatcher: CoroutineDispatcher) : LoginUseCase {

    override suspend fun performLogin(loginName: LoginName, password: String): Account2 {
        return withContext(ioDispatcher) {
            try {
                // The duplicate check throws inside the try, so it also reaches the catch and
                // sends ACCOUNT_SETUP_FAILED with "5".
                if (preferences.getAccountByName(loginName.value, null) != null) {
                    throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS)
                }
                authenticationModuleAdapter.addBreadCrumb("Start login process", "login")
                val provider = accountProviderDetector.findProviderForDomain(loginName.domain)
                val account = accountSetUpInterface.setUpAccount(loginName.value, password, provider)
                // The adapter is told only after setUpAccount succeeds; any throw skips it.
                authenticationModuleAdapter.onCompleteCommand(account)
                Account2(account)
            } catch (e: AutomaticAccountSetupException) {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.ACCOUNT_SETUP_FAILED, e.errorType.toString())
                Timber.e(e, "Could not auto setup account")
                throw e
            }
        }
    }

}
