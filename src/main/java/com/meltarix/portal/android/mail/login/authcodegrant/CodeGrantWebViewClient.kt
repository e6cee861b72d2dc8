/*
 * Watches the code grant WebView through three checks. A failed main-frame load stops loading and
 * reports the failing URL. A navigation to the redirect URI is kept out of the WebView and handed
 * to a callback. Each visible page commit reports visibility and asks the focus manager to focus
 * the view.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import timber.log.Timber

class CodeGrantWebViewClient(
    private val redirectUri: String,
    private val onRedirectRequested: (url: String) -> Unit,
    private val onErrorLoadingMainFrame: (url: String) -> Unit,
    private val onPageVisible: () -> Unit,
    private val codeGrantWebViewFocusManager: CodeGrantWebViewFocusManager = CodeGrantWebViewFocusManager()
) : AccompanistWebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Failures of subresources such as images or scripts only reach the base class; only the
        // main document aborts the page.
        if (request?.isForMainFrame == true) {
            view?.stopLoading()
            onErrorLoadingMainFrame(request.url.toString())
        }
        super.onReceivedError(view, request, error)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (request?.url.toString().startsWith(redirectUri) && view != null) {
            Timber.d("Intercepted redirect uri")
            onRedirectRequested(request?.url.toString())
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The page is already drawn at this point, so focusing the view here targets visible content.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        onPageVisible()
        codeGrantWebViewFocusManager.requireFocus(view)
    }
}
