/*
 * Declares the Retrofit endpoints for syncing mail drafts: upload a new draft into the DRAFTS
 * folder, replace a draft by id, read a draft's body, preview text or metadata, list drafts newest
 * first, and move messages to trash with a batch update. Every call takes the full Authorization
 * header value and returns an unexecuted Call, so callers choose synchronous or asynchronous
 * execution. Endpoints that share a path differ only in the Accept header, which picks the
 * representation the server returns.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DraftRestService {
    /**
     * The response stays a raw ResponseBody, unlike replaceDraft, so the caller parses and closes
     * it.
     */
    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    @POST("Folder/DRAFTS/Mail?absoluteURI=false&MailSizeLimitExceededExceptionMapper.explicitCode=true")
    fun uploadDraft(@Header("Authorization") accessToken: String, @Body mailBody: DraftUploadRequestBody): Call<ResponseBody>

    @Headers("Accept: $MESSAGE_JSON", "Accept-Charset: utf-8")
    @POST("Mail/{mailId}?absoluteURI=false&MailSizeLimitExceededExceptionMapper.explicitCode=true")
    fun replaceDraft(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailId") mailId: String,
        @Body mailBody: DraftUploadRequestBody
    ): Call<MailMetaInfo>

    @Headers("Accept: $MESSAGES_TEXT_PLAIN", "Accept-Charset: utf-8")
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    fun getDraftBody(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUri") mailBodyUri: String
    ): Call<ResponseBody>

    /**
     * Same path as getDraftBody; only the Accept type differs, asking for preview text instead of
     * the full plain-text body.
     */
    @Headers("Accept: $MESSAGES_PREVIEW", "Accept-Charset: utf-8")
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    fun getDraftPreviewText(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUri") mailBodyUri: String
    ): Call<ResponseBody>

    @Headers("Accept: $MESSAGE_JSON", "Accept-Charset: utf-8")
    @GET("Mail/{mailUri}?absoluteURI=false")
    fun getDraftHeaders(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUri") mailBodyUri: String
    ): Call<MailMetaInfo>

    /**
     * Retrofit omits the amount query when it is null and repeats condition once per list element;
     * a null eTag drops the If-None-Match header.
     */
    @Headers("Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8")
    @GET("Folder/DRAFTS/Mail?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    fun getDraftsHeaders(
        @Header("Authorization") accessToken: String,
        @Query("amount") numberOfMessages: Int?,
        @Query("condition") conditions: List<String>,
        @Header("If-None-Match") eTag: String? = null
    ): Call<MailMetaInfoResponse>

    @Headers(
        "Accept: $MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER", "Accept-Charset: utf-8",
        "Content-Type: $MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER"
    )
    /**
     * The body must already be serialized in the batch-update v2 format named by the fixed
     * Content-Type.
     */
    @POST("MailBatchUpdate")
    fun moveMessagesToTrash(
        @Header("Authorization") accessToken: String,
        @Body setFlagBody: RequestBody
    ): Call<ResponseBody>

    companion object {
        private const val MESSAGES_PREVIEW = "text/vnd.ui.preview+plain;"
        private const val MESSAGE_JSON = "application/vnd.ui.trinity.message+json"
        private const val MESSAGES_TEXT_PLAIN = "text/plain"

        private const val MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER =
                "application/vnd.ui.trinity.message.batchupdate.result-v2+json"
        private const val MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER =
                "application/vnd.ui.trinity.message.batchupdate-v2+json"
    }
}
