/*
 * This is the closed set of events and commands that drive the authorization code grant login.
 * Some cases carry data, such as a login name and brand or a URL. The others are singleton
 * signals.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

sealed class CodeGrantAction {
    data class StartLogin(val loginName: String, val brand: String) : CodeGrantAction()
    data class LaunchCustomTab(val url: String) : CodeGrantAction()
    data class WebViewRedirectRequest(val url: String) : CodeGrantAction()
    object Finish : CodeGrantAction()
    object WebsiteRendered : CodeGrantAction()
    object RetryLoginWithAuthorizationCodeUri : CodeGrantAction()
    object RestartCodeGrantLogin : CodeGrantAction()
    /**
     * Carries the URL whose page failed to load.
     */
    data class ErrorWhileLoadingWebsite(val url: String) : CodeGrantAction()
    object StartBrandDetection : CodeGrantAction()
}
