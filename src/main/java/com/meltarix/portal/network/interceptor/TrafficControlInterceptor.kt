package com.meltarix.portal.network.interceptor

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.TrafficControlProvider

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

/**
 * Client side of the servers' traffic control: while the TRAFFIC_CONTROL feature is on, requests
 * of the controlled types (mail headers, mail bodies, tracking events) wait until their type's
 * next request time. A response with the "REDUCE-REQUESTS" traffic hint (warn mode) raises the
 * type's waiting time by one step, a 429/503 with Retry-After (block mode) holds the type back for
 * that long (at most the configured maximum), any other response lowers the waiting time again.
 * The debug mode of the traffic control settings ("warn"/"block") treats every response as such an
 * answer.
 */
class TrafficControlInterceptor(
    private val trafficControlProvider: TrafficControlProvider,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager
) : Interceptor {

    enum class RequestType {
        MAIL_HEADERS,
        MAIL_BODY,
        TRACKING2,
        NO_TRAFFIC_CONTROL
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestType = requestTypeOf(request)
        if (requestType == RequestType.NO_TRAFFIC_CONTROL ||
            !featureManager.isFeatureEnabled(FeatureEnum.TRAFFIC_CONTROL)
        ) {
            return chain.proceed(request)
        }

        val delay = trafficControlProvider.calculateDelayForRequestType(requestType)
        if (delay > 0) {
            trafficControlProvider.delayRequest(delay.coerceAtMost(trafficControlProvider.warnModeTimeout))
        }

        val response = chain.proceed(request)
        val debugMode = trafficControlProvider.internalHeader
        val retryAfterSeconds = response.header(RETRY_AFTER)?.trim()?.toLongOrNull()
        when {
            debugMode == TrafficControlProvider.BLOCK_DEBUG_VALUE ||
                (response.code in BLOCK_CODES && retryAfterSeconds != null) -> {
                val blockTime = ((retryAfterSeconds ?: Long.MAX_VALUE / 1000) * 1000)
                    .coerceAtMost(trafficControlProvider.blockModeMaxRetryAfter)
                Timber.d("trafficControl: block %s for %d ms", requestType, blockTime)
                trafficControlProvider.setWaitingTime(requestType, blockTime)
                trafficControlProvider.saveNextRequestTime(requestType, blockTime)
            }
            debugMode == TrafficControlProvider.WARN_DEBUG_VALUE ||
                REDUCE_REQUESTS.equals(response.header(TRAFFIC_HINT), ignoreCase = true) -> {
                val waitingTime = trafficControlProvider.incrementWaitingTimeIfNeeded(requestType)
                Timber.d("trafficControl: warn %s, waiting time %d ms", requestType, waitingTime)
                appMonProxy.sendEvent(
                    AppMonEvent.Monitoring(
                        TRAFFIC_CONTROL_WARN,
                        mapOf(TRAFFIC_HINT to REDUCE_REQUESTS, "requestType" to requestType.name)
                    )
                )
            }
            else -> trafficControlProvider.decrementWaiting(requestType)
        }
        return response
    }

    private fun requestTypeOf(request: Request): RequestType {
        val path = request.url.encodedPath
        val accept = request.header("Accept").orEmpty()
        return when {
            request.header(TRANSFER_TIMESTAMP) != null && path.endsWith("/events") -> RequestType.TRACKING2
            path.endsWith("/Body") -> RequestType.MAIL_BODY
            accept.startsWith(MESSAGES_ACCEPT) || accept.startsWith(URI_LIST_ACCEPT) -> RequestType.MAIL_HEADERS
            else -> RequestType.NO_TRAFFIC_CONTROL
        }
    }

    private companion object {
        const val RETRY_AFTER = "Retry-After"
        const val TRAFFIC_HINT = "X-UI-TRAFFIC-HINT"
        const val REDUCE_REQUESTS = "REDUCE-REQUESTS"
        const val TRANSFER_TIMESTAMP = "X-UI-TRANSFERTIMESTAMP"
        const val MESSAGES_ACCEPT = "application/vnd.ui.trinity.messages+json"
        const val URI_LIST_ACCEPT = "text/uri-list"
        val BLOCK_CODES = setOf(429, 503)
        val TRAFFIC_CONTROL_WARN = MonitoringEventName("traffic_control_warn")
    }
}
