package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.NextForcedLayerResponse
import com.meltarix.portal.network.responses.TracoResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The tracking consent (traco) service (URL from the mobile context).
 */
interface TracoInterface {

    @GET("status")
    fun getTracoStatus(
        @Header("Authorization") authHeader: String
    ): Call<TracoResponse>

    @GET("nextforcedlayer")
    fun getNextForcedLayer(
        @Header("Authorization") authHeader: String
    ): Call<NextForcedLayerResponse>
}
