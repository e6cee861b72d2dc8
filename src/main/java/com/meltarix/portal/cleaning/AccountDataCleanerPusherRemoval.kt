/*
 * Asks the cleaner's pushManager to remove the account's pusher. It is shaped as a suspend block
 * taking a CoroutineScope, which supervisorScope accepts.
 */
package com.meltarix.portal.cleaning

import com.meltarix.portal.account.Account
import kotlinx.coroutines.CoroutineScope

internal class AccountDataCleanerPusherRemoval(
    private val cleaner: AccountDataCleaner,
    private val account: Account
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cleaner.pushManager.removePusher(account)
    }
}
