/*
 * Defines a two-step grant. startAuthorizationCodeGrant returns the URL to open, and parseRedirect
 * later turns the redirect that comes back into a container or throws.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.LoginName

/**
 * Manages the "Authorization Code grant" process
 */
interface AuthorizationCodeGrantHandler {
    val redirectUrl: RedirectUri
    val codeVerifier: String
    fun startAuthorizationCodeGrant(loginName: LoginName, eueBrand: String): String
    @Throws(AuthorizationCodeGrantException::class)
    fun parseRedirect(data: String): AuthorizationCodeContainer
}
