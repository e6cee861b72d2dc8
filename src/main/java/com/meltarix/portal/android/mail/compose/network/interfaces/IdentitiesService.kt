/*
 * Declares the Retrofit calls that list the account's sender addresses and update one of them.
 * Each call takes the Authorization header value from its caller and returns an unexecuted Call.
 */
package com.meltarix.portal.android.mail.compose.network.interfaces

import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.IdentityUpdateBody

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface IdentitiesService {

    /**
     * The query limits the list to addresses of type SENDER in state ACTIVE, and the body is
     * converted into IdentitiesResponse.
     */
    @Headers("Accept: application/vnd.ui.trinity.mailaddress.list-v5+json", "Accept-Charset: utf-8")
    @GET("emailaddresses?absoluteURI=false&q.type.in=SENDER&q.state.in=ACTIVE")
    fun getServerSideIdentities(
        @Header("Authorization") accessToken: String
    ):
        Call<IdentitiesResponse>

    /**
     * Retrofit URL-encodes the address into the path segment by default, and the reply comes back
     * as an unparsed ResponseBody.
     */
    @Headers("Content-Type: application/vnd.ui.trinity.minimalmailaddress-v3+json", "Accept-Charset: utf-8")
    @PUT("EmailAddress/{emailAddress}")
    fun updateServerSideIdentity(
        @Header("Authorization") accessToken: String,
        @Path("emailAddress") emailAddress: String,
        @Body requestBody: IdentityUpdateBody
    ):
        Call<ResponseBody>
}
