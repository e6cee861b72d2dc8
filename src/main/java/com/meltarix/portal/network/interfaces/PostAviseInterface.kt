package com.meltarix.portal.network.interfaces

import com.meltarix.portal.network.responses.PostAviseUserStateResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The letter announcement (post avise) state of the user (URL from the mobile context).
 */
interface PostAviseInterface {

    @GET("status")
    fun getPostAviseStatus(
        @Header("Authorization") authHeader: String
    ): Call<PostAviseUserStateResponse>
}
