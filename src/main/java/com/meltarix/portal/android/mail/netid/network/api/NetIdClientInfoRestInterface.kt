package com.meltarix.portal.android.mail.netid.network.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The client info service (base URL from the mobile context): names the partner behind a netID
 * client id.
 */
interface NetIdClientInfoRestInterface {

    @GET(".")
    fun getNetIdPartnerName(@Query("client_id") clientId: String): Call<ClientInfoUrlResponse>
}
