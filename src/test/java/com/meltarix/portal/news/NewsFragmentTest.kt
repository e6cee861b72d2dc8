package com.meltarix.portal.news

import androidx.appcompat.app.AppCompatActivity
import android.webkit.WebView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.testing.SignedIn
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import standin.StandInHost
import standin.cocos.CocosServer
import standin.discovery.MobileContextServer

/**
 * Job "news": the news page gets the account's token for the magazine from the token service and has the page load
 * the magazine with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class NewsFragmentTest {

    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)

    @After
    fun stop() = host.close()

    @Test
    fun newsTabLoadsTheMagazineWithTheAccountsMagazineToken() {
        // the app's own brand is the one of its package (de.web.mobile.android.mail): the news page serves its accounts
        SignedIn.signIn(servers, "alice@web.de", "webde")

        val page = openNews()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.news_base_url), page.lastLoadedUrl)
        val authorization = page.lastAdditionalHttpHeaders["Authorization"]
        assertEquals("alice@web.de", servers.oauth2.userOf(authorization, MobileContextServer.scopeOf("Magazine")))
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

    /** The app's config download (as its screens start it), from the config stand-in. */
    private fun downloadConfig(cocos: CocosServer, document: String) {
        val app = RuntimeEnvironment.getApplication()
        cocos.publish("app", app.getString(R.string.configCocosBundleId), document)
        SignedIn.offMain { ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand() }
    }

    private fun openNews(): ShadowWebView {
        // the host decides on its news tab once, when the app's start builds its modules (ConfigHandler.isNewsEnabled,
        // see the rule test): a test's app starts with no account, so news is off there; the news page is hosted as
        // the host activity hosts a module's main fragment, and the user selects its tab
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val newsFragment = NewsModuleFragmentsProvider.getFragments().getMainFragment(null) as NewsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, newsFragment).commitNow()
        newsFragment.onTabSelected()
        val page = shadowOf(newsFragment.requireView().findViewById<WebView>(R.id.news_webview))
        SignedIn.await { page.lastLoadedUrl }
        return page
    }
}
