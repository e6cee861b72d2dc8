/*
 * Builds one authenticated OkHttp POST to the login URL when constructed, with a bearer-token
 * header and a UTF-8 form body, and exposes it as value. The same object then classifies a
 * response header string by prefix: isFailed and isBroken compare it with the brand's fixed URLs,
 * and isSuccess compares it with the optional success URL.
 */
package com.meltarix.portal.android.lib.ott

import android.util.Base64
import com.meltarix.portal.android.lib.network.FormBodyWithUtf8
import java.nio.charset.StandardCharsets
import okhttp3.Request

data class OttRequest @JvmOverloads constructor(
    private val accessToken: String,
    private val serviceId: String,
    private val loginUrl: String,
    private val brand: Int,
    private val confirmationId: String? = null,
    private val successUrl: String? = null,
) {
    val value: Request
    /**
     * Only brand codes 1 and 5 get URLs. Any other code gives null, so the form field is left out
     * and isFailed returns false.
     */
    private val failUrl = when (brand) {
        // WEB.DE
        1 -> FAIL_URL_WEB_DE
        // GMX
        5 -> FAIL_URL_GMX
        else -> null
    }
    private val errorUrl = when (brand) {
        // WEB.DE
        1 -> ERROR_URL_WEB_DE
        // GMX
        5 -> ERROR_URL_GMX
        else -> null
    }

    /**
     * This block must stay below failUrl and errorUrl. Initializers run in declaration order, so
     * moving it above them would read null here.
     */
    init {
        val request = Request.Builder()
        request.addHeader("Authorization", "Bearer $accessToken")
        request.url(loginUrl)

        val formBody = FormBodyWithUtf8.Builder()
        formBody.add(FORM_PARAM_SERVICE_ID, serviceId)
        if (!successUrl.isNullOrEmpty()) {
            formBody.add(FORM_PARAM_SUCCESS_URL, successUrl)
        }
        if (!failUrl.isNullOrEmpty()) {
            formBody.add(FORM_PARAM_FAIL_URL, failUrl)
        }
        if (!errorUrl.isNullOrEmpty()) {
            formBody.add(FORM_PARAM_ERROR_URL, errorUrl)
        }
        if (!confirmationId.isNullOrEmpty()) {
            // For a confirmationId of abc, this JSON is UTF-8 encoded and then Base64 encoded with
            // NO_WRAP, so the form value has no line breaks.
            val confirmationParams = """{"confirmationProcessSecret" :"$confirmationId"}"""
            formBody.add(
                FORM_PARAM_AUTHORIZATION_PARAMS,
                Base64.encodeToString(confirmationParams.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
            )
        }
        request.post(formBody.build())
        this.value = request.build()
    }

    fun isFailed(header: String) = failUrl?.let { header.startsWith(it) } == true
    fun isBroken(header: String) = errorUrl?.let { header.startsWith(it) } == true
    /**
     * A null successUrl accepts any header. An empty one also matches everything, because every
     * string starts with an empty prefix.
     */
    fun isSuccess(header: String) = successUrl == null || header.startsWith(successUrl)

    companion object {
        const val FORM_PARAM_SERVICE_ID = "service"
        const val FORM_PARAM_SUCCESS_URL = "successURL"
        const val FORM_PARAM_FAIL_URL = "loginFailedURL"
        const val FORM_PARAM_ERROR_URL = "loginErrorURL"
        const val FORM_PARAM_AUTHORIZATION_PARAMS = "authorizationParams"
        const val FAIL_URL_WEB_DE = "https://web.de/fm?status=login-failed"
        const val ERROR_URL_WEB_DE = "https://web.de/fm?status=login-error"
        const val FAIL_URL_GMX = "https://www.gmx.net/fm?status=login-failed"
        const val ERROR_URL_GMX = "https://www.gmx.net/fm?status=login-error"
    }
}
