package com.meltarix.portal.android.mail.compose.network.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Loads an attachment of a stored mail from the mail service; the Accept header asks for the
 * form wanted, e.g. a thumbnail of a given size.
 */
interface DownloadThumbnailService {

    @GET("Mail/{mailUri}/Attachment/{attachmentId}")
    fun downloadAttachment(
        @Header("Authorization") accessToken: String,
        @Header("Accept") accept: String,
        @Path("mailUri") mailUri: String,
        @Path("attachmentId") attachmentId: String
    ): Call<ResponseBody>
}
