package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * Scope value that marks a soft login request.
 */
private const val SOFT_LOGIN_SCOPE = "permission_management"

/**
 * Query parameters that must all be present in the incoming request URI.
 */
private val REQUIRED_QUERY_PARAMETERS = setOf(
    NetIdQueryParameters.CLIENT_ID,
    NetIdQueryParameters.REDIRECT_URI,
    NetIdQueryParameters.SCOPE,
    NetIdQueryParameters.RESPONSE_TYPE,
    NetIdQueryParameters.CODE_CHALLENGE
)

/**
 * Both 401 and 403 responses count as access denied.
 */
private val HTTP_CODE_ACCESS_DENIED = setOf(
    HTTP_UNAUTHORIZED,
    HTTP_FORBIDDEN
)
