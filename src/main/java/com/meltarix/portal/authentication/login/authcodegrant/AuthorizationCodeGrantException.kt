/*
 * Wraps an OAuth error string and turns it into a retry decision and a string resource id. The
 * error comes from the redirect's error parameter, or is the local "state_error" when the
 * no-argument constructor is used.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.authentication.R

class AuthorizationCodeGrantException(
    @param:AuthCodeGrantError @field:AuthCodeGrantError
    val error: String
) : Exception(error) {
    /**
     * Creates an authorization code grant error without a server error code, using the state error
     */
    constructor() : this("state_error")

    /**
     * Five codes (invalid_request, unauthorized_client, access_denied, unsupported_response_type,
     * invalid_scope) return false. Every other value returns true, including server_error,
     * temporarily_unavailable, state_error and codes not listed here.
     */
    fun isRetryPossible(): Boolean =
        when (error) {
            "invalid_request", "unauthorized_client", "access_denied", "unsupported_response_type", "invalid_scope" -> false
            else -> true
        }

    /**
     * Unknown codes fall through to the generic message, so a code the server adds later still
     * maps to a valid resource id.
     */
    @StringRes
    fun localizedErrorMessage(): Int =
        when (error) {
            "invalid_request" -> R.string.login_error_auth_grant_error_invalid_request
            "unauthorized_client" -> R.string.login_error_auth_grant_error_unauthorized_client
            "access_denied" -> R.string.login_error_auth_grant_error_access_denied
            "unsupported_response_type" -> R.string.login_error_auth_grant_error_unsupported_response_type
            "server_error" -> R.string.login_error_auth_grant_error_server_error
            "temporarily_unavailable" -> R.string.login_error_auth_grant_error_temporarily_unavailable
            "invalid_scope" -> R.string.login_error_auth_grant_error_invalid_scope
            "state_error" -> R.string.login_error_auth_grant_error_state_error
            else -> R.string.login_error_auth_grant_error_generic_message
        }
}
