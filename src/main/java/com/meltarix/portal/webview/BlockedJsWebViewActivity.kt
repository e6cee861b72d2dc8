/*
 * Shows one URL, passed in through the intent that getIntent builds, in a full-screen WebView.
 * onCreate creates the user-agent helper first, because initWebView reads it to extend the
 * WebView's default user agent. Only after that does it load the URL. onDestroy then releases the
 * WebView that onCreate built.
 */
package com.meltarix.portal.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity that displays content of the requested blocked_js URL inside a [WebView] control
 * disabling javascript as a security measure.
 */
class BlockedJsWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var userAgentCreator: UserAgentCreator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userAgentCreator = UserAgentCreator(applicationContext)
        webView = initWebView(this)
        setContentView(webView)
        // The double-bang throws if the activity was started without this extra, so callers should
        // build the intent with getIntent.
        val url = intent.getStringExtra(EXTRA_WEB_VIEW_URL)!!
        webView.loadUrl(url)
    }

    @Suppress("DEPRECATION")
    private fun initWebView(context: Context): WebView = WebView(context).apply {
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webViewClient = WebViewClient()
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // The value read here is the WebView's own default user agent, which gets the app appendix
        // added to its end.
        settings.userAgentString = userAgentCreator.getAppSpecificUserAgent(settings.userAgentString)
        settings.allowFileAccess = false
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    companion object {

        private const val EXTRA_WEB_VIEW_URL: String = "extra_web_view_url"

        @JvmStatic
        fun getIntent(context: Context, webViewUrl: String): Intent {

            return Intent(context, BlockedJsWebViewActivity::class.java).apply {
                putExtra(EXTRA_WEB_VIEW_URL, webViewUrl)
            }
        }
    }

}
