package com.meltarix.portal.android.mail.login.authcodegrant

import android.os.Message
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient

class CodeGrantWebChromeClient(
    private val openInChromeTab: (url: String?) -> Unit
) : AccompanistWebChromeClient() {

    /**
     * Links that ask for a new window are handed to the custom tab callback.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        view?.hitTestResult?.let { result ->
            // Intercept clicks on links with target "_blank".
            // They distribute HitTestResult.SRC_ANCHOR_TYPE as type and the associated url as extra
            if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE &&
                !result.extra.isNullOrBlank()
            ) {
                openInChromeTab(result.extra)
            }
        }
        // The default result is still returned, so no window is created by this client.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
