/*
 * Works out the base URL for RestFS API calls and caches the one found by a network lookup.
 * getApiEntryPoint uses the cached URL first. If there is none and the exposer has a service
 * target, it runs ResolveTargetUrlFlow under a lock; that flow calls back into constructHeaders
 * and uses okHttpClient. Otherwise it falls back to the exposer's static restFSServiceUri. The
 * looked-up URL is read from JSON as serviceTarget.uri with "/" appended, and any result that
 * fails URL parsing ends in a RequestException that wraps ServiceUnavailableException.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import java.io.IOException
import java.io.StringReader
import java.net.URL
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import timber.log.Timber

/**
 * okHttpClient is internal so that ResolveTargetUrlFlow can run its call on the same client.
 */
class RestFsEndPointResolver(internal val okHttpClient: OkHttpClient) {
    private val lock = Any()
    /**
     * This is shared by every call on this instance and set only when a lookup returns a non-empty
     * URL, so a failed lookup is retried on the next call.
     */
    private var restFsUrl: String? = null

    fun getApiEntryPoint(smartDriveLoginSession: SmartDriveLoginSession, xUiApiKey: String): String {
        var url = ""
        if (smartDriveLoginSession.pacExposer != null) {
            // This is the fast path: once a URL is cached, it is returned without taking the lock
            // or making a network call.
            restFsUrl?.run {
                url = this
            } ?: run {
                if (!StringUtils.isEmpty(smartDriveLoginSession.pacExposer!!.restFsServiceTarget)) {
                    // The null check is repeated under the lock, so callers that arrive together
                    // after one successful lookup reuse its result instead of resolving again.
                    synchronized(lock) {
                        restFsUrl.let {
                            if (restFsUrl == null) {
                                url = resolveTargetUrl(smartDriveLoginSession, xUiApiKey)
                                if (!StringUtils.isEmpty(url)) {
                                    restFsUrl = url
                                }
                            } else {
                                url = restFsUrl!!
                            }
                        }
                    }
                } else if (!StringUtils.isEmpty(smartDriveLoginSession.pacExposer!!.restFSServiceUri)) {
                    url = smartDriveLoginSession.pacExposer!!.restFSServiceUri
                }
            }
        }
        // An empty url, from a missing exposer, a failed lookup or no configured URI, fails to
        // parse here, so the caller gets a RequestException rather than an empty string.
        return if (isAValidUrl(url))
            url
        else {
            throw RequestException(ServiceUnavailableException())
        }
    }

    private fun isAValidUrl(urlToCheck: String): Boolean {
        return try {
            URL(urlToCheck).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun resolveTargetUrl(smartDriveLoginSession: SmartDriveLoginSession, xUiApiKey: String): String {
        var response: Response? = null
        return try {
            response = ResolveTargetUrlFlow(
                smartDriveLoginSession,
                this,
                xUiApiKey,
                smartDriveLoginSession.accessTokenProvider).execute()!!
            // A non-2xx status gives "", which getApiEntryPoint does not cache and then rejects as
            // invalid.
            if (response.isSuccessful) {
                extractResultUrl(response)
            } else {
                ""
            }
        } finally {
            // The response is closed on every path, including after extractResultUrl has already
            // closed its body.
            Io.closeQuietly(response)
        }
    }

    /**
     * Authorization carries the provider's token for restFsScope as is, or "" if the provider
     * returns null. If the provider throws one of the three caught exceptions, the header is left
     * out and the error is logged; other exceptions propagate. X-UI-API-KEY and Accept are always
     * added.
     */
    internal fun constructHeaders(smartDriveLoginSession: SmartDriveLoginSession, xUiApiKey: String): Headers {
        val builder = Headers.Builder()
        try {
            builder.add(
                "Authorization",
                smartDriveLoginSession.accessTokenProvider.provideAccessToken(smartDriveLoginSession.restFsScope)
                        ?: "")
        } catch (authenticatorException: AuthenticatorException) {
            Timber.e(
                authenticatorException,
                "Auth problem when trying to build header for the RestFS target url resolution")
        } catch (operationCanceledException: OperationCanceledException) {
            Timber.e(
                operationCanceledException,
                "Operation canceled when trying to build header for the RestFS target url resolution")
        } catch (ioException: IOException) {
            Timber.e(ioException, "IO exception when trying to build header for the RestFS target url resolution")
        }
        builder.add("X-UI-API-KEY", xUiApiKey)
        builder.add("Accept", "application/json")
        return builder.build()
    }

    private fun extractResultUrl(response: Response): String {
        val responseBody = response.body
        val safeObjectMapper = SafeObjectMapper()
        var url = ""
        if (responseBody != null) {
            // use closes the body even when parsing fails.
            responseBody.use { responseBody ->
                val stringBody = responseBody.string()
                val stringReader = StringReader(stringBody)
                try {
                    url =
                            safeObjectMapper.readValue(stringReader, ServiceTargetResponse::class.java).serviceTarget.uri +
                                    "/"
                } catch (e: IOException) {
                    Timber.e(e, "Can't extract RestFS target url")
                }
            }
        }
        return url
    }

    /**
     * Jackson builds this through the annotated constructor parameters, so the JSON keys must be
     * "serviceTarget" and "uri".
     */
    private class ServiceTargetResponse constructor(@param:JsonProperty(value = "serviceTarget") val serviceTarget: ServiceTarget) {

        class ServiceTarget constructor(@param:JsonProperty(value = "uri") val uri: String)
    }
}
