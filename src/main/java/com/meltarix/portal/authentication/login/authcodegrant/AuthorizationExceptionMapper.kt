/*
 * Turns an authorization error code into display text by resolving string resources through the
 * given Context. It covers the same codes and generic fallback as
 * AuthorizationCodeGrantException.localizedErrorMessage, but returns the resolved String rather
 * than a resource id.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context
import com.meltarix.portal.android.mail.authentication.R

class AuthorizationExceptionMapper(private val context: Context) {
    fun mapErrorCodeToLocalizedMessage(@AuthCodeGrantError error: String): String {
        // The generic message is loaded first and kept when no branch matches. An unknown code,
        // for example "foo", therefore still yields readable text.
        var localizedMessage = context.getString(R.string.login_error_auth_grant_error_generic_message)
        when (error) {
            "invalid_request" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_invalid_request)
            "unauthorized_client" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_unauthorized_client)
            "access_denied" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_access_denied)
            "unsupported_response_type" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_unsupported_response_type)
            "server_error" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_server_error)
            "temporarily_unavailable" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_temporarily_unavailable)
            "invalid_scope" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_invalid_scope)
            "state_error" -> localizedMessage =
                context.getString(R.string.login_error_auth_grant_error_state_error)
        }
        return localizedMessage
    }
}
