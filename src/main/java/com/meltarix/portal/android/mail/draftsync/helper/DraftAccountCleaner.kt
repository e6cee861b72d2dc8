/*
 * Clears an account's drafts during account data cleaning by passing the cleaning data's account
 * id to the DAO's delete-by-account call.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao

class DraftAccountCleaner(private val draftDao: DraftDao) : AccountDataHolder {

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        draftDao.deleteDraftsByAccountId(cleaningData.accountId)
    }
}
