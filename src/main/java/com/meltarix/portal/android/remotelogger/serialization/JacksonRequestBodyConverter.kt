/*
 * Turns a value into a JSON request body for Retrofit, serializing it with the supplied Jackson
 * writer under a UTF-8 JSON media type.
 */
package com.meltarix.portal.android.remotelogger.serialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

class JacksonRequestBodyConverter<T>(private val adapter: ObjectWriter) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        ObjectMapper().writeValueAsBytes(value)
        // The writer passed in decides the JSON shape, so any view or configuration set on it
        // applies to the body.
        val normalBytes = adapter.writeValueAsBytes(value)
        return RequestBody.create(MEDIA_TYPE, normalBytes)
    }

    companion object {
        private val MEDIA_TYPE: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
