/*
 * Retrofit declarations for a conversion service: one call fetches a mail attachment's preview as
 * a raw body, the other lists the accepted file types.
 */
package com.meltarix.portal.network.interfaces

import com.meltarix.portal.ui.attachment.preview.SupportedFileTypesResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OpenOfficeViewerRestInterface {

    /**
     * Callers that omit them send an empty hid and allowTracking false.
     */
    @GET("convert")
    fun downloadPreview(
        @Header("Authorization") accessToken: String,
        @Query("mailId") mailId: String,
        @Query("attachmentId") attachmentId: String,
        @Query("hid") hid: String = "",
        @Query("allowTracking") allowTracking: Boolean = false,
    ): Call<ResponseBody>

    @GET("fileTypesAllowed")
    fun getSupportedFileTypes(
        @Header("Authorization") accessToken: String,
    ): Call<SupportedFileTypesResponse>
}
