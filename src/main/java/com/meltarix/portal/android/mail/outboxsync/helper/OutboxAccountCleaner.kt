/*
 * Removes an account's outbox mail when that account's data is cleaned, by deleting every outbox
 * row with the account id through OutboxDao.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao

class OutboxAccountCleaner constructor(private val outboxDao: OutboxDao): AccountDataHolder {

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        outboxDao.deleteMailByAccountId(cleaningData.accountId)
    }

}
