package com.meltarix.portal.network.interceptor

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.appmon.MailAppMonProxy

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

/**
 * Reports each request of the app's HTTP client to AppMon: the time until its response arrived,
 * named after the host, and requests that failed with an I/O error.
 */
class AppMonNetworkInterceptor(private val mailAppMonProxy: MailAppMonProxy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        val start = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            mailAppMonProxy.sendEvent(
                AppMonEvent.Error(REQUEST_FAILED, mapOf(HOST to host, REASON to e.javaClass.simpleName))
            )
            throw e
        }
        mailAppMonProxy.sendEvent(
            AppMonEvent.Measurement(
                mapOf(REQUEST_DURATION to System.currentTimeMillis() - start),
                mapOf(HOST to host, STATUS to response.code.toString())
            )
        )
        return response
    }

    private companion object {
        const val HOST = "host"
        const val REASON = "reason"
        const val STATUS = "status"
        const val REQUEST_DURATION = "network_request_duration"
        val REQUEST_FAILED = ErrorEventName("network_request_failed")
    }
}
