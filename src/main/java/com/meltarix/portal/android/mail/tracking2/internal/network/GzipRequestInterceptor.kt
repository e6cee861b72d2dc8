/*
 * OkHttp interceptor that swaps a request's body for a gzip-compressing wrapper and adds a gzip
 * Content-Encoding header before passing the request on.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Compresses request bodies with gzip unless a content encoding is already set.
 */
internal class GzipRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A preset Content-Encoding means the body is already encoded, so compressing it again
        // would double-encode it.
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest)
        }

        val compressedRequest = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, gzip(originalRequest.body!!))
            .build()
        return chain.proceed(compressedRequest)
    }

    internal fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return -1L // We don't know the compressed length in advance!
            }

            override fun writeTo(sink: BufferedSink) {
                // Compression runs lazily here, each time OkHttp writes the body, and closing
                // through use finishes the gzip stream with its trailer.
                GzipSink(sink).buffer().use { gzipSink ->
                    body.writeTo(gzipSink)
                }
            }
        }
    }
}
