package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber
import java.io.IOException

/**
 * This request executor is used to fetch the obfuscated user ID required for the purchases.
 */
class ObfuscatedUserIdRequestExecutor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences
) {

    /**
     * Requests the obfuscated user id from the backend and stores it in the account.
     *
     * @return true if the obfuscated id was obtained, false otherwise.
     */
    @Throws(IOException::class)
    fun updateObfuscatedUserId(account: Account): Boolean {
        return try {
            val id = account.uuid
            // Any exception, including AccountUnavailableException and IOException, is caught
            // below, so this method returns false rather than throwing.
            val response =
                getCommunicator(id).getObfuscatedUserIdForIAP()
            if (response.isSuccessful) {
                // A successful response with a null body stores null, saves it and still returns
                // true.
                account.obfuscatedUserIdForIAP = response.body()?.obfuscatedUserId
                account.save(preferences)
                Timber.v("Update obfuscated user id for ${account.email} with obfuscatedId: ${account.obfuscatedUserIdForIAP}")
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Timber.d(e, "Failed to update obfuscated user id")
            false
        }
    }

    @Throws(AccountUnavailableException::class)
    private fun getCommunicator(accountUuid: String): MailCommunicator =
        mailCommunicatorProvider.getMailCommunicator(accountUuid)
}
