package com.meltarix.portal.android.mail.netid

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.Screens
import com.meltarix.portal.testing.mainFrameRequest
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInHost
import standin.cocos.CocosServer
import standin.mobsi.MobsiServer
import standin.netid.NetIdServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class NetIdJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    @After
    fun tearDown() {
        screens.closeAll()
        host.close()
    }

    /**
     * Job "netID": a partner's sign-in link (the OAuth query of netID) opens the app's netID screen, which names the
     * partner and offers the accounts that may use netID (accounts in Germany, Austria or Switzerland) to pick from;
     * the user picks one and goes on, the page of netID's shared login signs that account in and goes on to the follow
     * URL, and the app hands the partner's callback with a code and the partner's state back to the partner.
     */
    @Test
    fun partnersLinkLeadsThroughThePickerBackToThePartnerWithACode() {
        val second = "bob@web.de"
        host.mount(MobsiServer.PREFIX, MobsiServer(servers.oauth2).country(SignedIn.EMAIL, "DE").country(second, "AT"))
            .mount(NetIdServer.PREFIX, NetIdServer(servers.oauth2).partner("shop-client", "Example Shop"))
            .mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId), """{"features":{"netId":true}}"""))
        SignedIn.signIn(servers)
        SignedIn.signIn(servers, second, "webde")
        // the app's start downloads its config and each account's user data (the country netID is bound to)
        screens.open(HostActivity::class.java)
        val component = ComponentProvider.getApplicationComponent()
        SignedIn.await(30_000) {
            (component.featureManager.isFeatureEnabled(FeatureEnum.NET_ID) &&
                component.preferences.accounts.map { it.countryCodeIso } == listOf("DE", "AT")).takeIf { it }
        }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.netid_host)}/authorize?client_id=shop-client" +
            "&redirect_uri=https%3A%2F%2Fshop.example%2Fback&scope=openid&response_type=code&code_challenge=abc&state=s1"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(NetIdActivity::class.java.name, target.name)
        val netId = screens.open(NetIdActivity::class.java, link.setClassName(app, target.name))

        val shown = SignedIn.await { SignedIn.composeTexts(netId.window.decorView).takeIf { texts -> second in texts } }
        assertTrue(shown.toString(), shown.containsAll(listOf(SignedIn.EMAIL, second)) && shown.any { "Example Shop" in it })

        // the loading screen animates for ever: frames come as the clock moves (Robolectric's running Choreographer
        // moves the clock itself at each frame, so idling would never end)
        ShadowChoreographer.setPaused(true)
        SignedIn.tapCompose(netId.window.decorView, SignedIn.EMAIL)
        SignedIn.tapCompose(netId.window.decorView, netId.getString(R.string.button_continue))
        // the screen's web view loads the shared login page; each page answers with a redirect (loginPage opens a URL
        // and gives its redirect), which passes through the app's web view client
        val page = SignedIn.await { webView(netId.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        var url = shadowOf(page).lastLoadedUrl
        while (!url.startsWith("https://shop.example/")) {
            url = SignedIn.loginPage(url)
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, mainFrameRequest(url, redirect = true))
        }
        val callback = SignedIn.await { shadowOf(netId).nextStartedActivity }.data!!
        assertEquals(listOf("shop.example", "/back", "s1"), listOf(callback.host, callback.path, callback.getQueryParameter("state")))
        assertTrue(callback.toString(), !callback.getQueryParameter("code").isNullOrEmpty())
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
