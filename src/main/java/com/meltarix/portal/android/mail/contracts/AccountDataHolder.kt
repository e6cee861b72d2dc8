package com.meltarix.portal.android.mail.contracts

import android.content.Context

/**
 * Keeps data of accounts; told to remove the data of an account when the account is removed.
 */
interface AccountDataHolder {
    fun cleanAccountData(context: Context, cleaningData: AccountCleaningData)
}
