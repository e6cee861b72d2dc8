package com.meltarix.portal.android.lib.appmon.backend

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The AppMon service: counts monitoring and error events in their buckets and takes measurements.
 */
internal interface AppMonRestInterface {

    @POST("events/{bucket}")
    fun sendMonitoringEvent(
        @Path("bucket") bucket: String,
        @Query("increment") increment: Int,
        @Body properties: Map<String, String>
    ): Call<ResponseBody>

    @POST("errors/{bucket}")
    fun sendErrorEvent(
        @Path("bucket") bucket: String,
        @Query("increment") increment: Int,
        @Body properties: Map<String, String>
    ): Call<ResponseBody>

    @POST("measurements")
    fun sendMeasurementEvent(@Body body: AppMonDurationsBody): Call<ResponseBody>
}
