/*
 * Enumerates the failures the flow can report. Each entry pairs an errorCode string and a
 * human-readable errorDescription with UI resources: a message, an optional snackbar action label,
 * and a delay. Several entries share the same errorCode (for example server_error), so errorCode
 * alone does not identify an entry. Most entries keep the defaults; only the two user-driven
 * entries change the message and drop the action.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.netid.R

enum class NetIdError(
    val errorCode: String,
    @StringRes val messageResId: Int = R.string.error_message,
    @StringRes val actionText: Int? = R.string.error_snackbar_action,
    val errorDescription: String,
    val redirectDelay: Long = 5000
) {
    NETID_ERROR_CONNECTION(
        errorCode = "temporarily_unavailable",
        errorDescription = "Request failed probably due to no internet connection"
    ),
    NETID_ERROR_MISSING_REQUIRED_PARAMETERS(
        errorCode = "invalid_request",
        errorDescription = "The launch URI is missing required parameter, or includes invalid parameter."
    ),
    NETID_ERROR_PACS_MISCONFIGURATION(
        errorCode = "server_error",
        errorDescription = "The authenticating party is missing some required app configurations."
    ),
    NETID_ERROR_SHARED_LOGIN_ACCESS_DENIED(
        errorCode = "access_denied",
        errorDescription = "Request for shared-login token failed with response code 400/403",
    ),
    NETID_ERROR_SHARED_LOGIN_REQUEST(
        errorCode = "server_error",
        errorDescription = "Request for shared login token failed",
    ),
    NETID_ERROR_CLIENT_INFO_ACCESS_DENIED(
        errorCode = "access_denied",
        errorDescription = "Request for the partner app's name failed with response code 400/403"
    ),
    NETID_ERROR_CLIENT_INFO_REQUEST(
        errorCode = "server_error",
        errorDescription = "Request for the partner app's name failed"
    ),
    NETID_ERROR_WEB_FLOW(
        errorCode = "server_error",
        errorDescription = "Request for authorization code failed"
    ),
    /**
     * Reported by NetIdActivity when no installed app can open the redirect URL.
     */
    NETID_ERROR_INVALID_REDIRECT_URI(
        errorCode = "invalid_redirect_uri",
        errorDescription = "Redirect to partner app could not happen due to invalid URI"
    ),
    NETID_NO_ACCOUNTS(
        errorCode = "login_required",
        errorDescription = "The authenticator app is not logged into any accounts"
    ),
    /**
     * Uses its own message and a null actionText, so no action label is offered; it keeps the
     * default delay, unlike the cancelled case below.
     */
    NETID_ERROR_USER_INTERRUPTED(
        errorCode = "temporarily_unavailable",
        messageResId = R.string.message_process_interrupted,
        actionText = null,
        errorDescription = "The authentication process was interrupted by the user"
    ),
    NETID_ERROR_USER_CANCELLED(
        errorCode = "temporarily_unavailable",
        messageResId = R.string.message_process_cancelled,
        actionText = null,
        errorDescription = "The authentication process was cancelled by the user",
        redirectDelay = 0
    ),
    NETID_ERROR_TIMEOUT(
        errorCode = "temporarily_unavailable",
        errorDescription = "The authentication process exceeded the timeout"
    ),
    NETID_ERROR_FEATURE_DISABLED(
        errorCode = "temporarily_unavailable",
        errorDescription = "netID feature is toggled off at the moment."
    ),
    NETID_ERROR_UNKNOWN(
        errorCode = "temporarily_unavailable",
        errorDescription = "Some unknown error occurred"
    );

    /**
     * Starts null. Enum constants are single shared instances, so a value set here is seen by
     * every later use of the same constant until it is overwritten.
     */
    var partnerName: String? = null
}
