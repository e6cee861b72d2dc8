/*
 * Retrofit declarations for the track-and-trace endpoints. Each call takes the Authorization
 * header value from its caller, and the versioned Accept headers ask for the v3 formats that the
 * response classes parse.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface TrackAndTraceRestInterface {

    /**
     * With the defaults, the call fetches the first 50 orders with no filtering. The filter
     * parameters take the filter enums' string values, and limit is sent as the query parameter
     * amount.
     */
    @GET("accountId/genericorders")
    @Headers("Accept: application/vnd.ui.tnt.genericorders.list-v3+json")
    fun requestGenericOrders(
        @Query("offset") offset: Int = 0,
        @Query("amount") limit: Int = 50,
        @Query("q.attachments.eq") filterAttachments: String = "all",
        @Query("q.unread.eq") filterUnread: String = "all",
        @Header("Authorization") accessToken: String
    ): Call<GenericOrdersListResponse>

    @GET("accountId/genericorders")
    @Headers("Accept: application/vnd.ui.tnt.genericorders.list-v3+json")
    fun requestGenericOrders(
        @Query("q.mailId.eq") mailUid: String,
        @Header("Authorization") accessToken: String
    ): Call<GenericOrdersListResponse>

    /**
     * Retrofit puts the shipmentId argument into the URL path.
     */
    @GET("accountId/shipments/{shipmentId}/trackinghistories")
    @Headers("Accept: application/vnd.ui.tnt.trackingeventhistoryextended-v3+json")
    fun requestTrackingHistory(
        @Path("shipmentId") shipmentId: String,
        @Header("Authorization") accessToken: String
    ): Call<TrackingHistoryResponse>
}
