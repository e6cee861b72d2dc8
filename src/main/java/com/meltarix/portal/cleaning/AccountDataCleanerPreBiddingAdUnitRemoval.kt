/*
 * Deletes the account's pre-bidding ad unit entry by uuid. It is shaped as a suspend block taking
 * a CoroutineScope, which supervisorScope accepts.
 */
package com.meltarix.portal.cleaning

import com.meltarix.portal.account.Account
import kotlinx.coroutines.CoroutineScope

internal class AccountDataCleanerPreBiddingAdUnitRemoval(
    private val cleaner: AccountDataCleaner,
    private val account: Account
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cleaner.inboxAdRoomDatabase.accountPreBiddingAdUnitDao().delete(account.uuid)
    }
}
