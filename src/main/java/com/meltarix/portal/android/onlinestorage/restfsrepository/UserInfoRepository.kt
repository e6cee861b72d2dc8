package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Answers questions about an account's stored user info. A null account id (no account selected)
 * answers false.
 */
class UserInfoRepository(
    private val userInfoDbAccessor: UserInfoDbAccessor,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    /**
     * The stored account row (service id, language ...) of a known account, or null.
     */
    fun getAccount(accountId: AccountId): Userinfo.Account? =
        if (onlineStorageAccountManager.getAccount(accountId) != null) userInfoDbAccessor.fetchAccountFromDb(accountId) else null

    suspend fun isGeoDataExtracted(accountId: AccountId?): Boolean = withContext(Dispatchers.IO) {
        accountId != null && userInfoDbAccessor.fetchReverseGeocodingFullyIndexed(accountId)
    }

    /**
     * Whether the account stores at least [thresholdBytes] bytes, by its stored content size quota.
     */
    suspend fun isStorageUsageThresholdReached(accountId: AccountId?, thresholdBytes: Long): Boolean =
        withContext(Dispatchers.IO) {
            val contentSize = accountId?.let { userInfoDbAccessor.fetchQuotasFromDb(it) }
                ?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)
            contentSize != null && contentSize.current >= thresholdBytes
        }
}
