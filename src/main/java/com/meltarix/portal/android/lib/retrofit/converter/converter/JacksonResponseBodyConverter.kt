package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.ObjectReader
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a JSON response body with the given reader; the body is closed afterwards.
 */
class JacksonResponseBodyConverter<T>(private val adapter: ObjectReader) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        return value.use { adapter.readValue(it.charStream()) }
    }
}
