package com.meltarix.portal.android.securityverification.network

import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationBody
import retrofit2.Response

/**
 * The security verification services of one account.
 */
interface SecurityVerificationCommunicator {

    /** Time, device and place of the login a confirmation process is about. */
    suspend fun requestConfirmationMetadata(confirmationId: String): Response<ConfirmationProcessMetadataResponse>

    /** Sends the user's answer (confirm or deny) to a confirmation process. */
    suspend fun sendUserAnswer(confirmationId: String, userAnswer: UserAnswer): Response<Any>

    /** The pending confirmation processes of the account. */
    suspend fun requestUnverifiedLoginObligation(): Response<List<UnverifiedLoginObligationBody>>
}
