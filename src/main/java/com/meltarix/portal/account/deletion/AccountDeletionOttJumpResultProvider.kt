/*
 * Builds an account-deletion OTT request for the account id, fetches its jump URL and wraps it in
 * OttJumpResult.Success.
 */
package com.meltarix.portal.account.deletion

import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpResultProvider
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import timber.log.Timber

internal class AccountDeletionOttJumpResultProvider(
    private val accountDeletionRequestProvider: AccountDeletionRequestProvider,
    private val ottJumpUrlProvider: OttJumpUrlProvider
) : OttJumpResultProvider {

    override suspend fun getResult(accountId: Long): OttJumpResult {
        // Any exception from building the request or fetching the URL, including the declared
        // IllegalStateException and OttAuthenticatorException, is logged and becomes
        // OttJumpResult.Error, so failures reach callers as a value rather than a throw.
        return try {
            val ottRequest = accountDeletionRequestProvider.provideOttJumpRequest(accountId)
            OttJumpResult.Success(ottJumpUrlProvider.fetchUrl(ottRequest))
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch ottJump Url")
            OttJumpResult.Error
        }
    }
}
