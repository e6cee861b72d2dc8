/*
 * Logs in at a UAS endpoint with the account's login token and turns the resulting redirect into a
 * parsed PersonalAgentContext. createSession drives the sequence. verifyLogin posts a form with
 * serviceID, logintoken and an optional username to the URL held in uasHost. That response must be
 * a 302 with a Location header and no X-UI-Enhanced-Status header, otherwise a LoginException is
 * thrown. The Location URL is then requested, and its 200 body is parsed as JSON.
 */
package com.meltarix.portal.authentication.network

import android.text.TextUtils

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.network.FormBodyWithUtf8
import com.meltarix.portal.android.lib.rest.PersonalAgentContext
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

import timber.log.Timber

class UasAuthenticator(
        private val nonRedirectOkHttpClient: OkHttpClient,
        private val accountInterfaceJava: AccountInterfaceJava,
        private val uasHost: String,
        private val userName: String?,
        private val serviceId: String
) {

    /**
     * Runs the whole login. IOExceptions from either request are wrapped in a LoginException,
     * while LoginExceptions thrown inside pass through unchanged.
     */
    @Throws(LoginException::class)
    fun createSession(): PersonalAgentContext {
        Timber.d("createSession")
        try {
            val loginResponse = verifyLogin()
            // verifyLogin already required a 302 with a Location header, and headers stay readable
            // after the body was closed, so a URL is expected here.
            val redirectUrl = getLocationHeader(loginResponse)
            // If it were null, checkNotNull throws an IllegalStateException, which the IOException
            // catch does not convert.
            checkNotNull(redirectUrl) { "Redirect url can't be null" }
            return requestPacs(redirectUrl)
        } catch (e: IOException) {
            throw LoginException(e)
        }
    }

    /**
     * Returns the login response after validation, with its body already closed.
     */
    @Throws(IOException::class, LoginException::class)
    fun verifyLogin(): Response {
        return loginAtUAS()
    }

    @Throws(IOException::class, LoginException::class)
    private fun loginAtUAS(): Response {
        val request = createUasLoginRequest()
        val response = nonRedirectOkHttpClient.newCall(request).execute()
        validateUasLoginResponse(response)
        return response
    }

    @Throws(LoginException::class)
    private fun createUasLoginRequest(): Request {
        val uasUrl = uasHost
        val requestBuilder = Request.Builder()
        requestBuilder.url(uasUrl)
        setCommonHttpHeaders(requestBuilder)
        val requestBodyBuilder = FormBodyWithUtf8.Builder()
        // A missing token fails with LoginException(1, ...) before any network call is made.
        val loginToken = accountInterfaceJava.loginToken ?: throw LoginException(1, "loginToken is null")
        requestBodyBuilder.add("serviceID", serviceId)
        requestBodyBuilder.add("logintoken", loginToken)
        // The username field is only sent when a login name is known.
        if (userName != null) {
            requestBodyBuilder.add("username", userName)
        }
        Timber.d("serviceID %s", serviceId)
        requestBuilder.post(requestBodyBuilder.build())
        return requestBuilder.build()
    }

    @Throws(IOException::class, LoginException::class)
    private fun validateUasLoginResponse(loginResponse: Response) {
        val responseBody = loginResponse.body
        // use closes the body on every path, including the throws below, so only the status and
        // headers remain usable afterwards.
        responseBody.use {
            if (loginResponse.code != HttpURLConnection.HTTP_MOVED_TEMP) {
                Timber.e("unknown login error: %s", loginResponse.code)
                throw LoginException(1)
            }

            requireLocationHeaderNotNull(loginResponse)
            // In case of login error we need to check if there is an error reason.
            val mailApiStatusHeaders = loginResponse.header("X-UI-Enhanced-Status")
            // A present status header always ends in a LoginException, even after a valid 302 with
            // Location.
            if (!TextUtils.isEmpty(mailApiStatusHeaders)) {
                val errorReason = parseXuiEnhancedStatusHeader(mailApiStatusHeaders!!)
                Timber.d("ensureResponseValid")
                checkStatusHeader(errorReason, mailApiStatusHeaders)
            }
        }
    }

    /**
     * @throws LoginException Throws exception if the response carries no redirect location.
     */
    @Throws(LoginException::class)
    private fun requireLocationHeaderNotNull(response: Response) {
        if (getLocationHeader(response) == null) {
            throw LoginException(1)
        }
    }

    /**
     * The header 'X-UI-Enhanced-Status' contains the reason if a login fails.
     *
     * @throws LoginException Always, with a type depending on the status header.
     */
    @Throws(LoginException::class)
    private fun checkStatusHeader(xuiEnhancedStatusHeader: Int, statusHeaders: String) {
        // Example: header "21" gives LoginException(0, 21), while header "7" gives
        // LoginException(1, 7).
        when (xuiEnhancedStatusHeader) {
            20, 21 -> throw LoginException(
                    0,
                    xuiEnhancedStatusHeader
            )
            else -> {
                Timber.e("Error while logging in -> reason %s, error in request (i.e. serviceId wrong or missing)", statusHeaders)
                throw LoginException(1, xuiEnhancedStatusHeader)
            }
        }
    }

    private fun parseXuiEnhancedStatusHeader(statusHeaders: String): Int {
        try {
            // A non-numeric header such as "abc" yields -1, which checkStatusHeader handles in its
            // else branch.
            return Integer.parseInt(statusHeaders)
        } catch (e: NumberFormatException) {
            Timber.i(e, "Could not parse status header")
        }

        return -1
    }

    private fun getLocationHeader(response: Response): String? {
        // Any code other than 302 yields null, even if a Location header is present.
        return if (response.code == HttpURLConnection.HTTP_MOVED_TEMP) {
            response.header("Location")
        } else {
            null
        }
    }

    @Throws(IOException::class, LoginException::class)
    private fun requestPacs(pacsUrl: String): PersonalAgentContext {
        val requestBuilder = Request.Builder()
        requestBuilder.url(pacsUrl)
        setCommonHttpHeaders(requestBuilder)
        // No body is set, so OkHttp sends this as a GET; the Content-Type header is added anyway.
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
        val securityResponse = nonRedirectOkHttpClient.newCall(requestBuilder.build()).execute()
        val statusCode = securityResponse.code
        val body = securityResponse.body

        body.use {
            // A missing body is read as an empty string, which then reaches either the error
            // message or the JSON parser.
            val securityResponseBody = body?.string() ?: ""

            // Any status other than 200, redirects included, becomes LoginException(1) with the
            // status, reason and body text in its message.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                val fullMessage = ("$statusCode: ${securityResponse.message}\n$securityResponseBody").trimIndent()
                Timber.e("requestPacs : Redirect after successful login failed: %s", pacsUrl)
                Timber.e("requestPacs : Connection to PACS '%s' failed with response '%s'", pacsUrl, fullMessage)
                val msg = String.format("Response: '%s'", fullMessage)
                throw LoginException(1, msg)
            }

            Timber.d("requestPacs : got PACS response body, starting parsing PACS")
            return parseJsonPacs(securityResponseBody)
        }
    }

    @Throws(LoginException::class)
    private fun parseJsonPacs(body: String): PersonalAgentContext {
        return try {
            // Only a JSONException from parsing is wrapped into a LoginException.
            PersonalAgentContext(body)
        } catch (e: JSONException) {
            Timber.e(e, "Parse Exception from Pacs1 Information.")
            throw LoginException(e)
        }
    }

    private fun setCommonHttpHeaders(requestBuilder: Request.Builder) {
        requestBuilder.addHeader("Accept", TYPE_APPLICATION_JSON)
    }

    companion object {
        private const val TYPE_APPLICATION_JSON = "application/json"
    }
}
