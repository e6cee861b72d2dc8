/*
 * Fetches inbox ads for one account through that account's mail communicator and falls back to an
 * empty SmadiResponse when the call fails.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.network.MailCommunicatorProvider

import dagger.Reusable

import timber.log.Timber

@Reusable
class SmAdiCommunicator(
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {
    fun downloadInboxAds(
        accountId: AccountId,
        queryParams: Map<String, String>
    ): SmadiResponse {
        var response = SmadiResponse()
        try {
            val inboxAds = mailCommunicatorProvider.getMailCommunicator(accountId).getInboxAds(queryParams)
            // The parsed body replaces the empty default only when it is present and the call
            // succeeded; thrown exceptions are logged and also yield the empty response.
            inboxAds.body()?.let { responseBody ->
                if (inboxAds.isSuccessful) {
                    response = responseBody
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "InboxAds could not be retrieved at the moment")
        }
        return response
    }
}
