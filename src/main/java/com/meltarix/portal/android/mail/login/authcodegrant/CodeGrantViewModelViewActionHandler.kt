/*
 * Turns one CodeGrantAction into work on CodeGrantViewModel, run as a suspend function in the
 * scope it is given. Most actions call view model methods, but some write straight to its effects
 * channel or state flow, so those members must stay reachable from this class.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import kotlinx.coroutines.CoroutineScope

internal class CodeGrantViewModelViewActionHandler(
    private val codeGrantAction: CodeGrantAction,
    private val viewModel: CodeGrantViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (codeGrantAction) {
            is CodeGrantAction.StartLogin -> viewModel.startCodeGrantLogin(codeGrantAction.loginName, codeGrantAction.brand)
            is CodeGrantAction.ErrorWhileLoadingWebsite -> viewModel.onErrorWhileLoadingWebsite(codeGrantAction.url)
            CodeGrantAction.Finish -> viewModel._effects.send(CodeGrantEffect.Finish.Silent)
            is CodeGrantAction.LaunchCustomTab -> viewModel._effects.send(CodeGrantEffect.ChromeTab(codeGrantAction.url))
            CodeGrantAction.RetryLoginWithAuthorizationCodeUri -> viewModel.retryLoginWithAuthorizationCodeUri()
            // Called with no arguments, so it depends on the defaults that startCodeGrantLogin
            // declares for login name and brand.
            CodeGrantAction.RestartCodeGrantLogin -> viewModel.startCodeGrantLogin()
            is CodeGrantAction.WebViewRedirectRequest -> viewModel.onRedirectRequest(codeGrantAction.url)
            // Only the loading flag changes; copy keeps every other state field as it was.
            CodeGrantAction.WebsiteRendered ->
                viewModel._state.value = viewModel._state.value.copy(isLoading = false)
            CodeGrantAction.StartBrandDetection -> viewModel.startBrandDetection()
        }
    }
}
