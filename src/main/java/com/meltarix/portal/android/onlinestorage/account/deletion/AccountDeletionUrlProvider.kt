package com.meltarix.portal.android.onlinestorage.account.deletion

import android.net.Uri
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fetches the address of the account deletion page for an online storage account, logged in
 * through a one-time token: the account's OTT access token is sent for the deletion service of
 * its mobile context, with a redirect the app recognises once the account has been deleted.
 */
class AccountDeletionUrlProvider(
    private val accountDeletionOttProvider: AccountDeletionOttProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * Any failure (unknown account, no session, token or network error) is logged and answered
     * with [AccountDeletionUrlResult.Error].
     */
    suspend fun fetchAccountDeletionUrl(accountId: AccountId): AccountDeletionUrlResult = withContext(backgroundDispatcher) {
        try {
            val account = onlineStorageAccountManager.getAccount(accountId) ?: error("Account not available")
            val hostAccount = account.toHostAccount()
            val pacs = account.smartDriveCommunicator.loginSession?.pacExposer ?: error("Account PacExposer not available")
            val accessToken = accountDeletionOttProvider.provideAccessToken(hostAccount.androidAccount)
            val successUri = Uri.parse(pacs.accountDeletionServiceUri).buildUpon()
                .appendQueryParameter(DELETION_SUCCESS_QUERY_PARAM, DELETION_SUCCESS_REDIRECT_URI)
                .build().toString()
            val request = OttRequest(
                accessToken,
                pacs.accountDeletionServiceId,
                hostAccount.uasHost,
                hostAccount.brand,
                null,
                successUri
            )
            AccountDeletionUrlResult.Success(accountDeletionOttProvider.provideOttTokenProvider().provideOttUrlAsync(request))
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch the account deletion url")
            AccountDeletionUrlResult.Error
        }
    }

    companion object {
        const val DELETION_SUCCESS_QUERY_PARAM = "deletionSuccessUrl"
        const val DELETION_SUCCESS_REDIRECT_URI = "web://account-deletion-success"
    }
}
