/*
 * Sends one log document to a remote endpoint through Retrofit and turns the HTTP response into a
 * success or error result. preformRequest sends a String as a UTF-8 plain-text body. Any other
 * object is first converted into a map with Jackson. The call then runs synchronously on the
 * calling thread. formatResponse counts the call as successful only for status 201 with a body
 * whose result is "created".
 */
package com.meltarix.portal.android.remotelogger

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

internal class RemoteLoggerBackend(
    private val backendInterface: RemoteLoggerRestInterface,
    private val endPointUrl: String
) {

    /**
     * Jackson is configured to ignore unknown properties, to read unknown enum values as the
     * default value, and to use the Kotlin module.
     */
    private val mapper: ObjectMapper = ObjectMapper().apply {
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
    }.registerKotlinModule()

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun <DOCUMENT : Any> preformRequest(document: DOCUMENT): Response<RemoteLoggerResponse> {
        val request: Response<RemoteLoggerResponse>

        if (document is String) {
            val requestBody = document.toRequestBody("text/plain; charset=UTF-8".toMediaTypeOrNull())
            // execute blocks until the response arrives; network failures are thrown as
            // IOException.
            request = backendInterface.preformRemoteLoggerRequest(endPointUrl, requestBody).execute()
        } else {
            // For example, an object with properties level and message becomes a map with the keys
            // "level" and "message".
            val requestBody: Map<String, Any> = mapper.convertValue(document, Map::class.java) as Map<String, Any>
            request = backendInterface.preformRemoteLoggerRequest(endPointUrl, requestBody).execute()
        }
        return request
    }

    fun formatResponse(response: Response<RemoteLoggerResponse>): RemoteLoggerResult {
        // Kept for any status other than 201, and for a 201 with a null body; it embeds the
        // response's string form.
        var errorMessage = "something went wrong: $response"
        if (response.code() == HttpURLConnection.HTTP_CREATED) {
            response.body()?.let {
                // A 201 whose body result is anything other than "created" gets a more specific
                // error message.
                when (it.result) {
                    "created" -> return RemoteLoggerResult.Success(response)
                    else -> errorMessage = "Request executed successfully but the document was not written to the index"
                }
            }
        }
        val remoteLoggerException = RemoteLoggerException(errorMessage)
        return RemoteLoggerResult.Error(remoteLoggerException)
    }
}
