package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.UserDataResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The user data service (base URL from the mobile context).
 */
interface MobsiRestInterface {

    @Headers("Accept: application/json")
    @GET("userdata")
    fun getUserData(
        @Header("Authorization") authHeader: String
    ): Call<UserDataResponse>
}
