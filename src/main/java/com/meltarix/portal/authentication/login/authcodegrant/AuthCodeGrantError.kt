package com.meltarix.portal.authentication.login.authcodegrant

import androidx.annotation.StringDef

/**
 * The error codes of an authorization code grant redirect (RFC 6749, 4.1.2.1), and "state_error"
 * for a redirect whose state does not match or that carries neither code nor error.
 */
@StringDef(
    "invalid_request",
    "unauthorized_client",
    "access_denied",
    "unsupported_response_type",
    "invalid_scope",
    "server_error",
    "temporarily_unavailable",
    "state_error"
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class AuthCodeGrantError
