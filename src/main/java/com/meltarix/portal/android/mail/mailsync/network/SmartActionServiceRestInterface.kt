package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The smart actions the service offers for one mail, in the given language.
 */
interface SmartActionServiceRestInterface {

    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @GET("smartactions/{mailId}")
    fun smartactions(
        @Header("Authorization") accessToken: String,
        @Header("Accept-Language") language: String,
        @Path("mailId") mailId: String,
        @Query("enforceDemoResponse") enforceDemoResponse: Boolean
    ): Call<SmartActionsResponse>
}
