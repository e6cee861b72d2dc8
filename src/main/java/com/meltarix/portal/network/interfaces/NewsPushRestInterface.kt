package com.meltarix.portal.network.interfaces

import com.meltarix.portal.news.push.NewsPushRegistrationBody

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Registration of this device's push receiver for news pushes (base URL from the mobile context).
 */
interface NewsPushRestInterface {

    @POST("registrations")
    fun registerForNewsPush(
        @Header("Authorization") authHeader: String,
        @Body registrationBody: NewsPushRegistrationBody
    ): Call<ResponseBody>

    @DELETE("registrations/{pushReceiverURN}/{appInstallId}")
    fun deregisterForNewsPush(
        @Header("Authorization") authHeader: String,
        @Path("pushReceiverURN") pushReceiverURN: String,
        @Path("appInstallId") appInstallId: String
    ): Call<ResponseBody>
}
