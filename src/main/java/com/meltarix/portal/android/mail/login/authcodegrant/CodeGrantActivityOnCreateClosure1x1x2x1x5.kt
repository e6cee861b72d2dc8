package com.meltarix.portal.android.mail.login.authcodegrant

internal class CodeGrantActivityOnCreateClosure1x1x2x1x5(private val activity: CodeGrantActivity) : () -> Unit {
    override fun invoke() {
        // Reports that the web page has finished rendering, so the viewModel can react to a loaded
        // page.
        activity.viewModel.onViewAction(CodeGrantAction.WebsiteRendered)
    }
}
