package com.meltarix.portal.android.onlinestorage.transfer.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The CGate upload endpoint of a chunked upload. The upload URL handed out by RestFS gives the
 * path and query parameters; every call carries the RestFS API key of the upload kind.
 */
interface CGateRestInterface {

    /** Asks which of the listed chunks the server already has ("REGISTERED") and which to send. */
    @POST("{path}/materialize")
    fun materializeUploadedChunks(
        @Header("X-UI-API-KEY") restfsApiKey: String,
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParameters: Map<String, String>,
        @Body materializeRequest: MaterializeRequest
    ): Call<MaterializeResponse>

    /** Completes the upload once all chunks are there; the server checks size and checksum. */
    @POST("{path}/finish")
    fun finishUpload(
        @Header("X-UI-API-KEY") restfsApiKey: String,
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParameters: Map<String, String>,
        @Body finishRequest: FinishRequest
    ): Call<ResponseBody>

    /** Drops an unfinished upload and the chunks sent so far. */
    @DELETE("{path}")
    fun deleteUpload(
        @Header("X-UI-API-KEY") restfsApiKey: String,
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParameters: Map<String, String>
    ): Call<ResponseBody>
}
