package com.meltarix.portal.android.securityverification.network.rest

import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Registration of this device's push receiver for security pushes (base URL from the mobile
 * context).
 */
interface SecurityPushRestInterface {

    @POST("subscriptions")
    fun registerSuspiciousLoginPush(
        @Header("Authorization") authHeader: String,
        @Body body: SuspiciousLoginPushBody
    ): Call<ResponseBody>

    @POST("subscriptions")
    fun registerUnverifiedLoginPush(
        @Header("Authorization") authHeader: String,
        @Body body: UnverifiedLoginObligationPushBody
    ): Call<ResponseBody>

    @DELETE("subscriptions/{pushReceiverURN}")
    fun unregisterPush(
        @Header("Authorization") authHeader: String,
        @Path("pushReceiverURN") pushReceiverURN: String
    ): Call<ResponseBody>
}
