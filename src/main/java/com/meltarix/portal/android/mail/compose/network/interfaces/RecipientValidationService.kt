package com.meltarix.portal.android.mail.compose.network.interfaces

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Asks the account service whether mail addresses can receive mail; the answer maps each address
 * that fails to the reason.
 */
interface RecipientValidationService {

    @Headers("Content-Type: application/json", "Accept: application/json", "Accept-Charset: utf-8")
    @POST("recipientvalidation")
    fun areRecipientsValid(
        @Header("Authorization") accessToken: String,
        @Body emailAddresses: Array<String>
    ): Call<Map<String, String>>
}
