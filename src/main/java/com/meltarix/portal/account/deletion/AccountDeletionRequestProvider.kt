/*
 * Builds the OttRequest that opens account deletion, running on the injected background
 * dispatcher. It loads the stored account, gets an access token for it, reads its PAC data and
 * derives the deletion URI from that data. A missing account or PAC entry stops the build with an
 * IllegalStateException raised by error().
 */
package com.meltarix.portal.account.deletion

import com.meltarix.portal.account.AccountPacExposer
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.AccountOttProvider
import com.meltarix.portal.account.ottjump.OttJumpRequestProvider
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import com.meltarix.portal.android.lib.ott.OttRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountDeletionRequestProvider(
    private val accountOttProvider: AccountOttProvider,
    private val accountPacExposer: AccountPacExposer,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val accountDeletionUriBuilder: AccountDeletionUriBuilder,
) : OttJumpRequestProvider {

    @Throws(IllegalStateException::class, OttAuthenticatorException::class)
    override suspend fun provideOttJumpRequest(accountId: Long) = withContext(backgroundDispatcher) {
        val account = preferences.getAccount(accountId) ?: error("Account not available")
        val ott = accountOttProvider.provideAccessToken(account)
        val pacs = accountPacExposer.getAccountData(account.uuid) ?: error("Account PacExposer not available")
        val deletionSuccessUri = accountDeletionUriBuilder.getUri(pacs)
        // The arguments are positional, so their order must follow OttRequest's constructor; the
        // deletion URI goes last and the fifth slot is left null.
        OttRequest(
            ott,
            pacs.accountDeletionServiceId,
            account.getOTTLoginUrl()!!,
            account.brand,
            null,
            deletionSuccessUri
        )
    }
}
