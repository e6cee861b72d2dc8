package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.ObjectWriter
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Writes a request value as a UTF-8 JSON body with the given writer.
 */
class JacksonRequestBodyConverter(private val adapter: ObjectWriter) : retrofit2.Converter<Any, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: Any): RequestBody {
        return adapter.writeValueAsBytes(value).toRequestBody(MEDIA_TYPE)
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
