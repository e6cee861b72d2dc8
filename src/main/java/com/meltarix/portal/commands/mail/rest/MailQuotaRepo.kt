/*
 * Fetches an account's mail quota from the backend and saves it on the account through
 * preferences. The id-based refresh looks the account up first and returns null if there is none.
 * The account-based refresh returns the new quota only when the response succeeds with a body.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

class MailQuotaRepo(
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    fun refresh(accountId: Long): MailAccountQuota? {
        return preferences.getAccount(accountId)?.let {
            refresh(it)
        }
    }

    fun refresh(account: Account): MailAccountQuota? {
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).getMailQuota()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {

                    val mailAccountQuota = MailAccountQuota(body)

                    // store the received values in the account
                    account.setMailQuota(preferences, mailAccountQuota)
                    return mailAccountQuota
                }
            }
        } catch (e: Exception) {
            // Any exception, network or otherwise, is logged and turned into a null result.
            // Callers therefore cannot tell a failure from an unsuccessful response or a missing
            // body.
            Timber.e(e, "Error getting MailQuota %s", account)
        }
        return null
    }
}
