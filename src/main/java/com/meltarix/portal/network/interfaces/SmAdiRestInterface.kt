package com.meltarix.portal.network.interfaces

import com.meltarix.portal.ads.inboxad.SmadiResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * The inbox ad service (base URL from the mobile context); the caller builds the query.
 */
interface SmAdiRestInterface {

    @GET("inboxads")
    fun getInboxAds(
        @Header("Authorization") authHeader: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<SmadiResponse>
}
