/*
 * Builds the Retrofit interface for the remote logging endpoint once, at construction, and passes
 * requests and response formatting on to RemoteLoggerBackend. The OkHttp client first adds a
 * user-agent interceptor and then the caller's optional interceptor. It also turns off retries on
 * connection failure. The base URL always ends with a slash, and responses are converted with
 * Jackson.
 */
package com.meltarix.portal.android.remotelogger

import com.meltarix.portal.android.remotelogger.serialization.JacksonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class RemoteLoggerRequestPerformer(
    private val endPointUrl: String,
    private val defaultUserAgent: String,
    private val xUiAppHeader: String,
    private val appVersionCode: Int,
    private val requestInterceptor: Interceptor?
) {
    /**
     * Properties initialize top to bottom, so this must stay above backend, which reads it.
     */
    private val backendInterface: RemoteLoggerRestInterface = createRemoteLoggerRestInterface()
    private val backend = RemoteLoggerBackend(backendInterface, endPointUrl)

    @Throws(IOException::class)
    fun <DOCUMENT : Any> preformRemoteLoggerRequest(document: DOCUMENT): Response<RemoteLoggerResponse> {
        return backend.preformRequest(document)
    }

    fun formatResponse(response: Response<RemoteLoggerResponse>): RemoteLoggerResult {
        return backend.formatResponse(response)
    }

    private fun createRemoteLoggerRestInterface(): RemoteLoggerRestInterface {
        return Retrofit.Builder()
            .baseUrl(appendSlashIfNecessary(endPointUrl))
            .addConverterFactory(JacksonConverterFactory.create())
            .client(createOkHttpClient())
            .build()
            .create(RemoteLoggerRestInterface::class.java)
    }

    private fun createOkHttpClient(): OkHttpClient {
        val userAgentInterceptor = UserAgentInterceptor(generateUserAgent(), xUiAppHeader)
        val builder = OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)

        // With retries off, a connection failure surfaces as IOException instead of the document
        // being sent again.
        builder.retryOnConnectionFailure(false)
        // The caller's interceptor comes after the user-agent interceptor in the chain.
        requestInterceptor?.let { builder.addInterceptor(requestInterceptor) }
        return builder.build()
    }

    private fun appendSlashIfNecessary(endPointUrl: String): String {
        return if (!endPointUrl.endsWith("/")) {
            "$endPointUrl/"
        } else {
            endPointUrl
        }
    }

    private fun generateUserAgent(): String {
        // For example, agent "Agent/1", header "app" and version 42 produce "Agent/1
        // [APPNME/app;APPVS/42;APPTNME/andall]".
        return "$defaultUserAgent [APPNME/$xUiAppHeader;APPVS/$appVersionCode;APPTNME/andall]"
    }
}
