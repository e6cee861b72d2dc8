package com.meltarix.portal.android.onlinestorage.account.info

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The mail account info service (base URL from the account's PACs): the addresses the account may
 * send from.
 */
interface MailAccountInfoRestInterface {

    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @GET("emailaddresses?absoluteURI=false")
    fun getServerSideIdentities(
        @Header("Authorization") authHeader: String
    ): Call<ServerSideIdentitiesResponse>
}
