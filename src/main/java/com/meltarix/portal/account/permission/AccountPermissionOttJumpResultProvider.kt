/*
 * Resolves an account id into an OttJumpResult by building the request first and then fetching its
 * URL, since the fetch needs that request.
 */
package com.meltarix.portal.account.permission

import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpResultProvider
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import timber.log.Timber

class AccountPermissionOttJumpResultProvider(private val accountPermissionRequestProvider: AccountPermissionRequestProvider, private val ottJumpUrlProvider: OttJumpUrlProvider) : OttJumpResultProvider {
    override suspend fun getResult(accountId: Long): OttJumpResult =
        try {
            val request = accountPermissionRequestProvider.provideOttJumpRequest(accountId)
            val url = ottJumpUrlProvider.fetchUrl(request)
            OttJumpResult.Success(url)
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch ottJump Url")
            OttJumpResult.Error
        }
}
