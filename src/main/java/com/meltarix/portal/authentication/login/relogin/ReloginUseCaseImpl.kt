/*
 * Re-authenticates an account with a password through the OAuth2 login controller on the IO
 * dispatcher. It translates account setup failures into a ReloginStatus so callers can tell wrong
 * credentials, a locked account and a required code-grant login apart.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URISyntaxException

class ReloginUseCaseImpl(
    private val loginController: OAuth2LoginController,
    private val ioDispatcher: CoroutineDispatcher
) : ReloginUseCase {

    @Throws(CommandException::class)
    override suspend fun relogin(account: AccountInterfaceJava, password: String) = withContext(ioDispatcher) {
        try {
            // perform the calls to the backend
            loginController.login(account, account.loginName, password)
            ReloginStatus.SUCCESSFUL
        } catch (exception: URISyntaxException) {
            Timber.e(exception, "Could not change password")
            ReloginStatus.ERROR
        } catch (exception: AutomaticAccountSetupException) {
            Timber.e(exception, "Error setting up account.")
            // errorType 0, 4 and 8 map to WRONG_CREDENTIALS, ACCOUNT_LOCKED and
            // USE_AUTH_CODE_GRANT; for example 8 yields USE_AUTH_CODE_GRANT, and any other code
            // yields ERROR.
            when (exception.errorType) {
                0 -> {
                    ReloginStatus.WRONG_CREDENTIALS
                }

                4 -> {
                    ReloginStatus.ACCOUNT_LOCKED
                }

                8 -> {
                    ReloginStatus.USE_AUTH_CODE_GRANT
                }

                else -> {
                    ReloginStatus.ERROR
                }
            }
        }
    }
}
