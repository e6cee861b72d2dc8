package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting wildcard generics, so Retrofit sees plain List<String> for the query
 * parameter.
 */
@JvmSuppressWildcards
interface MailSyncRetrofitRestInterface {

    /**
     * If-None-Match lets the server answer 304 when the folder list is unchanged.
     */
    @Headers("Accept: application/vnd.ui.trinity.folders-v4+json", "Accept-Charset: utf-8")
    @GET("folders?absoluteURI=false")
    fun listFolders(
        @Header("Authorization") accessToken: String,
        @Header("If-None-Match") eTag: String?
    ): Call<FoldersResponse>

    /**
     * Returns a list of IDs of all emails that result from the search query.
     */
    @Headers("Accept: text/uri-list", "Accept-Charset: utf-8")
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    fun getMessagesIds(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailsURI", encoded = true) mailsUri: String,
        @Query("condition") condition: String,
        @Query("amount") maxAmount: Int?
    ): Call<ResponseBody>

    /**
     * Downloads the results of the list query in JSON format, the emails headers.
     * Only emails that are returned by the list and that meet the conditions
     * (eg. revision > minRevision)
     * will receive detailed information from this call.
     */
    @Headers("Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8")
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
    fun getMessagesHeaders(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailsURI", encoded = true) mailsUri: String,
        @Query("amount") numberOfMessages: Int?,
        @Query("condition") conditions: List<String>,
        @Header("If-None-Match") eTag: String?
    ): Call<RestMessagesHeadersListResponse>
}
