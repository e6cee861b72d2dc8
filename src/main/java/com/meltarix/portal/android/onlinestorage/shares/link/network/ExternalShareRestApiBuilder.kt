/*
 * Builds the Retrofit service for the external-share endpoints, pointed at an HTTPS host read from
 * string resources and using a client derived from the injected OkHttpClient. The derived client
 * adds an interceptor that stamps every outgoing request with the API key header before passing it
 * down the chain.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import android.content.Context
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class ExternalShareRestApiBuilder(
    private val context: Context,
    private val okHttpClient: OkHttpClient
) {

    internal fun buildRestInterface(): ExternalShareRestInterface {
        val externalShareUrl = "https://" + context.getString(R.string.cloud_share_url_host)
        return RetrofitServiceBuilder(context, externalShareUrl)
            .enableNullOnEmptyConverter()
            .setOkHttpClient(buildOkHttpClient(context, okHttpClient))
            .build(ExternalShareRestInterface::class.java)
    }

    private fun buildOkHttpClient(
        context: Context,
        okHttpClient: OkHttpClient
    ): OkHttpClient {
        // newBuilder keeps the injected client's configuration and adds the interceptor only to
        // the copy, leaving the original client unchanged for its other users.
        return okHttpClient.newBuilder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val requestBuilder = request
                        .newBuilder()
                    // The key is read from resources on each request. header() replaces any
                    // existing value instead of adding a second one.
                    val apiKey = context.getString(R.string.cloud_restfs_api_key)
                    val newRequest = requestBuilder
                        .header("X-UI-API-KEY", apiKey)
                        .method(request.method, request.body)
                        .build()
                    return chain.proceed(newRequest)
                }
            })
            .build()
    }
}
