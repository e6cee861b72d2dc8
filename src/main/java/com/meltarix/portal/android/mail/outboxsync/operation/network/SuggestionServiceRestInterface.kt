/*
 * Retrofit declarations for the suggestion service, each carrying a caller-supplied Authorization
 * header. The search call sends the cepType query parameter twice, as EMAIL and GROUP by default.
 * The add-event call posts a JSON SuggestionRequestBody.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SuggestionServiceRestInterface {

    @GET("/suggest/search")
    fun getSuggestion(
        @Header("Authorization") accessToken: String,
        @Query("searchString") searchString: String,
        @Query("cepType") cepType: String = "EMAIL",
        @Query("cepType") cepType2: String = "GROUP"
    ): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("/suggest/addEvent")
    fun addSuggestion(
        @Header("Authorization") accessToken: String,
        @Body suggestionRequest: SuggestionRequestBody
    ): Call<ResponseBody>

}
