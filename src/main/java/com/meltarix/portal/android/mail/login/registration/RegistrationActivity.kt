/*
 * Shows the account registration web page in a WebView and hands the outcome back to the caller as
 * an activity result. onCreate injects dependencies, binds the views, and sets up the WebView with
 * the app user agent, a JavaScript bridge and custom clients. It then loads the registration URI
 * with an extra header. The bridge is given this activity as its listener, so handleCredentials
 * stores email and password, and closeRegistration packs them into the result. Reaching the fixed
 * close URL ends the screen with auto-continue; back and the toolbar end it without; target=_blank
 * links open in a custom tab.
 */
package com.meltarix.portal.android.mail.login.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity responsible for creating new accounts. It displays the registration website in a web view.
 */
class RegistrationActivity : AppCompatActivity(), RegistrationWebInterface.UserCredentialListener {
    private lateinit var progressBar: ProgressBar
    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView
    /**
     * Last credentials passed to handleCredentials; null until then, and copied into the result
     * extras on close.
     */
    private var email: String? = null
    private var password: String? = null

    @Inject
    lateinit var installReferrerHelper: InstallReferrerHelper

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var headerProvider: WebAppHeaderProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before prepareWebView and loadWebViewContent, which read
        // headerProvider and installReferrerHelper.
        LoginModule.getLoginInjectionComponent().inject(this)
        setContentView(R.layout.activity_registration)

        progressBar = findViewById(R.id.progress_bar)
        toolbar = findViewById(R.id.toolbar)
        webView = findViewById(R.id.registration_webview)
        setupToolbar()

        prepareWebView()

        loadWebViewContent()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun prepareWebView() {
        val settings = webView.settings
        // JavaScript is needed by the page and the bridge added below, while file and content URL
        // access stays disabled for the page.
        settings.javaScriptEnabled = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowContentAccess = false

        val systemUserAgent = settings.userAgentString
        // The app-specific agent is the system default with app name and version appended.
        settings.userAgentString = headerProvider.generateWebAppUserAgent(systemUserAgent)

        // Page scripts reach the bridge under the companion's interface name, and its callbacks
        // land in handleCredentials.
        webView.addJavascriptInterface(RegistrationWebInterface(this), REG_FINISHED_JAVASCRIPT_INTERFACE_NAME)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = newProgress

                // Every progress update shows the bar, and reaching 100 hides it until the next
                // load reports progress.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                }
            }
        }

        webView.webViewClient = CustomWebViewClient()

        setUpWebViewBackAction()
    }

    private fun loadWebViewContent() {
        // The URI lookup runs in lifecycleScope, so it is cancelled with the activity and the page
        // loads only after the lookup returns.
        lifecycleScope.launch {
            val url = installReferrerHelper.getRegistrationUri()
            webView.loadUrl(url, getAdditionalHeaders())
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun isDebugUrlOverridden(): Boolean {
        val preferences = getSharedPreferences(REGISTRATION_DEBUG_PREFERENCES, MODE_PRIVATE)
        return preferences.getBoolean(REGISTRATION_OVERRIDE_DEBUG_ENABLED, false)
    }

    private fun setUpWebViewBackAction() {
        // The WebView must hold focus for its key listener to receive the back key.
        webView.isFocusableInTouchMode = true
        webView.requestFocus()
        // Back is acted on only at ACTION_UP, so one press takes one step; the down event and
        // other keys return false and pass on.
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleBackPress()
                return@setOnKeyListener true
            }

            false
        }
    }

    private fun handleBackPress() {
        // Page history is walked first, and only when none is left does back close the screen,
        // without auto-continue.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            closeRegistration(false)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.login_register_label)
        toolbar.setNavigationOnClickListener {
            closeRegistration(false)
        }
    }

    private fun getAdditionalHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        map["X-UI-APP"] = headerProvider.getXuiAppHeader()
        return map
    }

    /**
     * Always reports RESULT_OK, even for back or toolbar exits; exits differ only in the
     * auto-continue flag and whichever credentials were stored, possibly null.
     */
    private fun closeRegistration(continueAutomatically: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_EMAIL, email)
        intent.putExtra(EXTRA_PASSWORD, password)
        intent.putExtra(EXTRA_AUTO_CONTINUE, continueAutomatically)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun handleCredentials(email: String?, password: String?) {
        this.email = email
        this.password = password
    }

    private fun matchesTargetBlankUri(url: String?): Boolean {
        return url != null && url.contains(TARGET_BLANK_QUERY_PARAMETER)
    }

    /**
     * Prefix match, so the close URL followed by further query parameters still counts.
     */
    private fun matchesCloseUri(url: String?): Boolean {
        return url != null &&
            url.startsWith("https://mobileapp.action.invalid/?mobileAction=mobile:registration:close")
    }

    private fun startChromeTab(url: String) {
        customTabsLauncher.launch(url, this@RegistrationActivity)
    }

    private inner class CustomWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Checked when navigation starts, so the screen closes with auto-continue on as soon
            // as the close URL begins loading.
            if (matchesCloseUri(url)) {
                Timber.d("onPageStarted: user finished the welcome screen")
                closeRegistration(true)
            }
        }

        /**
         * Older Android versions call this string overload and newer ones the request overload
         * below, so both apply the same check.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (matchesTargetBlankUri(url)) {
                return openBlankTargets(url)
            } else {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val urlString = request.url.toString()

            if (matchesTargetBlankUri(urlString)) {
                return openBlankTargets(urlString)
            } else {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * Returning true keeps the WebView from loading the link itself, since the custom tab
         * opens it instead.
         */
        private fun openBlankTargets(url: String): Boolean {
            Timber.d("matchesTargetBlankUri %s", url)
            startChromeTab(url)
            return true
        }
    }

    companion object {
        /**
         * Keys of the extras set in closeRegistration.
         */
        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_PASSWORD = "extra_password"
        const val EXTRA_AUTO_CONTINUE = "extra_auto-continue"

        const val REGISTRATION_DEBUG_PREFERENCES = "registration_debug"
        const val REGISTRATION_OVERRIDE_DEBUG_ENABLED = "registration_override_debug_enabled"
        const val REGISTRATION_DEBUG_URL = "registration_debug_url"
        private const val TARGET_BLANK_QUERY_PARAMETER = "target=_blank"

        private const val REG_FINISHED_JAVASCRIPT_INTERFACE_NAME = "MaM_Mail_App"

        const val TAG = "RegistrationActivity"

        /**
         * The result set in closeRegistration reaches only a caller that starts this intent for a
         * result.
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, RegistrationActivity::class.java)
        }
    }
}
