package com.meltarix.portal.android.remotelogger

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts one log document to the remote logger's endpoint.
 */
internal interface RemoteLoggerRestInterface {

    @POST
    fun preformRemoteLoggerRequest(@Url url: String, @Body body: RequestBody): Call<RemoteLoggerResponse>

    @POST
    fun preformRemoteLoggerRequest(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<RemoteLoggerResponse>
}
