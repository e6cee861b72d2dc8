/*
 * Fetches an account's pending unverified-login confirmation secret on a background dispatcher.
 * The adapter supplies a feature flag and a per-account communicator. Only the first entry of a
 * non-empty response body is used, tagged as Source.Request.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class UnverifiedLoginObligationFetcher(
        private val moduleAdapter: SecurityVerificationModuleAdapter,
        private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Queries secret confirmation ID of account (if any ongoing).
     *
     * @param accountId Account ID to query confirmation ID of
     * @return Obligation holding the confirmation secret, or `null` if none was found.
     */
    suspend fun requestObligation(
            accountId: AccountId
    ): UnverifiedLoginObligation? =
            withContext(backgroundDispatcher) {
                // When disabled, no communicator is created and no request is sent.
                if (!moduleAdapter.isConfirmLoginObligationRequestEnabled()) {
                    Timber.d("Client confirmation request is disabled, for the time being!")
                    null
                } else {
                    try {
                        val communicator = moduleAdapter.getSecurityVerificationNetworkCommunicator(accountId)
                        val response = communicator.requestUnverifiedLoginObligation()
                        val body = response.body()
                        // A successful response may still carry a null or empty list, and first()
                        // would throw on an empty one.
                        if (response.isSuccessful && body != null && body.isNotEmpty()) {
                            // The constructor rejects a blank secret with
                            // IllegalArgumentException, which the catch below turns into null.
                            UnverifiedLoginObligation(
                                    accountId,
                                    body.first().confirmationProcessSecret,
                                    Source.Request
                            )
                        } else {
                            null
                        }
                    } catch (ex: Exception) {
                        // Failures return null, just like "no obligation", so callers cannot tell
                        // them apart.
                        Timber.e(ex,"Unable to query client confirmation processes: ${ex.message}")
                        null
                    }
                }
            }
}
