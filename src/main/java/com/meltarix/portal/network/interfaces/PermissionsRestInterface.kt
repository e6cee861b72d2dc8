package com.meltarix.portal.network.interfaces

import com.meltarix.portal.permissions.api.model.Permissions

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The account's permissions (consents) service (base URL from the mobile context).
 */
interface PermissionsRestInterface {

    @GET("permissions")
    fun getPermissionsForAccount(
        @Header("Authorization") authHeader: String,
        @Query("permissions") listOfPermissions: String
    ): Call<Permissions>

    @PUT("permissions")
    fun setPermissionsForAccount(
        @Header("Authorization") authHeader: String,
        @Body body: Permissions
    ): Call<ResponseBody>
}
