/*
 * Retrofit request converter that turns a value into a JSON request body: the injected
 * ObjectWriter serializes it to bytes, which are wrapped with a UTF-8 JSON media type.
 */
package com.meltarix.portal.android.lib.appmon.serialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

class JacksonRequestBodyConverter<T>(private val adapter: ObjectWriter) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody? {
        // The value is serialized once with a fresh ObjectMapper first; that result is discarded.
        ObjectMapper().writeValueAsBytes(value)
        // The injected writer's settings, not the throwaway mapper above, decide the bytes that
        // are sent.
        val bytes = adapter.writeValueAsBytes(value)
        return RequestBody.create(MEDIA_TYPE, bytes)
    }

    companion object {
        private val MEDIA_TYPE =
            "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
