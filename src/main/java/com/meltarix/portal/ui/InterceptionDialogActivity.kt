package com.meltarix.portal.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.injection.ComponentProvider

/**
 * Shows an interception page (see InterceptionController) full screen. The page ends itself by
 * loading the app's close action URL; then the account's stored interception URL is dropped and
 * the screen finishes with RESULT_OK. Back is blocked: the user has to pass the page.
 */
class InterceptionDialogActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private var accountUuid: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID)
        if (url.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        webView = WebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            webViewClient = InterceptionWebViewClient()
        }
        setContentView(webView)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes through the page's own history only.
                if (webView.canGoBack()) {
                    webView.goBack()
                }
            }
        })

        if (savedInstanceState == null) {
            webView.loadUrl(url)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webView.isInitialized) {
            webView.saveState(outState)
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }

    private fun onInterceptionClosed() {
        accountUuid?.let { uuid ->
            ComponentProvider.getApplicationComponent().preferences.getAccount(uuid)?.cleanInterceptionUrl()
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private inner class InterceptionWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith(CLOSE_ACTION_URL_PREFIX)) {
                onInterceptionClosed()
                return true
            }
            return false
        }
    }

    companion object {
        const val EXTRA_URL = "com.meltarix.portal.ui.WebViewDialogActivity.EXTRA_URL"
        const val EXTRA_ACCOUNT_UUID = "com.meltarix.portal.ui.WebViewDialogActivity.ACCOUNT_UUID"

        /** Target the interception page loads when it is done (see GetInterceptionUrlCommand). */
        private const val CLOSE_ACTION_URL_PREFIX = "http://mobileapp.action/?mobileAction=mobile:interception:close"
    }
}
