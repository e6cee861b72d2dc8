package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.UserIdObfuscationResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Hands out the obfuscated user id that in-app purchases are bound to (base URL from the mobile
 * context).
 */
interface UserIdObfuscationInterface {

    @GET("obfuscateduserid")
    fun getObfuscatedUserId(
        @Header("Authorization") authHeader: String
    ): Call<UserIdObfuscationResponse>
}
