package com.meltarix.portal.android.mail.login.authcodegrant

/**
 * The login page failed to load.
 */
internal class CodeGrantActivityOnCreateClosure1x1x2x1x4(private val activity: CodeGrantActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.viewModel.onViewAction(CodeGrantAction.ErrorWhileLoadingWebsite(url))
    }
}
