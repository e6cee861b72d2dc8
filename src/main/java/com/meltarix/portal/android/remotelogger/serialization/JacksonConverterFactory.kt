package com.meltarix.portal.android.remotelogger.serialization

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts the logger's request documents to JSON and its JSON answers to objects with Jackson.
 */
class JacksonConverterFactory private constructor(private val mapper: ObjectMapper) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val reader = mapper.readerFor(mapper.typeFactory.constructType(type))
        return Converter<ResponseBody, Any> { body -> body.use { reader.readValue<Any>(it.charStream()) } }
    }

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
        fun create(): JacksonConverterFactory {
            val mapper = ObjectMapper().registerKotlinModule()
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            return JacksonConverterFactory(mapper)
        }
    }
}
