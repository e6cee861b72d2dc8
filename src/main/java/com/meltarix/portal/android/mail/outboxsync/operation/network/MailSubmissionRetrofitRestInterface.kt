/*
 * Retrofit endpoint that POSTs the submission body and asks for an event-stream response.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MailSubmissionRetrofitRestInterface {

    /**
     * encoded = true passes the ids without URL encoding. Retrofit omits a query parameter whose
     * value is null, so absent ids produce no parameter.
     */
    @Headers("Accept: text/event-stream", "Accept-Charset: utf-8")
    @POST("Mailsubmission")
    fun sendMessage(
            @Header("Authorization") accessToken: String,
            @Body mailBody: MailSubmissionRequestBody,
            @Query(value = "@SUBMISSION-TRANSIENT-FORWARDED-ORIGINAL", encoded = true) forwardedMailId: String?,
            @Query(value = "@SUBMISSION-TRANSIENT-IN-REPLY-TO", encoded = true) replayedMailId: String?,
            @Query(value = "MailSizeLimitExceededExceptionMapper.explicitCode", encoded = true) showDetailedSizeLimits: Boolean)
            : Call<ResponseBody>
}
