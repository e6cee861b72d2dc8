/*
 * Builds a Retrofit implementation of a service interface from a base URL, an optional
 * OkHttpClient, optional converter factories and interceptors. The setters return the builder for
 * chaining. build() fills any missing client or Jackson factory with a default and stores it in
 * its field, then wires the client, converters and base URL into Retrofit.
 */
package com.meltarix.portal.android.lib.retrofit

import android.content.Context
import com.meltarix.portal.android.lib.rest.RequestsInterceptor
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import com.meltarix.portal.android.lib.retrofit.converter.converter.NullOnEmptyConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

/**
 * This builder can be used to create your service implementing retrofit interfaces.
 */
class RetrofitServiceBuilder(context: Context, baseUrl: String) {

    private var jacksonConverterFactory: JacksonConverterFactory? = null
    private var nullOnEmptyConverterFactory: NullOnEmptyConverterFactory? = null
    private var okHttpClient: OkHttpClient? = null
    private val interceptorList: MutableList<Interceptor> = mutableListOf()
    private val baseUrl: String

    init {
        // The context-bound RequestsInterceptor always comes first in the list, ahead of any
        // interceptor added later.
        interceptorList.add(RequestsInterceptor(context))
        // Retrofit needs a base URL that ends in a slash, so "host/api" becomes "host/api/".
        this.baseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
    }

    fun setJacksonConverterFactory(jacksonConverterFactory: JacksonConverterFactory?): RetrofitServiceBuilder {
        this.jacksonConverterFactory = jacksonConverterFactory
        return this
    }

    fun enableNullOnEmptyConverter(): RetrofitServiceBuilder {
        nullOnEmptyConverterFactory = NullOnEmptyConverterFactory()
        return this
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient?): RetrofitServiceBuilder {
        this.okHttpClient = okHttpClient
        return this
    }

    fun addInterceptor(interceptor: Interceptor): RetrofitServiceBuilder {
        interceptorList.add(interceptor)
        return this
    }

    fun <T : Any> build(service: Class<T>): T {
        // Interceptors are only applied to a client created here. A client passed to
        // setOkHttpClient() is used unchanged, and once created the client is kept, so
        // addInterceptor() calls made after the first build miss later builds.
        if (okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder().apply {
                interceptorList.forEach { addInterceptor(it) }
            }.build()

            Timber.w("Missing OkHttpClient, creating new instance. " +
                    "Please use setOkHttpClient()!")
        }

        if (jacksonConverterFactory == null) {
            jacksonConverterFactory = JacksonConverterFactory.create()
        }
        return Retrofit.Builder()
            .client(okHttpClient!!)
            .baseUrl(baseUrl).apply {
                // Retrofit asks converter factories in the order they were added, so the
                // null-on-empty factory sees each response before Jackson does.
                nullOnEmptyConverterFactory?.let {
                    addConverterFactory(it)
                }
                addConverterFactory(jacksonConverterFactory!!)
            }
            .build()
            .create(service)
    }
}
