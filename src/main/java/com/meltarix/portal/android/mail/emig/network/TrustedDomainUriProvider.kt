package com.meltarix.portal.android.mail.emig.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

/**
 * Encapsulation of hardcoded URLs
 */
class TrustedDomainUriProvider(
    private val accountManager: AccountManager,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider
) {
    fun provideTopTrustedTrustedDomainsUri(): String {
        val pacExposer = getPacExposer()
        // The PAC URL wins whenever it is non-null; the constant applies only when there is no PAC
        // exposer or it has no such URL.
        return pacExposer?.emigServiceTopAllUri ?: TOP_TRUSTED_URL
    }

    fun provideCheckForTrustedDomainsUri(): String {
        val pacExposer = getPacExposer()
        return pacExposer?.emigTrustClassificationUri ?: SINGLE_TRUSTED_URL
    }

    /**
     * Returns null when there is no default account or account ID, when the PAC request gives no
     * resolver, or when it throws one of the three caught exceptions; the callers then use the
     * constants.
     */
    private fun getPacExposer(): PacExposer? {
        var pacExposer: PacExposer? = null
        val account = accountManager.getDefaultAccount()
        if (account != null) {
            val accountId = account.accountId
            if (accountId != null) {
                // Any failure while resolving the PAC falls back to the hardcoded URLs
                try {
                    // This may make a network request, so the provider methods should not be
                    // called on the main thread.
                    val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(accountId)
                    val resolver = networkCommunicator.requestPAC()
                    if (resolver != null) {
                        pacExposer = resolver.pacExposer
                    }
                } catch (e: IllegalStateException) {
                } catch (e: RequestException) {
                } catch (e: LoginException) {
                }
            }
        }

        return pacExposer
    }

    companion object {
        /**
         * We use this URL to fetch the Top trusted emig.de domains which will take less time to be downloaded.
         * Attach the desired number of domains you want to fetch at the end of this URL
         */
        const val TOP_TRUSTED_URL = "https://trustcheck.example/1/rest/Domains/Top/Trusted/"
        /**
         * We use this URL to fetch the trusted or untrusted status of any emig.de domain
         * Append any emig.de domain at the end of this URL and we'll get the status of that domain
         */
        const val SINGLE_TRUSTED_URL = "https://trustcheck.example/1/rest/EmigTrustClassification/"

    }
}
