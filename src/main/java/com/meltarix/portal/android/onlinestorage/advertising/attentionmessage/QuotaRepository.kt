/*
 * Looks up how many bytes of content one online storage account uses by reading its quota
 * definition on an IO dispatcher, and falls back to zero when there is no quota.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuotaRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns 0 if no quota information is available for the account.
     */
    suspend fun getStorageUsageInBytes(onlineStorageAccount: OnlineStorageAccount): Long {
        // Switches to ioDispatcher for the lookup and suspends the caller until it returns.
        return withContext(ioDispatcher) {
            val userInfo = UserAccountInfoManager(context, onlineStorageAccount)
            val quotaDefinition = userInfo.getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)
            // A null quota definition counts as zero usage.
            return@withContext quotaDefinition?.current ?: 0L
        }
    }
}
