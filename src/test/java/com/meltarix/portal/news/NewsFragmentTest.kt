package com.meltarix.portal.news

import androidx.appcompat.app.AppCompatActivity
import android.webkit.WebView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer

/**
 * Job "news": the news page gets the account's token for the magazine from the token service and has the page load
 * the magazine with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class NewsFragmentTest {

    private val host = StandInHost.start()

    @After
    fun stop() = host.close()

    @Test
    fun newsTabLoadsTheMagazineWithTheAccountsMagazineToken() {
        val servers = SignedIn.mount(host)
        SignedIn.signIn(servers)
        val app = RuntimeEnvironment.getApplication()

        // the news module is switched off in this app (NewsModule.shouldModuleBeEnabled() is false), so no tab of
        // HostActivity shows it: the news page is hosted as the host activity hosts a module's main fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val newsFragment = NewsModuleFragmentsProvider.getFragments().getMainFragment(null) as NewsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, newsFragment).commitNow()
        newsFragment.onTabSelected()
        val news = newsFragment.requireView()
        val page = shadowOf(news.findViewById<WebView>(R.id.news_webview))
        SignedIn.await { page.lastLoadedUrl }
        assertEquals(app.getString(R.string.news_base_url), page.lastLoadedUrl)
        val token = page.lastAdditionalHttpHeaders["Authorization"]
        assertEquals(SignedIn.EMAIL, servers.oauth2.userOf("Bearer $token", MobileContextServer.scopeOf("Magazine")))
    }
}
