/*
 * Sends new-window link requests from the NetID WebView to a caller-supplied handler that opens a
 * Chrome tab.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.os.Message
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient

/**
 * Opens links that request a new window in a Chrome tab instead.
 */
class NetIdWebChromeClient(private val openInChromeTab: (url: String) -> Unit) :
    AccompanistWebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Only anchor hits with a non-blank URL are forwarded; other hit types are left to the
        // base handling.
        view?.hitTestResult?.let { result ->
            result.extra?.let { url ->
                if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE && url.isNotBlank()) {
                    openInChromeTab(url)
                }
            }
        }

        // Whether a window is actually created is still decided by the base client.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
