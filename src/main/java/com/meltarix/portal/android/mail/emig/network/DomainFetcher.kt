/*
 * Queries a remote trust service with blocking OkHttp calls on the caller's thread. Each call
 * takes its base URL from TrustedDomainUriProvider. fetchTopTrustedDomains appends the count as a
 * path segment, and parseResponse turns the reply into a domain-to-boolean map. checkDomain
 * appends the email and reads a single boolean body. An unparsable base URL, an I/O failure or a
 * non-success status yields an empty map or false instead of an exception.
 */
package com.meltarix.portal.android.mail.emig.network

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Fetches data from the emig.de domains service
 */
class DomainFetcher(
    private val trustedDomainUriProvider: TrustedDomainUriProvider,
    private val okHttpClient: OkHttpClient
) {

    /**
     * The count becomes the last path segment: a base ending in /Top/Trusted/ with count 50
     * requests /Top/Trusted/50.
     */
    fun fetchTopTrustedDomains(count: Int = 500): Map<String, Boolean> {
        var domainsMap: Map<String, Boolean> = HashMap()

        val urlString = trustedDomainUriProvider.provideTopTrustedTrustedDomainsUri()
        Timber.v("fetchTopTrustedDomains from %s", urlString)
        // Null when the string is not a valid http or https URL, in which case no request is sent
        // and the empty map is returned.
        val uri = urlString.toHttpUrlOrNull()
        val urlBuilder = uri?.newBuilder()
        if (urlBuilder != null) {
            val url = urlBuilder.addPathSegment(count.toString()).build()
            val request = Request.Builder().url(url).build()
            domainsMap = this.executeFetchTopDomainsRequest(request)
        }

        Timber.v("Result %s", domainsMap)
        return domainsMap
    }

    private fun executeFetchTopDomainsRequest(
        request: Request
    ): Map<String, Boolean> {
        val map = HashMap<String, Boolean>()
        // A connection failure returns the still-empty map at once.
        val httpResponse = try {
            val okHttpClientCall = okHttpClient.newCall(request)
            okHttpClientCall.execute()
        } catch (e: IOException) {
            Timber.w(e, "Error while doing the request")
            return map
        }
        try {
            // use closes the response. Entries are copied only after parsing completes, so a read
            // error partway through the body leaves the map empty.
            httpResponse.use { resp ->
                if (resp.isSuccessful) {
                    val domainMapFromInputStream = this.parseResponse(resp)
                    map.putAll(domainMapFromInputStream)
                }
            }
        } catch (e: IOException) {
            Timber.w(e, "Error while doing the request")
        }
        return map
    }

    fun checkDomain(email: String): Boolean {
        var isTrusted = false
        val urlString = trustedDomainUriProvider.provideCheckForTrustedDomainsUri()
        Timber.v("checkDomain %s", email)
        val urlBuilder = urlString.toHttpUrlOrNull()?.newBuilder()
        if (urlBuilder != null) {
            // addPathSegment encodes the value, so the whole email stays one segment.
            urlBuilder.addPathSegment(email)
            val request = Request.Builder().url(urlBuilder.build()).build()
            isTrusted = this.executeCheckDomainRequest(request)
        }
        Timber.v("Result %s", isTrusted)
        return isTrusted
    }

    private fun executeCheckDomainRequest(request: Request): Boolean {
        var isTrusted = false
        val httpResponse = try {
            val okHttpClientCall = okHttpClient.newCall(request)
            okHttpClientCall.execute()
        } catch (e: IOException) {
            Timber.w(e, "Error while doing the request")
            return false
        }
        try {
            httpResponse.use { resp ->
                val body = resp.body
                if (resp.isSuccessful && body != null) {
                    // trim removes a trailing newline. toBoolean is true only for "true" in any
                    // letter case, so an empty or unexpected body counts as untrusted.
                    val responseString = body.string().trim()
                    isTrusted = responseString.toBoolean()
                }
            }
        } catch (e: IOException) {
            Timber.w(e, "Error while doing the request")
        }
        return isTrusted
    }

    private fun parseResponse(httpResponse: Response): HashMap<String, Boolean> {
        // we'll create a map that contains all the responses
        val map = HashMap<String, Boolean>()
        val body = httpResponse.body
        // Other 2xx codes such as 204 pass isSuccessful but still produce an empty map here.
        if (httpResponse.code == 200 && body != null) {
            BufferedReader(InputStreamReader(body.byteStream(), Charsets.UTF_8)).forEachLine {
                // Expects one "domain:flag" pair per line. "a.example:true" maps a.example to
                // true, while a line like "x:y:z" or one with no colon is skipped. A repeated
                // domain keeps its last value.
                val elements = it.split(":")
                if (elements.size == 2) {
                    val domain = elements[0].trim()
                    val trusted = elements[1].trim().toBoolean()
                    map[domain] = trusted
                }
            }
        }
        return map
    }
}
