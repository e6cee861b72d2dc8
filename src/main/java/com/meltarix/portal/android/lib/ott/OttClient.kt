/*
 * Runs an OttRequest's HTTP request without following redirects, so the caller gets the redirect
 * response and its Location header rather than the target page. The two factory methods differ:
 * one derives a configured client from the given one, and the other only checks that the given
 * client is already configured. Each request runs on the given dispatcher, and an IOException is
 * rethrown as OttIoError. The caller owns the returned Response and must close it.
 */
package com.meltarix.portal.android.lib.ott

import com.meltarix.portal.android.lib.rest.RequestsInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import kotlin.jvm.JvmOverloads

/**
 * This class is holding an [okHttpClient] in authenticated state for request a OTT from [OttRequest@value]
 *
 * @param okHttpClient OkHttpClient having a [RequestsInterceptor] for authenticated requests
 * and [followRedirects] param set to false
 * @param requestInterceptor [RequestsInterceptor] that delivers an authenticated request
 */
public class OttClient private constructor(
    private val okHttpClient: OkHttpClient,
    private val ioDispatcher: CoroutineDispatcher
) {

    public companion object {

        /**
         * Builds a new client from the given one with the interceptor added and redirects turned
         * off, leaving the passed client unchanged.
         */
        @JvmOverloads
        public fun of(
            okHttpClient: OkHttpClient,
            requestInterceptor: RequestsInterceptor,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): OttClient = OttClient(
            okHttpClient.newBuilder()
                .addInterceptor(requestInterceptor)
                .followRedirects(false)
                .build(),
            ioDispatcher
        )

        /**
         * Uses the client as it is, but first checks both requirements and throws
         * IllegalArgumentException if either one fails.
         */
        @JvmOverloads
        public fun of(okHttpClient: OkHttpClient, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): OttClient {
            // Only application interceptors are checked, so a RequestsInterceptor added as a
            // network interceptor fails this check.
            if (okHttpClient.interceptors.none { it is RequestsInterceptor }) {
                Timber.e("OkHttpClient not contains RequestInterceptor.")
                throw IllegalArgumentException("Please provide client that contains RequestInterceptor")
            }

            // With redirects on, OkHttp would follow the 3xx response and the Location header
            // would be lost.
            if (okHttpClient.followRedirects) {
                Timber.e("OkHttpClient followRedirects param not set to false.")
                throw IllegalArgumentException("Please provide client with followRedirects param set to false")
            }

            return OttClient(okHttpClient, ioDispatcher)
        }
    }

    @Deprecated(
        message = "Please suspend implementation of this method",
        replaceWith = ReplaceWith(expression = "requestOneTimeTokenAsync(request)")
    )
    /**
     * Blocks the calling thread until the suspend version returns or throws.
     */
    public fun requestOneTimeTokenBlocking(request: OttRequest): Response {
        return runBlocking { requestOneTimeTokenAsync(request) }
    }

    public suspend fun requestOneTimeTokenAsync(request: OttRequest): Response {
        // execute() blocks, so the call is moved onto the IO dispatcher.
        return withContext(ioDispatcher) {
            try {
                // Non-2xx statuses come back as a normal Response rather than as an exception.
                okHttpClient.newCall(request.value).execute()
            } catch (e: IOException) {
                Timber.e(e, "Error while requesting OTT")
                // Only IOException is wrapped; any other exception passes through unchanged.
                throw OttIoError(e)
            }
        }
    }
}
