package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * Retrieves users consents from traco.
 */
class TracoConsentUpdater(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val consentStorage: ConsentStorage,
    private val preferences: Preferences,
    private val userConsentStorage: TracoUserConsentStorage
) {

    /**
     * Calls endpoint to fetch traco consent.
     *
     * @throws RequestException will be thrown when getting traco consent was not successful.
     */
    @Throws(RequestException::class)
    fun getTracoConsents(accountId: Long) {

        // A missing account throws the same RequestException as a failed request, so callers
        // handle a single error type.
        val account = preferences.getAccount(accountId) ?: throw RequestException("getting account wasn't successful")
        val uuid = account.uuid
        val response = mailCommunicatorProvider.getMailCommunicator(uuid).getTracoConsents()

        val body = response.body()

        // details is required as well, since the per-flag consent below needs it; a partial body
        // stores nothing.
        if (!response.isSuccessful || body == null || body.details == null) {
            throw RequestException("Getting user consent wasn't successful")
        }

        // The TC/AC strings are stored first; if the per-flag storage below throws, the strings
        // stay saved.
        consentStorage.persistTracoConsent(accountId, body)

        // Update user consent in our local storage.
        userConsentStorage.persistTracoUserConsent(uuid, body.details)
    }
}
