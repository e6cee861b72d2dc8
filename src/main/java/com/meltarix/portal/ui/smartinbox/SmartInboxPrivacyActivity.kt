/*
 * Shows one web page, whose URL and title come in as intent extras, in a WebView with JavaScript
 * and file and content access turned off. onCreate injects the dependencies, sets up the toolbar
 * and configures the WebView, including a progress bar shown only while a page loads and the
 * day/night setting. It then loads the URL, or closes the screen when the URL is missing.
 * onDestroy releases the WebView that onCreate stored in the field.
 */
package com.meltarix.portal.ui.smartinbox

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.webview.UserAgentCreator
import de.web.mobile.android.mail.R
import javax.inject.Inject

class SmartInboxPrivacyActivity : AppCompatActivity() {
    @Inject internal lateinit var webviewDayNightHandler: WebviewDayNightHandler

    private lateinit var webViewPrivacy: WebView
    private lateinit var userAgentCreator: UserAgentCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_inbox_privacy)
        // Injection must happen before webviewDayNightHandler is used further down in onCreate.
        ComponentProvider.getApplicationComponent().inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            // The title is the PRIVACY_TITLE extra, so the toolbar shows no title when the caller
            // leaves it out.
            it.title = intent.getStringExtra("PRIVACY_TITLE")
        }

        userAgentCreator = UserAgentCreator(applicationContext)

        val progressBar: ProgressBar = findViewById(R.id.progressbar)
        val webViewPrivacy = findViewById<View>(R.id.webview_privacy) as WebView
        // The user agent is built by UserAgentCreator from the WebView's default user agent
        // string.
        with(webViewPrivacy.settings) { userAgentString = userAgentCreator.getAppSpecificUserAgent(userAgentString) }
        // Scripts on the page do not run, and the page cannot reach local files or content
        // providers.
        with(webViewPrivacy.settings) { javaScriptEnabled = false }
        with(webViewPrivacy.settings) { allowFileAccessFromFileURLs = false }
        with(webViewPrivacy.settings) { allowUniversalAccessFromFileURLs = false }
        with(webViewPrivacy.settings) { allowFileAccess = false }
        with(webViewPrivacy.settings) { allowContentAccess = false }

        // The progress bar is made visible when each page load starts and hidden again when it
        // finishes.
        webViewPrivacy.webViewClient = object : WebViewClient() {

            /**
             * Web page started loading
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            /**
             * Web page finished loading
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        }

        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(webViewPrivacy.resources, webViewPrivacy.settings)

        // The field is set before the load-or-finish branch, so onDestroy can destroy the WebView
        // even when the activity finishes at once.
        this.webViewPrivacy = webViewPrivacy
        val linkPrivacyUrl = intent.getStringExtra("PRIVACY_URL")
        // isEmpty is true for both null and "", so a missing extra closes the screen without
        // loading anything, and the !! below cannot throw.
        if (!TextUtils.isEmpty(linkPrivacyUrl)) {
            this.webViewPrivacy.loadUrl(linkPrivacyUrl!!)
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                // The toolbar's Up arrow behaves exactly like the back button.
                onBackPressedDispatcher.onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown in super.onDestroy.
        webViewPrivacy.destroy()
        super.onDestroy()
    }

    companion object {
        /** Extras: the page to show and the screen's title. */
        const val PRIVACY_URL = "PRIVACY_URL"
        const val PRIVACY_TITLE = "PRIVACY_TITLE"
    }
}
