package com.meltarix.portal.android.onlinestorage.push

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Registration of the device for cloud push (share changes and the like) with the push service of
 * the account (base URL from the PACs). Subscriptions are kept per OS service id.
 */
interface CloudPushRestInterface {

    @POST("{osServiceId}/subscriptions")
    fun registerPush(
        @Header("Authorization") authHeader: String,
        @Path("osServiceId") osServiceId: String,
        @Body body: CloudPushRegistrationBody
    ): Call<ResponseBody>

    @DELETE("{osServiceId}/subscriptions/{pushReceiverURN}")
    fun unregisterPush(
        @Header("Authorization") authHeader: String,
        @Path("osServiceId") osServiceId: String,
        @Path("pushReceiverURN") pushReceiverURN: String
    ): Call<ResponseBody>
}
