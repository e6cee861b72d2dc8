/*
 * Deletes every stored inbox ad message for the account's uuid. It is shaped as a suspend block
 * taking a CoroutineScope, the form supervisorScope accepts.
 */
package com.meltarix.portal.cleaning

import com.meltarix.portal.account.Account
import kotlinx.coroutines.CoroutineScope

internal class AccountDataCleanerInboxAdRemoval(
    private val cleaner: AccountDataCleaner,
    private val account: Account
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cleaner.inboxAdRoomDatabase.inboxAdDao().deleteAllMessagesByAccountUuidBlocking(account.uuid)
    }
}
