/*
 * Runs a PKCE authorization code grant using state held in mutable fields. The start method
 * generates a verifier and a random state, stores the login name and brand, and builds the
 * authorization URL with the derived challenge. parseRedirect must come after it: it checks the
 * returned state against the stored one and yields the code or throws. Starting again replaces the
 * earlier attempt's values.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.net.Uri
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.authentication.login.LoginName
import timber.log.Timber

class AuthorizationCodeGrantHandlerImpl(
    private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
    private val codeVerifierUtil: CodeVerifierUtil,
    override val redirectUrl: RedirectUri
) : AuthorizationCodeGrantHandler {
    private var state: String? = null
    private var loginName: LoginName? = null
    private var eueBrand: String? = null
    /**
     * Reading this before startAuthorizationCodeGrant throws UninitializedPropertyAccessException.
     */
    override lateinit var codeVerifier: String

    override fun startAuthorizationCodeGrant(loginName: LoginName, eueBrand: String): String {
        val oauth2Authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(eueBrand)
        codeVerifier = codeVerifierUtil.generateCodeVerifier()
        // The state reuses the verifier generator, so it is a separate random 86-character string.
        state = codeVerifierUtil.generateCodeVerifier()
        this.loginName = loginName
        this.eueBrand = eueBrand
        val codeChallenge = codeVerifierUtil.deriveCodeChallenge(codeVerifier)
        return oauth2Authenticator
            .createAuthorizationUrl(redirectUrl.value, state, codeChallenge, loginName.value).toString()
    }

    @Throws(AuthorizationCodeGrantException::class)
    override fun parseRedirect(dataUrl: String): AuthorizationCodeContainer {
        Timber.d("Redirect: %s", dataUrl)
        val uri = Uri.parse(dataUrl)
        val state = uri.getQueryParameter("state")
        // A missing or non-matching state raises state_error. Before any start this.state is null,
        // so every redirect fails here.
        if (state == null || state != this.state) {
            throw AuthorizationCodeGrantException()
        }
        if (loginName == null || eueBrand == null) {
            throw AuthorizationCodeGrantException()
        }
        Timber.i("Redirect was from us")
        val code = uri.getQueryParameter("code")
        // A code takes priority over an error parameter. With neither present, state_error is
        // thrown.
        return if (code != null) {
            AuthorizationCodeContainer(code, loginName!!, redirectUrl.value, eueBrand!!)
        } else {
            val error = uri.getQueryParameter("error")
            Timber.e("Error redirect: %s", error)
            if (error != null) {
                throw AuthorizationCodeGrantException(error)
            }
            throw AuthorizationCodeGrantException()
        }
    }
}
