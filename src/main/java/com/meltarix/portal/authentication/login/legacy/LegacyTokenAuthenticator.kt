/*
 * Requests a permanent mobile login token by POSTing the user's credentials as a UTF-8 form to a
 * brand-specific URL read from string resources. Only a 201 Created response with a body yields a
 * token, which is returned with the mobiletoken URN prefix. Any other status, or a missing body,
 * is logged and gives null. Network failures surface as IOException from the blocking call, and
 * unsupported brands throw IllegalStateException.
 */
package com.meltarix.portal.authentication.login.legacy

import android.content.Context
import com.meltarix.portal.android.lib.network.FormBodyWithUtf8
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import java.io.IOException
import javax.net.ssl.HttpsURLConnection
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class LegacyTokenAuthenticator(
    private val appContext: Context,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val okHttpClient: OkHttpClient,
) {

    companion object {
        private const val LOGINCLIENTTYPE_MOBILEDEVICE = "mobiledevice"
        /**
         * Prepended to the raw response body, so body "abc" returns
         * "urn:password:mobiletoken:abc".
         */
        private const val RECEIVED_TOKEN_PREFIX = "urn:password:mobiletoken:"
    }

    @Throws(IOException::class)
    fun authenticate(accountBrand: AccountBrand, userName: String, password: String): String? {
        return requestLoginToken(accountBrand, userName, password)
    }

    private fun requestLoginToken(
        accountBrand: AccountBrand,
        username: String,
        password: String
    ): String? {
        val header = createLoginTokenRequest(accountBrand, username, password)
        // execute() is synchronous and blocks the calling thread.
        val response = okHttpClient.newCall(header).execute()
        val result = response.code
        val body = response.body
        when (result) {
            HttpsURLConnection.HTTP_CREATED -> {
                body?.let {
                    // use closes the body after reading it, so this early return skips the later
                    // close.
                    return RECEIVED_TOKEN_PREFIX + body.use { it.string() }
                } ?: run {
                    Timber.e(
                        "getLoginToken: (no logintoken received) empty responseBody. Response status line: '%d: %s'",
                        result, response.message
                    )
                }
            }
            else -> {
                Timber.e(
                    "getLoginToken: (no logintoken received) result-code = %d (%s) != NetworkConstants.Status.CREATED. ",
                    result, response.message
                )
            }
        }
        // Reached on every path that returns null, closing any body that was not consumed.
        body?.close()
        return null
    }

    private fun getLoginTokenUrl(accountBrand: AccountBrand): String {
        // Each of the five listed brands maps to its own resource string; any other brand throws.
        return when (accountBrand) {
            AccountBrand.WEBDE -> appContext.getString(R.string.WEBDE_create_logintoken_url)
            AccountBrand.MAILCOM -> appContext.getString(R.string.MAILCOM_create_logintoken_url)
            AccountBrand.GMXNET -> appContext.getString(R.string.GMX_create_logintoken_url)
            AccountBrand.GMXCOM -> appContext.getString(R.string.GMXCOM_create_logintoken_url)
            AccountBrand.EUE -> appContext.getString(R.string.EUE_create_logintoken_url)
            else -> throw IllegalStateException("Brand is unknown")
        }
    }

    private fun createLoginTokenRequest(
        accountBrand: AccountBrand,
        username: String,
        password: String
    ): Request {
        val request = Request.Builder()
            .url(getLoginTokenUrl(accountBrand))
        val builder: FormBodyWithUtf8.Builder = FormBodyWithUtf8.Builder()
            .add("identifierUrn", "urn:identifier:mailto:$username")
            .add("password", password)
            .add("identifier", moduleAdapter.getAppIdentifier())
            .add("durationType", DurationType.PERMANENT.name)
            .add("loginClientType", LOGINCLIENTTYPE_MOBILEDEVICE)
        val formBodyWithUtf8 = builder.build()

        // post sets the method and body on the builder in place before build.
        request.post(formBodyWithUtf8)
        return request.build()
    }
}
