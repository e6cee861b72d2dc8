/*
 * Declares the suspend calls that return raw Retrofit responses and may throw RequestException.
 * The executor checks isSuccessful on these responses and catches that exception.
 */
package com.meltarix.portal.android.mail.compose.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface ComposeServiceCommunicator {

    @Throws(RequestException::class)
    suspend fun downloadIdentities(): Response<IdentitiesResponse>

    /**
     * Width and height default to 0, and the executor also uses them in the cached thumbnail's
     * file name.
     */
    @Throws(RequestException::class)
    suspend fun downloadAttachments(
        mailUri: String,
        attachmentId: String,
        width: Int = 0,
        height: Int = 0
    ): Response<ResponseBody>

    @Throws(RequestException::class)
    suspend fun updateIdentityName(
        emailAddress: String,
        identity: Identity
    ): Response<ResponseBody>

    @Throws(RequestException::class)
    suspend fun areRecipientsValid(
        emailAddresses: List<String>
    ): Response<Map<String, String>>
}
