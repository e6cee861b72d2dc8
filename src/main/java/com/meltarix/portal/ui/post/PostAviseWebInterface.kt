/*
 * Forwards the page's JavaScript calls isReady and closeWebApplication to the listener's onReady
 * and closeWebApp.
 */
package com.meltarix.portal.ui.post

import android.webkit.JavascriptInterface

class PostAviseWebInterface(val listener: PostAviseInterfaceListener) {

    interface PostAviseInterfaceListener {
        fun onReady()

        fun closeWebApp()
    }

    @JavascriptInterface
    fun isReady() {
        listener.onReady()
    }

    @JavascriptInterface
    fun closeWebApplication() {
        listener.closeWebApp()
    }

    companion object {
        const val NAME = "MaM_Mail_App"
    }
}
