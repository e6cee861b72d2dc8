/*
 * Clears one account's local data: it fetches that account's RestFSDatabaseHelper, releases it,
 * and then deletes the account's database through the helper's static deleteDatabase.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.data

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper

class CloudCoreDataCleaner(val context: Context) {

    fun cleanForAccount(accountId: AccountId) {
        val helper = RestFSDatabaseHelper.getInstance(context, accountId)
        helper.release()
        RestFSDatabaseHelper.deleteDatabase(context, accountId)
    }
}
