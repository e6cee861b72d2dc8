/*
 * Tells the view model, through a WebsiteRendered action, that the login web page has finished
 * rendering.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

internal class CodeGrantActivityPageRenderedHandler(private val activity: CodeGrantActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onViewAction(CodeGrantAction.WebsiteRendered)
    }
}
