package com.meltarix.portal.news

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.push.FirebasePushPreferences
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.PlayServicesDevice
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.testing.SystemAccountManager
import de.web.mobile.android.mail.R
import org.junit.After
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import standin.StandInHost
import standin.cocos.CocosServer
import standin.discovery.MobileContextServer
import standin.newspush.NewsPushServer

/**
 * Job "news": the user opens the host's news tab; its drawer lists the magazine's categories, and the news page gets
 * the account's token for the magazine from the token service and has the page load the magazine with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class NewsFragmentTest {

    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)

    /** The screens the test opened, closed after it (their work ends with the test's app). */
    private val screens = mutableListOf<ActivityController<*>>()
    private lateinit var activity: HostActivity

    @After
    fun stop() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    @Test
    fun newsTabLoadsTheMagazineWithTheAccountsMagazineToken() {
        // the app's own brand is the one of its package (de.web.mobile.android.mail): the news page serves its accounts
        SignedIn.signIn(servers, "alice@web.de", "webde")

        val page = openNews()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.news_base_url), page.lastLoadedUrl)
        val authorization = page.lastAdditionalHttpHeaders["Authorization"]
        assertEquals("alice@web.de", servers.oauth2.userOf(authorization, MobileContextServer.scopeOf("Magazine")))

        // the tab's drawer lists the magazine's categories
        AppStatics.resumeFrames()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        val categories = NewsCategory.values().map { it.categoryName }
        SignedIn.await { SignedIn.composeTexts(activity.findViewById(R.id.navigation_drawer_container)).takeIf { it.containsAll(categories) } }
    }

    /**
     * Job "news settings": in the news tab's drawer the user opens the settings and switches breaking news on; the
     * switch shows it on, the app keeps it on and the news push services hold the device's registration and its
     * subscription; switched off, they hold none.
     */
    @Test
    @Config(instrumentedPackages = ["com.google.android.gms.common"], shadows = [PlayServicesDevice::class])
    fun breakingNewsIsSwitchedOnAndOffInTheNewsSettings() {
        val newsPush = NewsPushServer(servers.oauth2)
        host.mount(NewsPushServer.PREFIX, newsPush).mount(NewsPushServer.NEWS_PREFIX, newsPush)
        SignedIn.signIn(servers, "alice@web.de", "webde")
        // the device holds a Firebase token
        FirebasePushPreferences().storePushToken("fcm-token-1")
        openNews()
        AppStatics.resumeFrames()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        SignedIn.tapCompose(activity.findViewById(R.id.navigation_drawer_container), activity.getString(R.string.settings_action))
        val settings = Robolectric.buildActivity(NewsPreferenceActivity::class.java,
            SignedIn.started(activity, NewsPreferenceActivity::class.java)).setup().also { screens += it }.get()

        val title = settings.getString(R.string.news_settings_push_title)
        val row = SignedIn.await { SignedIn.withText(settings.window.decorView, title) }
        SignedIn.tap(row)
        SignedIn.await { NewsPreferenceManager().isBreakingNewsNotificationEnabled.takeIf { it } }
        val switch = settings.findViewById<CompoundButton>(android.R.id.switch_widget)
        SignedIn.await { switch.isChecked.takeIf { it } }
        val appInstallId = NewsPreferenceManager().applicationId
        val registration = SignedIn.await { newsPush.registrations().singleOrNull() }
        assertEquals(listOf(appInstallId, "urn:fcm:fcm-token-1"), listOf(registration.appInstallId, registration.endpoint))
        val subscription = SignedIn.await { newsPush.subscriptions().singleOrNull() }
        assertEquals(listOf(appInstallId, "NOTIFICATION", "2"), listOf(subscription.receiver, subscription.type, subscription.modelType))

        SignedIn.tap(row)
        SignedIn.await { (newsPush.registrations().isEmpty() && newsPush.subscriptions().isEmpty() && !switch.isChecked).takeIf { it } }
    }

    @Test
    fun anAccountOfAnotherBrandGetsNoMagazineToken() {
        // rule (NewsAccountFilter): only accounts of the app's brand count for news; a gmx.net account gives the page
        // neither a token nor its client id, and the page loads without them
        SignedIn.signIn(servers)

        val page = openNews()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.news_base_url), page.lastLoadedUrl)
        assertEquals("", page.lastAdditionalHttpHeaders["Authorization"])
        assertNull(page.lastAdditionalHttpHeaders["X-UI-CLIENTID"])
    }

    @Test
    fun theAppsConfigSwitchesNewsOnForAnAccountOfAGermanSpeakingPortalOnly() {
        // rule (ConfigHandler.isNewsEnabled, which the app's start asks when it builds its modules): news needs the
        // magazine flag of the app's config and an account of a DACH portal; at the first start there is neither
        val cocos = CocosServer()
        host.mount("/cocoslookupurl/", cocos)
        assertFalse(ConfigHandler.isNewsEnabled())

        downloadConfig(cocos, """{"modules":{"magazineEnabled":true}}""")
        SignedIn.signIn(servers, "carol@mail.com", "mailcom")
        assertFalse(ConfigHandler.isNewsEnabled())
        SignedIn.signIn(servers, "alice@web.de", "webde")
        assertTrue(ConfigHandler.isNewsEnabled())

        downloadConfig(cocos, """{"modules":{"magazineEnabled":false}}""")
        assertFalse(ConfigHandler.isNewsEnabled())
    }

    @Test
    fun aMagazineTokenComesOnceTheUserHasAnAccountOfTheBrand() {
        // the first account is of another brand: the page loads without a token; the user then adds an account of the
        // app's brand and comes back to the app, and the page gets that account's token
        SignedIn.signIn(servers)
        val page = openNews()
        assertEquals("", page.lastAdditionalHttpHeaders["Authorization"])

        SignedIn.signIn(servers, "alice@web.de", "webde")
        screens.last().pause().resume()
        SignedIn.await {
            page.lastAdditionalHttpHeaders["Authorization"]
                ?.let { servers.oauth2.userOf(it, MobileContextServer.scopeOf("Magazine")) }
        }.let { assertEquals("alice@web.de", it) }
    }

    @Test
    fun aLinkToAnotherSiteGetsNoMagazineToken() {
        SignedIn.signIn(servers, "alice@web.de", "webde")
        val page = openNews()
        val webView = activity.findViewById<WebView>(R.id.news_webview)
        assertTrue(page.lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())

        // a link of another site opens in a custom tab; the user comes back and leaves the news tab while the page
        // goes on to another such link
        val shop = Uri.parse("https://shop.example/offer")
        page.webViewClient.shouldOverrideUrlLoading(webView, linkTo(shop))
        assertEquals(shop, shadowOf(activity).nextStartedActivity.data)
        val news = activity.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        activity.supportFragmentManager.beginTransaction().remove(news).commitNow()
        val link = Uri.parse("https://elsewhere.example/article")
        page.webViewClient.shouldOverrideUrlLoading(webView, linkTo(link))
        assertFalse("the other site got the token",
            page.lastLoadedUrl == link.toString() && !page.lastAdditionalHttpHeaders["Authorization"].isNullOrEmpty())
    }

    /** A tapped link of the page to [url]. */
    private fun linkTo(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The app's config download (as its screens start it), from the config stand-in. */
    private fun downloadConfig(cocos: CocosServer, document: String) {
        val app = RuntimeEnvironment.getApplication()
        cocos.publish("app", app.getString(R.string.configCocosBundleId), document)
        SignedIn.offMain { ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand() }
    }

    private fun openNews(): ShadowWebView {
        // the host decides on its news tab once, when the app's start builds its modules (ConfigHandler.isNewsEnabled,
        // see the rule test): with the magazine on in the app's config and the account signed in, the app's next start
        // shows the news tab, and the user selects it
        val cocos = CocosServer()
        host.mount("/cocoslookupurl/", cocos)
        downloadConfig(cocos, """{"modules":{"magazineEnabled":true}}""")
        AppStatics.nextStartModules()
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val newsTab = activity.getString(R.string.module_news_name)
        SignedIn.await { tabItems(tabs).find { it.itemData?.title?.toString() == newsTab } }.performClick()
        return SignedIn.await {
            activity.findViewById<WebView>(R.id.news_webview)?.let { shadowOf(it) }?.takeIf { it.lastLoadedUrl != null }
        }
    }

    private fun tabItems(view: View): List<NavigationBarItemView> = when (view) {
        is NavigationBarItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tabItems(view.getChildAt(it)) }
        else -> emptyList()
    }
}
