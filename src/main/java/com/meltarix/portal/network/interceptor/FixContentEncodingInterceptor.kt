package com.meltarix.portal.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor for the mail service: it sees the response headers as they come off the
 * wire and tidies the Content-Encoding header (surrounding blanks, upper case, an empty value),
 * so that OkHttp's transparent gzip handling recognises a gzipped body and leaves a plain one
 * alone.
 */
object FixContentEncodingInterceptor : Interceptor {

    private const val CONTENT_ENCODING = "Content-Encoding"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val encoding = response.header(CONTENT_ENCODING) ?: return response
        val fixed = encoding.trim().lowercase()
        if (fixed == encoding) {
            return response
        }
        val builder = response.newBuilder()
        if (fixed.isEmpty()) {
            builder.removeHeader(CONTENT_ENCODING)
        } else {
            builder.header(CONTENT_ENCODING, fixed)
        }
        return builder.build()
    }
}
