package com.meltarix.portal.android.mail.netid.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import timber.log.Timber

class NetIdWebviewClient(
    private val redirectUri: String,
    private val onRedirectRequested: (url: String) -> Unit,
    private val onError: (type: NetIdError) -> Unit,
    private val onPageVisible: () -> Unit
) : AccompanistWebViewClient() {
    /**
     * Main frame failures hide the WebView and report a web flow error; subresource failures
     * are not reported.
     */
    @Suppress("overrides")
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (request?.isForMainFrame == true) {
            // Hide the failed main frame page and stop loading it.
            view?.apply {
                visibility = View.GONE
                stopLoading()
            }
            onError.invoke(NetIdError.NETID_ERROR_WEB_FLOW)
        }

        super.onReceivedError(view, request, error)
    }

    /**
     * A null request yields the string "null", which never matches the redirect prefix.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url.toString().let { url ->
            if (url.startsWith(redirectUri) && view != null) {
                Timber.d("Intercepted NetID redirect uri")
                // Loading is cancelled here so the WebView does not load the redirect URI.
                onRedirectRequested(request?.url.toString())
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * The callback fires only after the page content is about to be drawn, so callers can show it
     * without a blank flash.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        onPageVisible.invoke()
    }
}
