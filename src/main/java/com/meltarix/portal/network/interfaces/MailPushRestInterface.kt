package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.requests.RegisterPushBody

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Registration of this device's push receiver for new mail pushes (base URL from the mobile
 * context).
 */
interface MailPushRestInterface {

    @POST("subscriptions")
    fun registerPush(
        @Header("Authorization") authHeader: String,
        @Body body: RegisterPushBody?
    ): Call<ResponseBody>

    @DELETE("subscriptions/{pushReceiverURN}")
    fun unregisterPush(
        @Header("Authorization") authHeader: String,
        @Path("pushReceiverURN") pushReceiverURN: String
    ): Call<ResponseBody>
}
