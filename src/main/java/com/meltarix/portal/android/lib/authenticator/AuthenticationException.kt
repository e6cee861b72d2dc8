package com.meltarix.portal.android.lib.authenticator

/**
 * An account that can't be authenticated; errorCode tells why (e.g. 7: its kind of token is not
 * supported).
 */
class AuthenticationException(val errorCode: Int, message: String) : Exception(message)
