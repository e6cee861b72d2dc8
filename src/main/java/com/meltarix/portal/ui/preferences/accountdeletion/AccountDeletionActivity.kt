/*
 * Shows a web page for deleting the account inside a Compose scaffold with a top bar and a
 * WebView. Callers build the launch intent with newIntent. onCreate injects dependencies, reads
 * the URL and sets the themed content. The WebView client catches two URL shapes: a success URL
 * goes to the deletion callback and mailto links go to the mail callback. Every other navigation
 * gets the default WebViewClient handling.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.webview.UserAgentCreator
import javax.inject.Inject

class AccountDeletionActivity : BaseActivity() {

    /**
     * Set by the injection call in onCreate and read inside the WebView factory; being lateinit,
     * it throws if read before that call.
     */
    @Inject
    lateinit var webViewDayNightHandler: WebviewDayNightHandler

    companion object {
        private const val EXTRA_URL: String = "extra-url"

        /**
         * Builds the only intent shape onCreate accepts, with the URL carried as a string extra
         * under EXTRA_URL.
         */
        fun newIntent(context: Context, accountDeletionUrl: String): Intent {
            return Intent(context, AccountDeletionActivity::class.java).apply {
                putExtra(EXTRA_URL, accountDeletionUrl)
            }
        }
    }

    override fun getScreenName(): String = "account_deletion"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent because the WebView factory reads webViewDayNightHandler.
        ComponentProvider.getApplicationComponent().inject(this)

        // A missing extras bundle or a missing key both end in the exception, so an Intent built
        // without newIntent crashes the activity as it is created.
        val url = intent.extras?.getString(EXTRA_URL)
            ?: throw IllegalArgumentException("An account deletion url must be provided")
        setContent {
            LooksTheme(content = accountDeletionContent(this, url))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun AccountDeletionScreen(accountDeletionUrl: String, onBackButtonClick: () -> Unit, onAccountDeleted: () -> Unit, onMailToClicked: (String) -> Unit) {
        // The AndroidView update block calls loadUrl, so the page loads once the factory has made
        // the WebView, and again whenever update reruns on recomposition.
        Scaffold(
            topBar = {
                LooksTopAppBar(
                    title = { AccountDeletionTitle() },
                    navigationIcon = {
                        LooksIconButton(onClick = onBackButtonClick) { AccountDeletionBackIcon() }
                    },
                )
            },
            content = { paddingValues ->
                AndroidView(
                    factory = { context: Context ->
                        val userAgentCreator = UserAgentCreator(context)
                        WebView(context).also {
                            it.settings.javaScriptEnabled = true
                            // setting enables zoom, while zoomControl do not display
                            it.settings.builtInZoomControls = true
                            it.settings.displayZoomControls = false

                            // The creator receives the WebView's default user agent string, and
                            // its result replaces that string.
                            it.settings.userAgentString = userAgentCreator.getAppSpecificUserAgent(it.settings.userAgentString)
                            it.settings.allowContentAccess = false
                            it.webViewClient = AccountDeletionWebViewClient(onAccountDeleted, onMailToClicked)

                            // Day or night rendering is set once, from the WebView's resources
                            // configuration, when the view is created.
                            this.webViewDayNightHandler.applyDayAndNightSettingFromConfiguration(it.resources, it.settings)
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    update = {
                        it.loadUrl(accountDeletionUrl)
                    },
                )
            },
        )
    }

    private class AccountDeletionWebViewClient(private val onAccountDeleted: () -> Unit, private val onMaiTo: (String) -> Unit) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return when  {
                url.startsWith("web://account-deletion-success") -> {
                    onAccountDeleted()
                    true
                }
                // The prefix check is case-sensitive, so only lowercase mailto: links reach the
                // callback, which receives the full URL string.
                url.startsWith("mailto:") -> {
                    onMaiTo(url)
                    true
                }
                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
