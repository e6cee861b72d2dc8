/*
 * Re-authenticates an account through the legacy login controller on the injected dispatcher and
 * reports the outcome as a ReloginStatus instead of throwing.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URISyntaxException

class LegacyReloginUseCaseImpl(
    private val loginController: LegacyLoginController,
    private val ioDispatcher: CoroutineDispatcher
) : LegacyReloginUseCase {

    /**
     * The value of the try/catch expression becomes the result, computed on ioDispatcher rather
     * than the caller's thread.
     */
    override suspend fun relogin(account: AccountInterfaceJava, password: String) = withContext(ioDispatcher) {
        try {
            // perform the calls to the backend
            loginController.login(account, account.loginName, password)
            ReloginStatus.SUCCESSFUL
        } catch (exception: URISyntaxException) {
            Timber.e(exception, "Could not change password")
            ReloginStatus.ERROR
        } catch (exception: LoginException) {
            Timber.e(exception, "Error setting up account.")
            // Only reason code 21 counts as a lock; every other LoginException becomes ERROR.
            if (exception.reason == 21) {
                ReloginStatus.ACCOUNT_LOCKED
            } else {
                ReloginStatus.ERROR
            }
        }
    }
}
