package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * A login refused by the OAuth2 token endpoint for a known reason (see [ExceptionMapper]).
 */
public open class OAuth2LoginException(message: String, cause: Throwable) : Exception(message, cause)
