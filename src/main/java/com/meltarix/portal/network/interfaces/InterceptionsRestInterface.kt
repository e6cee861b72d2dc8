package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.InterceptionUrlResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The interceptions service (URL from the mobile context): pages the user has to pass.
 */
interface InterceptionsRestInterface {

    @GET("interceptions")
    fun getInterceptionUrl(
        @Header("Authorization") authHeader: String
    ): Call<ArrayList<InterceptionUrlResponse>>
}
