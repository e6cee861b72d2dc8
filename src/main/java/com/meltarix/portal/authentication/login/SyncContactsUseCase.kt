/*
 * Turns contact sync on or off for a stored account. It looks the account up by uuid and passes
 * its uuid and id to the authentication module, all on the injected IO dispatcher.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SyncContactsUseCase(
    private val preferencesInterface: PreferencesInterface,
    private val authenticationModuleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun performSync(accountUuid: String, syncEnabled: Boolean) {
        withContext(ioDispatcher) {
            // An unknown uuid makes performSync throw IllegalArgumentException before the module
            // is called.
            val account = preferencesInterface.getAccount(accountUuid) ?: throw IllegalArgumentException("Account for given uuid($accountUuid) not found")

            val accountId = AccountId(account.uuid, account.id)
            authenticationModuleAdapter.initContactsSync(accountId, syncEnabled)
        }
    }
}
