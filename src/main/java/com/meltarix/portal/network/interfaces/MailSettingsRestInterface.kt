package com.meltarix.portal.network.interfaces

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Single boolean mail settings of the account on the mail service, addressed by key.
 */
interface MailSettingsRestInterface {

    @GET("Setting/{key}")
    fun getSetting(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String,
        @Path("key") key: String
    ): Call<Boolean>

    @DELETE("Setting/{key}")
    fun deleteSetting(
        @Header("Authorization") authHeader: String,
        @Path("key") key: String
    ): Call<ResponseBody?>

    @POST("Setting/{key}")
    fun postSetting(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Path("key") key: String,
        @Body value: Boolean
    ): Call<ResponseBody?>
}
