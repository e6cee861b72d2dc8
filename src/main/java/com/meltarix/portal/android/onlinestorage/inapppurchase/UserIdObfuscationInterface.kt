package com.meltarix.portal.android.onlinestorage.inapppurchase

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Fetches the obfuscated user id that Play purchases of an online storage account are bound to.
 * The base URL comes from the account's mobile context (PACs).
 */
interface UserIdObfuscationInterface {

    @GET("obfuscateduserid")
    fun getObfuscatedUserId(
        @Header("Authorization") authHeader: String
    ): Call<UserIdObfuscationResponse>
}
