/*
 * Shows one URL in a full-screen WebView whose client blocks some requests. getIntent puts the URL
 * into an extra, onCreate reads it back and loads it, and onDestroy releases the WebView. Every
 * resource request goes through shouldInterceptRequest. Any URL that starts with an entry of
 * BLOCKED_URLS gets an empty JavaScript response instead of network data.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import timber.log.Timber

class BlockedJsWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView = initWebView(this)

        setContentView(webView)

        // This throws if the extra is missing, so the activity must be started through getIntent.
        val url = intent.getStringExtra(EXTRA_WEB_VIEW_URL)!!
        webView.loadUrl(url)
    }

    private fun initWebView(context: Context): WebView {
        return WebView(context).apply {
            webViewClient = object : WebViewClient() {

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    Timber.d("Redirect URL: ${request?.url}")

                    // A request without a URL gets the same empty response as a blocked one.
                    val url: String = request?.url?.toString() ?: return WebResourceResponse("text/javascript", "UTF-8", null)
                    // This is a prefix match, so the account entry followed by /settings starts
                    // with that entry and is blocked.
                    return if (BLOCKED_URLS.any { url.startsWith(it) }) {
                        WebResourceResponse("text/javascript", "UTF-8", null)
                    } else {
                        super.shouldInterceptRequest(view, request)
                    }
                }
            }
            settings.builtInZoomControls = true // pinch to zoom enabled
            settings.displayZoomControls = false // hides on-screen controls
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    companion object {
        private const val EXTRA_WEB_VIEW_URL = "extra_web_view_url"
        internal val BLOCKED_URLS = setOf(
            "https://mm.portal-one.example",
            "https://account.portal-one.example",
            "https://shop.portal-one.example",
            "https://shop.portal-two.example"
        )

        @JvmStatic
        fun getIntent(context: Context, webViewUrl: String): Intent =
            Intent(context, BlockedJsWebViewActivity::class.java)
                .apply { putExtra(EXTRA_WEB_VIEW_URL, webViewUrl) }
    }
}
