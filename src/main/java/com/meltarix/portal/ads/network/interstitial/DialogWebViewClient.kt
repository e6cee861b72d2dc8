/*
 * Hides the host fragment's progress bar when a page finishes, and dismisses the dialog and blocks
 * the navigation when a URL carries the close action.
 */
package com.meltarix.portal.ads.network.interstitial

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class DialogWebViewClient(private val webViewDialogFragment: WebViewDialogFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        webViewDialogFragment.hideProgressBar()
    }

    /**
     * Returning true cancels the load; a null URL or a URL without the close action loads
     * normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url?.let {
            val uri = Uri.parse(it)
            return isMobileActionClose(uri)
        }

        return false
    }

    private fun isMobileActionClose(uri: Uri): Boolean {
        // The hierarchical check comes first because getQueryParameter throws on opaque URIs such
        // as mailto:, so those simply load.
        val isActionClose = uri.isHierarchical && uri.getQueryParameter(QUERY_PARAM_MOBILE_ACTION) == INTERCEPTION_DIALOG_CLOSE
        if (isActionClose) {
            webViewDialogFragment.dialog?.dismiss()
        }
        return isActionClose
    }

    companion object {
        private const val QUERY_PARAM_MOBILE_ACTION = "mobileAction"
        private const val INTERCEPTION_DIALOG_CLOSE = "mobile:interception:close"
    }
}
