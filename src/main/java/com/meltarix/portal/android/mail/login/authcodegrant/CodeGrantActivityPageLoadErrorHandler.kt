package com.meltarix.portal.android.mail.login.authcodegrant

/**
 * The login page failed to load.
 */
internal class CodeGrantActivityPageLoadErrorHandler(private val activity: CodeGrantActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.viewModel.onViewAction(CodeGrantAction.ErrorWhileLoadingWebsite(url))
    }
}
