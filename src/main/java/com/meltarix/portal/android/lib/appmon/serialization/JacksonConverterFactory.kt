package com.meltarix.portal.android.lib.appmon.serialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.lang.reflect.Type
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes AppMon request bodies as JSON; answers stay raw ResponseBody.
 */
class JacksonConverterFactory private constructor(private val mapper: ObjectMapper) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return JacksonRequestBodyConverter<Any>(mapper.writerFor(mapper.typeFactory.constructType(type)))
    }

    companion object {
        @JvmStatic
        fun create(): JacksonConverterFactory = JacksonConverterFactory(ObjectMapper().registerKotlinModule())
    }
}
