/*
 * Turns one Retrofit request argument into a JSON RequestBody, using the ObjectWriter prepared by
 * JacksonConverterFactory.
 */
package com.meltarix.portal.android.cocos.deserialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

class JacksonRequestBodyConverter<T> internal constructor(private val adapter: ObjectWriter) :
    Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody? {
        // Serializes once with a plain mapper; the result is discarded
        ObjectMapper().writeValueAsBytes(value)
        // Only these bytes, produced by the type-bound writer, are sent, labelled as UTF-8 JSON by
        // MEDIA_TYPE.
        val bytes: ByteArray = adapter.writeValueAsBytes(value)

        return RequestBody.create(MEDIA_TYPE, bytes)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
