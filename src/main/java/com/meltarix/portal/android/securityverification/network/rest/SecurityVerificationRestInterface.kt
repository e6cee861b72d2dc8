package com.meltarix.portal.android.securityverification.network.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The login metadata service (base URL from the mobile context).
 */
interface SecurityVerificationRestInterface {

    @POST(".")
    fun confirmationProcessMetadata(
        @Header("Authorization") authToken: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Body payload: ConfirmationProcessPayload
    ): Call<ConfirmationProcessMetadataResponse>
}
