package com.meltarix.portal.android.mail.login.authcodegrant

/**
 * A link of the login page asks for a new window: it opens in a custom tab.
 */
internal class CodeGrantActivityCustomTabOpener(private val activity: CodeGrantActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.viewModel.onViewAction(CodeGrantAction.LaunchCustomTab(url))
    }
}
