/*
 * Retrofit converter factory that turns request arguments into JSON bodies through a Jackson
 * mapper and declines all response conversion. Instances come only from create(), which configures
 * the mapper.
 */
package com.meltarix.portal.android.cocos.deserialization

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

class JacksonConverterFactory private constructor(private val mapper: ObjectMapper) :
    Converter.Factory() {

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Nothing? {
        // Returning null tells Retrofit this factory cannot convert responses, so Retrofit moves
        // on to other converters. ResponseBody results are then left to Retrofit's built-in
        // handling.
        return null
    }

    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody>? {
        // The writer is built for the declared parameter type rather than the runtime class of
        // each value. type must be non-null, or the !! throws.
        val javaType = mapper.typeFactory.constructType(type!!)
        val adapter = mapper.writerFor(javaType)
        return JacksonRequestBodyConverter<Any>(adapter)
    }

    companion object {
        @JvmStatic
        fun create(): JacksonConverterFactory {
            val mapper = ObjectMapper().registerKotlinModule()
            mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            return JacksonConverterFactory(mapper)
        }
    }
}
