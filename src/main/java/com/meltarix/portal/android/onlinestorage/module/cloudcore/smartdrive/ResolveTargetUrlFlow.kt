/*
 * Sends a request to the session's RestFS service target and returns the raw response, which
 * RestFsEndPointResolver uses to look up the API base URL. Headers come from the resolver's
 * constructHeaders, the call runs on the resolver's OkHttp client, and the OAuth scope comes from
 * the session's scope resolver and the restFS hint.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

class ResolveTargetUrlFlow(private val smartDriveLoginSession: SmartDriveLoginSession, private val resolver: RestFsEndPointResolver, private val xUiApiKey: String, accessTokenProvider: AccessTokenProvider) :
        OkHttpRequestFlow(smartDriveLoginSession, accessTokenProvider) {

    @Throws(RequestException::class, IOException::class)
    override fun request(accessToken: String): Response {
        val requestBuilder = Request.Builder()

        // Throws if pacExposer is null; the resolver only builds this flow after it has checked
        // the exposer and found a non-empty service target.
        val url = smartDriveLoginSession.pacExposer!!.restFsServiceTarget
        requestBuilder.url(url)
        val headers = resolver.constructHeaders(smartDriveLoginSession, xUiApiKey)
        requestBuilder.headers(headers)

        // The caller owns the returned response and must close it; resolveTargetUrl does this in
        // its finally block.
        return resolver.okHttpClient.newCall(requestBuilder.build()).execute()
    }

    override fun getOAuthScope(): String? {
        // This is null when the session has no scope resolver.
        return smartDriveLoginSession.scopeResolver?.resolveScope(smartDriveLoginSession.pacExposer?.restFSAtHint)
    }
}
