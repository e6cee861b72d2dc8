package com.meltarix.portal.network.interfaces

import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.network.responses.QuotaResponse
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The account info service of the mail account (base URL from the mobile context): the sender
 * addresses the server knows, the mailbox quota and the spam setting.
 */
interface MailAccountInfoRetrofitRestInterface {

    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @GET("emailaddresses?absoluteURI=false")
    fun getServerSideIdentities(
        @Header("Authorization") authHeader: String
    ): Call<ServerSideIdentitiesResponse>

    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @GET("quota")
    fun requestQuota(
        @Header("Authorization") authHeader: String
    ): Call<QuotaResponse>

    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @GET("spamsetting")
    fun requestSpamSetting(
        @Header("Authorization") authHeader: String
    ): Call<SpamSetting>
}
