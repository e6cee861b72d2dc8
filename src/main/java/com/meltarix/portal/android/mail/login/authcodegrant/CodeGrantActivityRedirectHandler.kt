package com.meltarix.portal.android.mail.login.authcodegrant

/**
 * The login page redirects to the app's address: the view model checks for the authorization code.
 */
internal class CodeGrantActivityRedirectHandler(private val activity: CodeGrantActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.viewModel.onViewAction(CodeGrantAction.WebViewRedirectRequest(url))
    }
}
