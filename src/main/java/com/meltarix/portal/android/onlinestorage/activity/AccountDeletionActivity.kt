/*
 * Shows an account deletion web page inside a Compose screen and reports the outcome to the caller
 * as an activity result. newIntent puts the URL into an extra, and onCreate reads it back and
 * throws if it is absent. The screen's callbacks each set a result and finish the activity. The
 * WebView's client intercepts a success marker URL, which leads to RESULT_OK, and mailto links,
 * which go to a send intent and then close as cancelled; every other link loads in the WebView.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.onlinestorage.R

class AccountDeletionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `also` returns the URL itself, so the elvis throw only runs when the extras are null or
        // hold no string under EXTRA_URL.
        intent.extras?.getString(EXTRA_URL)?.also { url ->
            setContent {
                LooksTheme {
                    AccountDeletionScreen(
                        accountDeletionUrl = url,
                        onBackButtonClick = {
                            setResult(RESULT_CANCELED)
                            finish()
                        },
                        onMailToClicked = { mailToUri ->
                            try {
                                // ACTION_SENDTO with the raw mailto URI lets a mail app fill in
                                // the recipient and any query fields. The screen finishes as
                                // cancelled afterwards even when the mail app opens, so the caller
                                // never sees RESULT_OK on this path.
                                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailToUri)))
                            } catch (e: ActivityNotFoundException) {
                                // No mail app is installed; the screen still closes as cancelled.
                            }
                            setResult(RESULT_CANCELED)
                            finish()
                        },
                        onAccountDeleted = {
                            setResult(RESULT_OK)
                            finish()
                        },
                    )
                }
            }
        }
            ?: throw IllegalArgumentException("An account deletion url must be provided")
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun AccountDeletionScreen(
        accountDeletionUrl: String,
        onBackButtonClick: () -> Unit,
        onAccountDeleted: () -> Unit,
        onMailToClicked: (String) -> Unit,
    ) {
        // The Scaffold's padding is applied to the WebView so the page is not drawn under the top
        // bar. The update block calls loadUrl each time it runs, which restarts the page at
        // accountDeletionUrl.
        Scaffold(
            topBar = {
                LooksTopAppBar(
                    title = { Text(text = stringResource(id = R.string.account_deletion_title)) },
                    navigationIcon = {
                        LooksIconButton(
                            onClick = onBackButtonClick,
                            content = { Icon(Icons.Filled.ArrowBack, null) },
                        )
                    },
                )
            }
        ) { padding ->
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                factory = { context ->
                    WebView(context).apply {
                        // The deletion page needs scripts to run, which is why the lint warning is
                        // suppressed on the composable.
                        settings.javaScriptEnabled = true
                        // Pinch zoom stays available, while the following line hides the on-screen
                        // zoom buttons.
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = false
                        settings.allowContentAccess = false
                        webViewClient = AccountDeletionWebViewClient(
                            onAccountDeleted = onAccountDeleted,
                            onMaiTo = onMailToClicked
                        )
                    }
                },
                update = { webView ->
                    webView.loadUrl(accountDeletionUrl)
                }
            )
        }
    }

    /**
     * A Special [WebViewClient] that handles 3 different cases:
     * 1. Normal urls -> open in the WebView
     * 2. Url with scheme "web://account-deletion-success" to get informed about a successful deletion.
     * 3. Url with mailto Scheme
     */
    private class AccountDeletionWebViewClient(
        private val onAccountDeleted: () -> Unit,
        private val onMaiTo: (String) -> Unit,
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // When request is null, the nullable toString gives the text "null", which matches
            // neither prefix and falls through to the default handling.
            val url = request?.url.toString()
            return if (url.startsWith("web://account-deletion-success")) {
                onAccountDeleted()
                true
            } else if (url.startsWith("mailto:")) {
                onMaiTo(url)
                true
            }else {
                // The default WebViewClient returns false here, so the WebView loads the link
                // itself.
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    companion object {
        /**
         * The same key is used to write the URL in newIntent and to read it in onCreate.
         */
        private const val EXTRA_URL = "extra-url"

        fun newIntent(context: Context, accountDeletionUrl: String): Intent {
            return Intent(context, AccountDeletionActivity::class.java).apply {
                putExtra(EXTRA_URL, accountDeletionUrl)
            }
        }
    }
}
