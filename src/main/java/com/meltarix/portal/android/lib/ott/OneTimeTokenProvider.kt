package com.meltarix.portal.android.lib.ott

import android.net.Uri
import android.text.TextUtils
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * This class gives ability to get a one time token.
 *
 * It requires an [OttClient] client for retrieving the location header that indicates
 * failure, success or break paths.
 *
 * Normally you need to check four things:
 *  - the header is available
 *  - the header is not containing the fail path (@see [OttRequest.isFailed])
 *  - the header is not containing the error or break path (@see [OttRequest.isBroken])
 *  - the header contains the success url. (@see [OttRequest.isSuccess])
 *
 * @param client is a [OttClient] built client that is responsible to retrieve URL with ott token.
 */
public class OneTimeTokenProvider(private val client: OttClient) {

    @Deprecated(
        message = "Please suspend implementation of this method",
        replaceWith = ReplaceWith(expression = "provideOttUrlAsync(request)")
    )
    /**
     * Blocks the calling thread until the suspending version completes; any exception from it
     * propagates unchanged.
     */
    public fun provideOttUrlBlocking(request: OttRequest): String {
        return runBlocking { provideOttUrlAsync(request) }
    }

    /**
     * Checks the Location header in order fail, broken, success, so a location matching several
     * paths is reported as the earliest failure.
     */
    public suspend fun provideOttUrlAsync(request: OttRequest): String {
        // The response is closed on every path, including each throw, because it is consumed
        // inside use.
        return client.requestOneTimeTokenAsync(request).use { response ->
            val location = response.header(LOCATION_HEADER_NAME, "")
            // A missing header and an empty value are treated alike, since the default passed
            // above is an empty string.
            if (location == null || TextUtils.isEmpty(location)) {
                Timber.e("OTT request failed: header not provided")
                throw OttNoHeader("Header not provided")
            }

            return@use if (request.isFailed(location)) {
                Timber.e("OTT request failed: failed")
                throw OttRequestFail()
            } else if (request.isBroken(location)) {
                Timber.e("OTT request failed: error")
                throw OttRequestError()
            } else if (request.isSuccess(location)) {
                location
            } else {
                // Reached when the location is present but matches none of the three paths.
                throw OttInvalidSuccessUrl("Url doesn't matches to expected url")
            }
        }
    }

    /**
     * Returns the value of the ott query parameter from the success location; blocks the calling
     * thread.
     */
    public fun createOneTimeToken(request: OttRequest): String {
        return Uri.parse(provideOttUrlBlocking(request)).getQueryParameter(OTT_PARAMETER_NAME).also {
            // An absent or empty parameter is rejected here, which is why the later non-null
            // assertion cannot fail.
            if (it.isNullOrEmpty()) {
                Timber.e("OTT request failed: token not provided")
                throw OttInvalidSuccessUrl("Url doesn't contain token")
            }
        }!!
    }

    public companion object {

        private const val LOCATION_HEADER_NAME = "Location"

        private const val OTT_PARAMETER_NAME = "ott"
    }
}
