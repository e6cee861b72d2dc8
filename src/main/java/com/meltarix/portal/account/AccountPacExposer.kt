/*
 * Fetches PAC data for one account, addressed by UUID, on the injected background dispatcher, and
 * turns known failures into IllegalStateException.
 */
package com.meltarix.portal.account

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicatorProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountPacExposer(
        private val mailCommunicatorProvider: MailCommunicatorProvider,
        private val backgroundDispatcher: CoroutineDispatcher
) {

    @Suppress("SwallowedException")
    @Throws(IllegalStateException::class)
    suspend fun getAccountData(accountUuid: String): PacExposer? {
        // withContext suspends the caller until the request finishes on backgroundDispatcher and
        // returns its result, which may be null.
        return withContext(backgroundDispatcher) {
            try {
                mailCommunicatorProvider.getMailCommunicator(accountUuid).requestPAC()
            } catch (e: Exception) {
                // Account-unavailable, login and request failures become IllegalStateException
                // with a fixed message and lose the original cause; any other exception, including
                // cancellation, is rethrown unchanged.
                when (e) {
                    is AccountUnavailableException -> {
                        throw java.lang.IllegalStateException("Account not available")
                    }
                    is LoginException, is RequestException -> {
                        throw java.lang.IllegalStateException("Account data not available")
                    }
                    else -> {
                        throw e
                    }
                }
            }
        }
    }
}
