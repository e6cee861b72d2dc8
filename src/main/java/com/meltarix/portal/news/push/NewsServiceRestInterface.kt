package com.meltarix.portal.news.push

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The news service (base URL from the mobile context): subscribes this device's push receiver to
 * news of the given subscription type, or ends that subscription.
 */
interface NewsServiceRestInterface {

    @POST("subscriptions/{pushReceiverURN}")
    fun subscribeForNews(
        @Header("Authorization") authHeader: String,
        @Path("pushReceiverURN") pushReceiverURN: String,
        @Query("subscriptionType") subscriptionType: String,
        @Query("modelType") modelType: Int
    ): Call<ResponseBody>

    @DELETE("subscriptions/{pushReceiverURN}")
    fun unsubscribeFromNews(
        @Header("Authorization") authHeader: String,
        @Path("pushReceiverURN") pushReceiverURN: String,
        @Query("subscriptionType") subscriptionType: String,
        @Query("modelType") modelType: Int
    ): Call<ResponseBody>
}
