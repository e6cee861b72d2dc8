/*
 * Hosts a WebView that shows a web page and routes its results back into the app, reached either
 * from inside the app with an account id or through a deep link. The ViewModel decides what to
 * load and drives the screen through LiveData: the URL to load, the progress dialog, handing a URL
 * to an external browser, closing, and errors. The page talks back through a JavaScript bridge
 * whose callbacks land in this activity. Every close path, whether back press, toolbar home,
 * ViewModel close or error, goes through the back-press dispatcher, so each one ends in
 * navigateBack().
 */
package com.meltarix.portal.ui.post

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.HostActivity

import de.web.mobile.android.mail.R

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the bridge listener so that PostAviseWebInterface can forward the page's JavaScript
 * calls to onReady() and closeWebApp().
 */
class PostAviseWebviewActivity : BaseActivity(), PostAviseWebInterface.PostAviseInterfaceListener {

    @Inject
    internal lateinit var viewModelFactory: PostAviseWebviewViewModelFactory

    @Inject
    internal lateinit var mailAppMonProxy: MailAppMonProxy

    private lateinit var viewModel: PostAviseWebviewViewModel
    /**
     * Resolved on first access, so it must not be read before setContentView() has run in
     * onCreate().
     */
    private val webView: WebView by lazyUnsync { findViewById(R.id.webview) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_post_avise)
        handleBackPress()
        setUpToolbar()
        // The ViewModel must exist before prepareWebView(), which reads viewModel.userAgent, and
        // before initNewIntent(), which writes the campaign and may finish the activity.
        initViewModel()
        prepareWebView()
        initNewIntent(intent)
    }

    /**
     * Replaces the default finish-on-back: it records a user close and then navigates up to a
     * parent screen.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_CLOSE_BY_USER)
                    navigateBack()
                }
            }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent matters because navigateBack() reads `intent` to choose the
        // parent screen.
        setIntent(intent)
        initNewIntent(intent)
    }

    private fun initNewIntent(newIntent: Intent) {
        // A launch without a campaign extra, such as a deep link, is tracked as
        // "postavise_deeplink".
        viewModel.campaign = newIntent.getStringExtra(EXTRA_CAMPAIGN) ?: CAMPAIGN_DEEPLINK
        viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_OPEN)

        val data: Uri? = newIntent.data
        val path = data?.path

        // The account-id extra takes precedence over the link path. Paths are matched by
        // substring, so "/x/code/y" takes the TAN branch. A path matching neither, or no data at
        // all, logs an error and closes the screen.
        if (newIntent.hasExtra(EXTRA_ACCOUNT_ID)) {
            viewModel.setAccount(newIntent.getLongExtra(EXTRA_ACCOUNT_ID, -1))
        } else if (path != null && path.contains(DEEP_LINK_PATH_TAN)) {
            viewModel.handleTANUrl(data.toString())
        } else if (path != null && path.contains(DEEP_LINK_PATH_ACTIVATION)) {
            viewModel.handleActivationUrl(data.toString())
        } else {
            Timber.e("Unknown deep link path")
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun prepareWebView() {
        // The page gets JavaScript and popup windows but no file or content-provider access.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.userAgentString = viewModel.userAgent
        // Disable File System Access
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowContentAccess = false
        webView.webChromeClient = object : WebChromeClient() {

            // No second WebView is ever created, since this always returns false. Instead, a link
            // the user tapped is opened by an external ACTION_VIEW handler, using the URL taken
            // from the hit-test result.
            override fun onCreateWindow(
                v: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                v?.let { webView ->
                    val hitTestResult = webView.hitTestResult
                    val extra = hitTestResult.extra
                    val context = webView.context
                    if (!extra.isNullOrEmpty() && isUserGesture) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(extra)))
                    }
                }

                return false
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Reports the numeric WebView error code; a DNS failure (-2), for example, is sent
                // as "errtype=-2".
                viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_ERROR, "errtype=$errorCode")
            }
        }
        // The page reaches the bridge as the global object "MaM_Mail_App".
        webView.addJavascriptInterface(PostAviseWebInterface(this), "MaM_Mail_App")
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PostAviseWebviewViewModel::class.java]
        viewModel.showProgressDialogLiveData.observe(this) { isShow ->
            if (isShow) {
                showProgressDialog()
            } else {
                hideProgress()
            }
        }
        viewModel.urlLiveData.observe(this) { webpageUrl ->
            Timber.d("loadUrl %s", webpageUrl)
            // Each emitted URL is loaded with the ViewModel's extra request headers.
            webView.loadUrl(webpageUrl, viewModel.additionalWebViewHeaders)
        }

        viewModel.startBrowserLiveData.observe(this) {
            startBrowserIntent(it)
        }

        viewModel.closeLiveData.observe(this) {
            // Going through the dispatcher runs the back callback, so this path is also tracked as
            // a user close before navigating up.
            onBackPressedDispatcher.onBackPressed()
        }
        viewModel.errorEventLiveData.observe(this) { errorEvent ->
            onBackPressedDispatcher.onBackPressed()
            Toast.makeText(applicationContext, errorEvent.peekContent(), Toast.LENGTH_LONG).show()
        }
    }

    private fun showProgressDialog() {
        // Checking the tag keeps repeated true emissions from stacking up several dialogs.
        val fragment = supportFragmentManager.findFragmentByTag("progressdialog")
        if (fragment == null) {
            Timber.d("showProgressDialog")
            ProgressDialogFragment.newInstance(R.string.account_settings_post_avise_please_wait)
                .show(supportFragmentManager, "progressdialog")
        }
    }

    private fun hideProgress() {
        val oldFragment = supportFragmentManager.findFragmentByTag("progressdialog")
        oldFragment?.let {
            Timber.d("hideProgressDialog")
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    private fun startBrowserIntent(url: String) {
        val navigationIntent = Intent(Intent.ACTION_VIEW)
        navigationIntent.data = Uri.parse("http://")
        val launchables = packageManager.queryIntentActivities(navigationIntent, PackageManager.MATCH_DEFAULT_ONLY)

        // first browser that is not this app
        val defaultInfo = launchables.firstOrNull {
            it.activityInfo.packageName != packageName
        }

        if (defaultInfo != null) {
            val packageName = defaultInfo.activityInfo.packageName
            val launchIntent = Intent(Intent.ACTION_VIEW).setPackage(packageName)

            launchIntent.data = Uri.parse(url)
            try {
                startActivity(launchIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(applicationContext, resources.getText(R.string.no_browser_error), Toast.LENGTH_LONG)
                    .show()
                Timber.w(e, "couldn't open browser")
            }
        } else {
            mailAppMonProxy.sendEvent(AppMonEvents.POST_AVISE_BROWSER_NOT_FOUND)
            Toast.makeText(applicationContext, resources.getText(R.string.no_browser_error), Toast.LENGTH_LONG).show()
        }
        // The activity finishes whether or not a browser was found or started.
        finish()
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        // The layout may have no toolbar; without one, the title and close icon are simply not
        // set.
        if (toolbar != null) {
            toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_action_close)
            toolbar.setTitle(R.string.account_settings_post_avise_label)
            setSupportActionBar(toolbar)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar close icon behaves exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun navigateBack() {
        // A launch with an account id returns to the parent declared for this activity, and a
        // deep-link launch returns to HostActivity. In both cases the account UUID is passed
        // along.
        val upIntent: Intent = if (intent.hasExtra(EXTRA_ACCOUNT_ID)) {
            parentActivityIntent!!
        } else {
            Intent(this, HostActivity::class.java)
        }
        upIntent.putExtra("ACCOUNT_UUID", viewModel.accountUuid)
        // When this activity is the task root or the parent belongs to another task, a synthetic
        // back stack is built so that the parent actually appears.
        if ((shouldUpRecreateTask(upIntent) || isTaskRoot)) {
            // Build a synthetic TaskStack
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        } else {
            // This activity is on the task, navigate into it as normal
            navigateUpTo(upIntent)
        }
    }

    @JavascriptInterface
    override fun onReady() {
        Timber.d("Webpage isReady")
    }

    /**
     * Called by the page's script through the bridge; it records a close by event and then leaves
     * the same way as the back button does.
     */
    @JavascriptInterface
    override fun closeWebApp() {
        Timber.d("called closeWebApp")
        viewModel.callTracker(MailTrackerSections.POST_AVISE_WEBPAGE_CLOSE_BY_EVENT)
        navigateBack()
    }

    override fun onDestroy() {
        // The WebView is torn down before the activity's own destruction.
        webView.destroy()
        super.onDestroy()
    }

    override fun getScreenName() = "post_avise"

    companion object {
        const val CURRENT_VARIANT: String = "PostAvise_Sunrise"
        private const val EXTRA_ACCOUNT_ID: String = "ACCOUNT_ID"
        private const val EXTRA_CAMPAIGN: String = "CAMPAIGN"
        /**
         * These are substring markers that initNewIntent() looks for in the deep-link path.
         */
        private const val DEEP_LINK_PATH_TAN = "/code"
        private const val DEEP_LINK_PATH_ACTIVATION = "/briefankuendigung"
        private const val CAMPAIGN_DEEPLINK: String = "postavise_deeplink"

        @JvmStatic
        fun getIntent(context: Context, accountId: Long, campaign: String): Intent {
            return Intent(context, PostAviseWebviewActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_ID, accountId)
                putExtra(EXTRA_CAMPAIGN, campaign)
            }
        }
    }
}
