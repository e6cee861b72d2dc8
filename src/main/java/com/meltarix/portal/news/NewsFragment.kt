/*
 * Shows a news site inside a WebView that is hosted as one tab of a module-based host activity,
 * and sends each trusted page request with extra HTTP headers that include an Authorization token.
 * The token comes from NewsViewModel's LiveData, and every emission reloads the page through
 * loadUrlWithAccessToken. Tab selection, resume and incoming intents decide when a new token is
 * requested and which URL is loaded. Hosts that are not on the fixed lists open in a custom tab
 * instead of the WebView. A few boolean flags carry this state across rotation through the
 * saved-instance bundle.
 */
package com.meltarix.portal.news

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.model.AccessToken
import com.meltarix.portal.news.model.NewsViewModel
import com.meltarix.portal.news.model.NewsViewModelFactory
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity

import de.web.mobile.android.mail.R

import java.io.File
import javax.inject.Inject

import org.apache.commons.io.FileUtils

import timber.log.Timber

/**
 * Lifecycle callbacks run first, then the host's tab callbacks. Views and headers are lateinit, so
 * any path that touches them before onCreate or onCreateView would throw.
 */
class NewsFragment :
    Fragment(),
    ModuleFragmentApi,
    SwipeRefreshLayout.OnRefreshListener,
    AccountUiEvents {

    private lateinit var loadingScreen: View
    private lateinit var swipeRefreshLayout: ThemedSwipeRefreshLayout
    private lateinit var newsWebView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var newsWebChromeClient: NewsWebChromeClient
    /**
     * Built once in onCreate. loadUrlWithAccessToken later writes the Authorization entry into
     * this same map, so every later loadUrl call sends the latest token.
     */
    private lateinit var additionalHttpHeaders: Map<String, String>

    /**
     * Set from the intent extra in handleIntent. It lets onBackPressed return to HostActivity when
     * the WebView has no page to go back to.
     */
    private var isOpenedFromInbox: Boolean = false
    /**
     * Set when an intent first marks the tab as opened from the inbox. onPageFinished consumes it
     * by clearing the WebView history once.
     */
    private var shouldClearHistory: Boolean = false
    /**
     * Written in onPause and kept across recreation through the bundle. While true, onResume and
     * onTabSelected skip the token request, so the restored page is kept after a rotation.
     */
    private var wasChangingOrientation: Boolean = false
    /**
     * Is set to `true` as long as the tab is currently selected and `false` once another tab is chosen.
     */
    private var isTabCurrentlySelected: Boolean = false
    /**
     * The URL from the last handled intent, or null if the intent had none. A trusted value stays
     * set and is reloaded on every later token. An untrusted value is cleared once it has been
     * handed to a custom tab.
     */
    private var intentUrl: String? = null
    /**
     * Is `true` until the first [onResume] has passed; that first call requests no new access token.
     */
    private var isFirstStart: Boolean = true

    /**
     * Lazy, so it is first read only after the fragment is attached. requireContext throws before
     * that.
     */
    private val newsPrefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences(NEWS_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * A separate preference file that holds only the debug switch read by isDebugDomain.
     */
    private val newsDebugPrefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("magazine", Context.MODE_PRIVATE)
    }

    @Inject
    internal lateinit var newsViewModelFactory: NewsViewModelFactory

    @Inject
    internal lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    internal lateinit var newsIntentResolver: NewsIntentResolver

    @Inject
    internal lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject
    lateinit var trackerHelper: Tracker

    private lateinit var newsViewModel: NewsViewModel

    /**
     * Kept as a field so that onDestroy can remove the same instance that observeForever
     * registered.
     */
    private val accessTokenObserver = object : Observer<AccessToken> {
        override fun onChanged(accessToken: AccessToken) {
            loadUrlWithAccessToken(accessToken)
        }
    }

    init {
        // Runs at construction, so the injected fields are set before onCreate uses them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A static WebView setting, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)

        if (savedInstanceState != null) {
            isOpenedFromInbox = savedInstanceState.getBoolean(EXTRA_OPENED_FROM_INBOX, false)
            shouldClearHistory = savedInstanceState.getBoolean(EXTRA_SHOULD_CLEAR_HISTORY, false)
            wasChangingOrientation = savedInstanceState.getBoolean(EXTRA_IS_CHANGING_ORIENTATION, false)
            isTabCurrentlySelected = savedInstanceState.getBoolean(EXTRA_IS_TAB_CURRENTLY_SELECTED, false)
            // A missing key defaults to true, so a bundle without it behaves like a first start.
            isFirstStart = savedInstanceState.getBoolean(EXTRA_IS_FIRST_START, true)
        }

        newsViewModel = ViewModelProvider(
            this,
            newsViewModelFactory
        ).get(NewsViewModel::class.java)
        // observeForever is tied to the fragment, not to its view, so a token can arrive while the
        // view is gone. loadUrlWithAccessToken checks isVisible for that case.
        newsViewModel.accessTokenLiveData.observeForever(accessTokenObserver)
        additionalHttpHeaders = newsViewModel.provideAdditionalHeaders(
            DeviceInfoCreator(
                requireActivity().application as MailApplication,
                connectivityManagerWrapper
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.news_toolbar_menu, menu)
    }

    /**
     * Refresh is the only menu item handled. It reloads the current page and records a tracking
     * event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.news_menu_refresh -> {
            newsWebView.reload()
            trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_REFRESH_CLICK)
            true
        }
        else -> throw IllegalArgumentException("No other ids present")
    }

    private fun loadUrlWithAccessToken(accessToken: AccessToken?) {
        // isVisible is false until the view is attached, which keeps the lateinit views from being
        // touched too early. A token that arrives while this is false is dropped until the
        // LiveData emits again.
        if (accessToken != null && isVisible) {
            (additionalHttpHeaders as MutableMap<String, String>)[AUTHORIZATION] = accessToken.token
            loadingScreen.visibility = View.GONE
            val externalUri = intentUrl?.takeUnless { it.isEmpty() }?.let { Uri.parse(it) }
            // Example: an intent URL whose host is not on the lists opens in a custom tab and is
            // cleared. The WebView then reloads its own current page, or the base URL if it has
            // none.
            if (externalUri != null && !isTrustedDomain(externalUri)) {
                intentUrl = null
                activity?.let { customTabsLauncher.launch(externalUri, it) }
            }
            val urlToLoad = getUrlToLoad()
            newsWebView.loadUrl(urlToLoad, additionalHttpHeaders)
        }
    }

    /**
     * Checked in order: a non-empty trusted intentUrl, then the WebView's current URL, then the
     * base URL from resources.
     */
    private fun getUrlToLoad(): String = intentUrl.takeUnless { it.isNullOrEmpty() || !isTrustedDomain(Uri.parse(it)) }
        ?: newsWebView.url.takeUnless { newsWebView.url.isNullOrEmpty() }
        ?: getBaseUrl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout: View = inflater.inflate(R.layout.fragment_news, container, false)
        newsWebView = layout.findViewById(R.id.news_webview)
        progressBar = layout.findViewById(R.id.news_progress_bar)
        swipeRefreshLayout = layout.findViewById(R.id.news_pull_to_refresh)
        loadingScreen = layout.findViewById(R.id.loading_screen)
        // Pull-to-refresh starts disabled. The listener is still registered, so onRefresh reloads
        // the page if the layout is ever enabled.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(layout.context, android.R.color.black))
        swipeRefreshLayout.setOnRefreshListener(this)
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeForever in onCreate. Without this call the observer would keep a
        // reference to the destroyed fragment.
        newsViewModel.accessTokenLiveData.removeObserver(accessTokenObserver)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newsWebView.webViewClient = NewsWebviewClient()
        newsWebChromeClient = NewsWebChromeClient()
        newsWebView.webChromeClient = newsWebChromeClient
        newsWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        newsWebView.settings.javaScriptEnabled = true
        newsWebView.settings.setSupportZoom(true)
        // A null user agent makes the WebView use its default user agent string.
        newsWebView.settings.userAgentString = null
        newsWebView.settings.domStorageEnabled = true
        newsWebView.settings.setSupportMultipleWindows(true)
        newsWebView.settings.allowContentAccess = false

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(newsWebView, true)

        // Runs on every view creation, but the preference flag limits the actual deletion to one
        // time.
        cleanWebViewCache()

        savedInstanceState?.let {
            // Restores the back/forward list that onSaveInstanceState wrote into the same bundle.
            newsWebView.restoreState(it)
        }

        // Observed with the view's lifecycle. Each value updates both the JavaScript setting and
        // the flag in the chrome client, so the two always change together.
        newsViewModel.allowNewWindows.observe(viewLifecycleOwner) { allowNewWindows ->
            Timber.i("New windows allowed in news webview: %s", allowNewWindows)
            newsWebView.settings.javaScriptCanOpenWindowsAutomatically = allowNewWindows
            newsWebChromeClient.setAllowNewWindows(allowNewWindows)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped. After that, a token is requested only when this tab is
        // selected and the activity is not returning from a configuration change.
        if (isFirstStart) { isFirstStart = false; return }
        if (!wasChangingOrientation && isTabCurrentlySelected) {
            Timber.i("onResume() and not changing orientation")
            newsViewModel.createAuthorizedRequest(false)
        }
        if (isTabCurrentlySelected) {
            setHasOptionsMenu(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // The activity is checked for null first because requireActivity throws when the fragment
        // is detached.
        wasChangingOrientation = activity != null && requireActivity().isChangingConfigurations
    }

    /**
     * Deletes the app's WebView data directory once; a preference flag records that it was done.
     */
    private fun cleanWebViewCache() {
        try {
            // The flag is written only after deletion succeeds. If deleteDirectory throws, the
            // flag stays false and deletion is tried again on the next call.
            if (!newsPrefs.getBoolean(PREFERENCE_RESET_WEB_STORAGE_DONE, false)) {
                val applicationDataDirectory = File(requireContext().applicationInfo.dataDir)
                val webViewDirectory = File("$applicationDataDirectory/app_webview/")
                FileUtils.deleteDirectory(webViewDirectory)
                newsPrefs.edit()
                    .putBoolean(PREFERENCE_RESET_WEB_STORAGE_DONE, true)
                    .apply()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while cleaning WebView cache directory")
        }
    }

    /**
     * Returns `true` if the URL should be loaded in the news WebView
     * and `false` if it should be opened as a custom tab.
     *
     * @param uri The URL that Magazine/News wants to open.
     */
    private fun isTrustedDomain(uri: Uri?): Boolean {
        // A null URI or a URI without a host counts as untrusted. Hosts are compared by exact,
        // case-insensitive equality, so a subdomain of a listed host does not match.
        return uri?.host?.let { host ->
            isWebDeDomain(host) || isGmxDomain(host) || isDebugDomain(host)
        } ?: false
    }

    private fun isWebDeDomain(host: String) = "portal-one.example".equals(host, ignoreCase = true) ||
        "qa.portal-one.example".equals(host, ignoreCase = true)

    private fun isGmxDomain(host: String) = "www.portal-two-a.example".equals(host, ignoreCase = true) ||
        "www.portal-two-b.example".equals(host, ignoreCase = true) ||
        "www.portal-two-c.example".equals(host, ignoreCase = true) ||
        "www.portal-two-d.example".equals(host, ignoreCase = true) ||
        "qa.www.portal-two-a.example".equals(host, ignoreCase = true) ||
        "qa.www.portal-two-b.example".equals(host, ignoreCase = true) ||
        "qa.www.portal-two-c.example".equals(host, ignoreCase = true) ||
        "qa.www.portal-two-d.example".equals(host, ignoreCase = true)

    /**
     * Returns the stored debug switch and ignores the host. While the switch is on, every URL that
     * has a host is treated as trusted.
     */
    private fun isDebugDomain(host: String): Boolean = newsDebugPrefs.getBoolean("magazine_debug_stay_in_app_switch", false)

    private fun getHostFromUrl(url: String) = Uri.parse(url).host

    /**
     * Logs the URL on every call, including when it is used as a prefix for category URLs.
     */
    private fun getBaseUrl() = getString(R.string.news_base_url).also { Timber.d("Magazine/News URL: %s", it) }

    override fun getFragment(): Fragment = this

    /**
     * The keys match the reads in onCreate. WebView state goes into the same bundle and is
     * restored in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_OPENED_FROM_INBOX, isOpenedFromInbox)
        outState.putBoolean(EXTRA_SHOULD_CLEAR_HISTORY, shouldClearHistory)
        outState.putBoolean(EXTRA_IS_CHANGING_ORIENTATION, wasChangingOrientation)
        outState.putBoolean(EXTRA_IS_TAB_CURRENTLY_SELECTED, isTabCurrentlySelected)
        outState.putBoolean(EXTRA_IS_FIRST_START, isFirstStart)
        newsWebView.saveState(outState)
    }

    override fun onBackPressed(): Boolean {
        // Returns true only when back is handled here. Returning false leaves the back press to
        // the host. An empty history always returns false.
        if (newsWebView.copyBackForwardList().size > 0) {
            if (newsWebView.canGoBack()) {
                newsWebView.goBack()
                return true
            } else if (isOpenedFromInbox && context != null) {
                // Reached when there is history but no previous page, for example right after
                // onPageFinished cleared the history of an inbox-opened session.
                val hostActivity = Intent(context, HostActivity::class.java)
                hostActivity.action = Intent.ACTION_VIEW
                requireActivity().startActivity(hostActivity)
                return true
            }
        }

        return false
    }

    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        // Returns false for intents the resolver rejects, and none of the state changes below
        // happen for them.
        if (!newsIntentResolver.canHandleIntent(intent)) {
            return false
        }

        Timber.i("handleIntent() called with intent %s", intent)
        val tempIsOpenedFromInbox = isOpenedFromInbox
        isOpenedFromInbox = intent.getBooleanExtra(EXTRA_OPENED_FROM_INBOX, false)
        // True only when the flag goes from false to true. Example: the tab was not inbox-opened,
        // and an intent arrives with the extra set to true. The history is then cleared after the
        // next page finishes, so back returns to the inbox.
        val isNotInboxTabOpen = isOpenedFromInbox && !tempIsOpenedFromInbox
        if (isNotInboxTabOpen) {
            shouldClearHistory = true
        }
        trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_NOTIFICATION_CLICK)
        // Read on the next token load by loadUrlWithAccessToken and getUrlToLoad. A missing extra
        // stores null.
        intentUrl = intent.getStringExtra("URL_EXTRA")
        return true
    }

    /**
     * Shows the loading screen and requests a new access token unless an orientation change is in progress.
     */
    override fun onTabSelected() {
        Timber.v("onTabSelected")
        setHasOptionsMenu(true)
        isTabCurrentlySelected = true
        // During an orientation change the loading screen stays hidden and the restored page is
        // kept. Otherwise the screen stays visible until a token loads a URL.
        if (!wasChangingOrientation) {
            loadingScreen.visibility = View.VISIBLE
            newsViewModel.createAuthorizedRequest()
        }
        // The drawer is enabled only when the hosting activity implements HostActivityApi.
        val hostActivityApi = (activity as? HostActivityApi)
        hostActivityApi?.let {
            it.enableDrawer(true)
            it.showHamburger(true)
        }
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle {
        return NewsFragmentDrawerToggle(
            activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes
        )
    }

    fun newsDrawerClickedForCategory(categoryUrl: String) {
        // Plain string concatenation with no separator, so categoryUrl must supply any slash it
        // needs. The headers include Authorization only after a token has loaded.
        val urlToLoad: String = getBaseUrl() + categoryUrl
        newsWebView.loadUrl(urlToLoad, additionalHttpHeaders)
    }

    override fun onTabUnselected() {
        Timber.v("onTabUnselected")
        setHasOptionsMenu(false)
        isTabCurrentlySelected = false
    }

    override fun onRefresh() {
        newsWebView.reload()
    }

    override fun onAccountSelected(hostAccount: HostAccount?) {
        // Only logs the choice. A null account is reported as the unified inbox.
        val selectedAccountName = hostAccount?.toString() ?: "Unified inbox"
        Timber.w("Called onAccountSelected - selected account is %s", selectedAccountName)
    }

    override fun getAccountEventListener(): AccountUiEvents {
        return this
    }

    override fun onBottomNavigationShown() {
    }

    override fun onBottomNavigationHidden() {
    }

    private inner class NewsWebChromeClient : WebChromeClient() {
        /**
         * Starts as true until the allowNewWindows LiveData supplies its first value.
         */
        private var allowNewWindows = true

        fun setAllowNewWindows(allowNewWindows: Boolean) {
            this.allowNewWindows = allowNewWindows
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            with(progressBar) {
                visibility = View.VISIBLE
                progress = newProgress

                // The bar is shown on every update and hidden only at 100, so pages that stop
                // below 100 rely on onPageFinished to hide it.
                if (newProgress == 100) {
                    visibility = View.GONE
                }
            }
        }

        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            if (allowNewWindows) {
                handleJavaScriptWindowOpen(view, resultMsg)
            }

            // Returning false tells the WebView that no window was created, so the popup request
            // is dropped.
            return allowNewWindows
        }

        private fun handleJavaScriptWindowOpen(view: WebView, message: Message) {
            // The child WebView is added inside the parent view and gets no client or settings of
            // its own.
            val webView = WebView(requireContext())
            view.addView(webView)

            val transport = message.obj as WebView.WebViewTransport
            transport.webView = webView
            // Sends the message back to the WebView, which then loads the popup's content into the
            // child view set on the transport.
            message.sendToTarget()
        }
    }

    private inner class NewsWebviewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return when {
                // Returning false lets the WebView load the URL itself.
                request.url == null -> false
                // Trusted URLs are reloaded through loadUrl so the additional headers, including
                // Authorization, go with every in-app navigation.
                isTrustedDomain(request.url) -> {
                    val urlToLoad = request.url.toString()
                    view.loadUrl(urlToLoad, additionalHttpHeaders)
                    true
                }
                // Without an activity no custom tab can be launched, so the WebView loads the
                // URL itself, without the additional headers.
                activity == null -> false
                else -> {
                    customTabsLauncher.launch(request.url, requireActivity())
                    true
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            // Ends the pull-to-refresh spinner whenever any page load finishes.
            swipeRefreshLayout.isRefreshing = false
            if (shouldClearHistory) {
                // Reset before clearHistory runs, so history is cleared only once per request.
                shouldClearHistory = false
                newsWebView.clearHistory()
            }
        }
    }

    private class NewsFragmentDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ) : ModuleActionBarDrawerToggle(
        activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes
    ) {

        /**
         * The empty override does not call super, so the base toggle's open handling is skipped
         * for this tab.
         */
        override fun onDrawerOpened(drawerView: View) {
        }
    }

    companion object {
        /**
         * Public because it is also the extra key that handleIntent reads from incoming intents.
         * The other keys are used only in the saved-instance bundle.
         */
        const val EXTRA_OPENED_FROM_INBOX = "opened_from_inbox"
        private const val EXTRA_SHOULD_CLEAR_HISTORY = "should_clear_history"
        private const val EXTRA_IS_CHANGING_ORIENTATION = "is_changing_orientation"
        private const val EXTRA_IS_TAB_CURRENTLY_SELECTED = "is_tab_currently_selected"
        private const val EXTRA_IS_FIRST_START = "is_first_start"

        private const val AUTHORIZATION = "Authorization"

        private const val NEWS_PREFERENCES = "Magazine.Preferences"
        /**
         * Stored in NEWS_PREFERENCES, separate from the debug preference file.
         */
        private const val PREFERENCE_RESET_WEB_STORAGE_DONE = "reset_web_storage_done"

        @JvmStatic
        fun newInstance(): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            // Sets an empty arguments bundle. The fragment reads no arguments.
            fragment.arguments = args
            return fragment
        }
    }
}
