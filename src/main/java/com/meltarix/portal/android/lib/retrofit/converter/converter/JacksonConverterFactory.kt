/*
 * Supplies Retrofit with Jackson-based converters for request and response bodies. Each call
 * resolves the Retrofit type to a Jackson type and hands a matching reader or writer from one
 * shared mapper to the converter classes. The nested Builder either takes a caller's mapper or
 * creates a default one, and can add a handler that turns unparseable date strings into null. Both
 * companion create() overloads go through Builder with that handler off.
 */
package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.lang.reflect.Type
import java.util.Date
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A restclient converter which uses Jackson to parse JSON responses to POJOs.
 */
class JacksonConverterFactory private constructor(private val mapper: ObjectMapper) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Building the type through the type factory keeps generic parameters, so List<Foo> is
        // read as a list of Foo rather than a list of maps.
        val jacksonType = mapper.typeFactory.constructType(type)
        val reader = mapper.readerFor(jacksonType)
        return JacksonResponseBodyConverter<Any>(reader)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val jacksonType = mapper.typeFactory.constructType(type)
        val writer = mapper.writerFor(jacksonType)
        return JacksonRequestBodyConverter(writer)
    }

    /**
     * JacksonConverterFactory builder
     */
    data class Builder(
        var mapper: ObjectMapper? = null,
        var enableDateDeserializationProblemHandler: Boolean = false
    ) {

        fun mapper(mapper: ObjectMapper): Builder {
            this.mapper = mapper
            return this
        }

        fun enableDateDeserializationProblemHandler(enableDateDeserializationProblemHandler: Boolean): Builder {
            this.enableDateDeserializationProblemHandler = enableDateDeserializationProblemHandler
            return this
        }

        fun build(): JacksonConverterFactory {

            // A supplied mapper is used as configured, without the Kotlin module or the
            // unknown-properties setting below. addHandler changes that same mapper object, which
            // affects everything else that uses it.
            return mapper?.let {
                if (enableDateDeserializationProblemHandler) {
                    it.addHandler(dateDeserializationProblemHandler())
                }
                JacksonConverterFactory(it)
            } ?: ObjectMapper().registerKotlinModule().run {
                // The default mapper skips JSON fields that have no matching property instead of
                // failing.
                disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

                if (enableDateDeserializationProblemHandler) {
                    addHandler(dateDeserializationProblemHandler())
                }
                JacksonConverterFactory(this)
            }
        }

        private fun dateDeserializationProblemHandler(): DeserializationProblemHandler {
            return object : DeserializationProblemHandler() {
                override fun handleWeirdStringValue(
                    ctxt: DeserializationContext?,
                    targetType: Class<*>?,
                    valueToConvert: String?,
                    failureMsg: String?
                ): Any? {
                    // Jackson calls this when a string cannot be converted to the target type. Any
                    // type other than Date goes to the base method, which leaves it unhandled, so
                    // the usual error is raised.
                    if (targetType == Date::class.java) {
                        // Unparseable dates become null
                        return null
                    }
                    return super.handleWeirdStringValue(ctxt, targetType, valueToConvert, failureMsg)
                }
            }
        }
    }

    companion object {

        /** Create an instance using a default [ObjectMapper] instance for conversion.  */
        @JvmStatic
        fun create(): JacksonConverterFactory {
            return Builder().build()
        }

        /** Create an instance using `mapper` for conversion.  */
        @JvmStatic
        fun create(mapper: ObjectMapper): JacksonConverterFactory {
            return Builder().mapper(mapper).build()
        }
    }
}
