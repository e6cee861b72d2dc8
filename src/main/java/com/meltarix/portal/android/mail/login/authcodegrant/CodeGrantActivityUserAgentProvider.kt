package com.meltarix.portal.android.mail.login.authcodegrant

/**
 * The user agent of the login page: the web view's own, extended by the app's.
 */
internal class CodeGrantActivityUserAgentProvider(private val activity: CodeGrantActivity) : (String) -> String {
    override fun invoke(systemUserAgent: String): String = activity.getUserAgent(systemUserAgent)
}
