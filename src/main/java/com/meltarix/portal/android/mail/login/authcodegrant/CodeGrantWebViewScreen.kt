/*
 * Shows the authorization-code login page in a WebView and turns login errors into snackbars that
 * wait for the user. CodeGrantWebViewScreen reads CodeGrantState and passes its URL, redirect base
 * and Chimera flag to the private CodeGrantWebView composable. That composable remembers one page
 * client and one chrome client, then sets up the view in onCreated. When the state has Chimera
 * enabled, a JavaScript bridge sends handshake results back to the ChimeraCallback. handleError
 * suspends until its snackbar ends, then reports one CodeGrantAction through onWebViewAction.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.weblogin.chimera.ChimeraLoginJsInterfaceListener
import com.meltarix.portal.chimera.ChimeraHandshakeCallback
import com.meltarix.portal.chimera.ChimeraJsInterface

/**
 * No-op callback set for previews, where the set of already added emails is always empty.
 */
internal val previewChimeraCallback = CodeGrantActivity.ChimeraCallback(
    getAlreadyAddedEmails = { emptySet() },
    startCodeGrantCallback = { _, _ -> },
    crashManagerCallback = { _, _ -> },
    handshakeSucceed = {},
    handshakeFailed = {}
)

@Suppress("LongParameterList")
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun CodeGrantWebView(
    modifier: Modifier = Modifier,
    url: String,
    redirectUrlBase: String,
    hasChimera: Boolean,
    chimeraCallback: CodeGrantActivity.ChimeraCallback,
    getUserAgent: (String) -> String,
    onPageRendered: () -> Unit,
    onRedirectRequested: (String) -> Unit,
    onNewWindowOpen: (String) -> Unit,
    onErrorLoading: (String) -> Unit
) {
    val state = rememberWebViewState(url = url)
    val isPreview = LocalInspectionMode.current
    // remember has no keys, so this client keeps the redirect base and callbacks from its first
    // composition; later values passed to this composable do not reach it.
    val webViewClient = remember {
        CodeGrantWebViewClient(
            redirectUri = redirectUrlBase,
            onRedirectRequested = onRedirectRequested,
            onErrorLoadingMainFrame = onErrorLoading,
            onPageVisible = onPageRendered
        )
    }

    // Window-open requests hand their URL to onNewWindowOpen, and a null URL is dropped.
    val webViewChromeClient = remember {
        CodeGrantWebChromeClient(
            openInChromeTab = { url -> url?.let(onNewWindowOpen) }
        )
    }
    WebView(
        modifier = modifier,
        state = state,
        onCreated = { webview ->
            if (!isPreview) {
                // Settings are applied only outside inspection mode, so previews never enable
                // JavaScript or attach the bridge. Multiple-window support lets pages that open
                // new windows reach the chrome client above.
                webview.settings.apply {
                    javaScriptEnabled = true
                    setSupportMultipleWindows(true)
                }
                // The user agent is built from the WebView's own default string, so getUserAgent
                // can extend it instead of replacing it.
                webview.settings.userAgentString = getUserAgent(webview.settings.userAgentString)
                if (hasChimera) {
                    webview.attachChimeraInterface(
                        chimeraCallback = chimeraCallback
                    )
                }
            }
        },
        client = webViewClient,
        chromeClient = webViewChromeClient
    )
}

@Suppress("LongParameterList")
@Composable
fun CodeGrantWebViewScreen(
    state: CodeGrantState,
    chimeraCallback: CodeGrantActivity.ChimeraCallback,
    getUserAgent: (String) -> String,
    onRedirectRequested: (String) -> Unit,
    onNewWindowOpen: (String) -> Unit,
    onErrorLoading: (String) -> Unit,
    onPageRendered: () -> Unit
) {
    // While loading, the WebView stays in the composition at zero size, so the page keeps loading
    // behind the spinner instead of being removed.
    val modifier = if (state.isLoading) Modifier.size(0.dp) else Modifier.fillMaxSize()
    state.url?.let { url ->
        CodeGrantWebView(
            modifier = modifier,
            url = url,
            redirectUrlBase = state.redirectUrlBase,
            hasChimera = state.hasChimera,
            getUserAgent = getUserAgent,
            onRedirectRequested = onRedirectRequested,
            onErrorLoading = onErrorLoading,
            onNewWindowOpen = onNewWindowOpen,
            chimeraCallback = chimeraCallback,
            onPageRendered = onPageRendered
        )
    }

    // With a null URL no WebView is composed at all, so the spinner is the only content shown.
    if (state.isLoading || state.url == null) {
        LoadingProgressBar()
    }
}

@Composable
private fun LoadingProgressBar() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Exposes ChimeraJsInterface to page scripts under the name "ChimeraAndroid". The listener gets
 * this WebView, and the handshake callback only forwards to the matching ChimeraCallback lambdas.
 */
private fun WebView.attachChimeraInterface(chimeraCallback: CodeGrantActivity.ChimeraCallback) {
    addJavascriptInterface(
        ChimeraJsInterface(
            ChimeraLoginJsInterfaceListener(
                webView = this,
                chimeraCallback = chimeraCallback
            ),
            object : ChimeraHandshakeCallback {
                override fun onHandshakeSucceed() = chimeraCallback.handshakeSucceed()

                override fun onHandshakeFailed() = chimeraCallback.handshakeFailed()
            }
        ),
        "ChimeraAndroid"
    )
}

/**
 * Shows one indefinite snackbar whose message comes from error.messageId, and suspends until it
 * ends. In every branch, Dismissed and ActionPerformed lead to the same action, so the label only
 * tells the user what will happen next.
 */
suspend fun handleError(
    scaffoldState: ScaffoldState,
    error: CodeGrantEffect.Error,
    context: Context,
    onWebViewAction: (CodeGrantAction) -> Unit
) {
    // These three errors end the flow with Finish, under a cancel label.
    if (error == CodeGrantEffect.Error.WrongCredentials ||
        error == CodeGrantEffect.Error.Unknown ||
        error == CodeGrantEffect.Error.AccountNotFound
    ) {
        when (
            scaffoldState.snackbarHostState
                .showSnackbar(
                    message = context.getString(error.messageId),
                    actionLabel = context.getString(android.R.string.cancel),
                    duration = SnackbarDuration.Indefinite
                )
        ) {
            SnackbarResult.Dismissed,
            SnackbarResult.ActionPerformed -> {
                onWebViewAction(CodeGrantAction.Finish)
            }
        }
    } else if (error == CodeGrantEffect.Error.AccountLocked) {
        // A locked account opens the link stored in mobileAbuseRedirectLink in a custom tab.
        when (
            scaffoldState.snackbarHostState
                .showSnackbar(
                    message = context.getString(error.messageId),
                    actionLabel = context.getString(R.string.account_setup_account_locked_action),
                    duration = SnackbarDuration.Indefinite
                )
        ) {
            SnackbarResult.ActionPerformed,
            SnackbarResult.Dismissed -> {
                onWebViewAction(
                    CodeGrantAction.LaunchCustomTab(
                        url = context.getString(R.string.mobileAbuseRedirectLink)
                    )
                )
            }
        }
    } else if (error == CodeGrantEffect.Error.WebsiteLoadingError) {
        // A page-loading failure restarts the whole code-grant login, not just the last request.
        when (
            scaffoldState.snackbarHostState
                .showSnackbar(
                    message = context.getString(error.messageId),
                    actionLabel = context.getString(R.string.retry_action),
                    duration = SnackbarDuration.Indefinite
                )
        ) {
            SnackbarResult.Dismissed,
            SnackbarResult.ActionPerformed -> {
                onWebViewAction(CodeGrantAction.RestartCodeGrantLogin)
            }
        }
    } else {
        // For any other error, being Retryable decides both parts. A Retryable error gets the
        // retry label and RetryLoginWithAuthorizationCodeUri, and any other error gets cancel and
        // Finish.
        when (
            scaffoldState.snackbarHostState
                .showSnackbar(
                    message = context.getString(error.messageId),
                    actionLabel = context.getString(
                        if (error is CodeGrantEffect.Retryable) R.string.retry_action else android.R.string.cancel
                    ),
                    duration = SnackbarDuration.Indefinite
                )
        ) {
            SnackbarResult.Dismissed,
            SnackbarResult.ActionPerformed -> {
                onWebViewAction(
                    if (error is CodeGrantEffect.Retryable) {
                        CodeGrantAction.RetryLoginWithAuthorizationCodeUri
                    } else {
                        CodeGrantAction.Finish
                    }
                )
            }
        }
    }
}

@LightDarkPreview
@Composable
private fun CodeGrantWebViewScreenPreview() {
    // The preview passes a fixed URL and no-op callbacks. Inspection mode keeps the WebView from
    // enabling JavaScript or attaching the Chimera bridge.
    LooksTheme {
        // Preview content with no-op callbacks
        CodeGrantWebViewScreen(
            CodeGrantState(url = "http://google.com/"),
            previewChimeraCallback,
            { String() },
            {},
            {},
            {},
            {}
        )
    }
}
