package com.meltarix.portal.android.mail.netid

import android.content.Intent
import android.net.Uri
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.Screens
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
import org.robolectric.annotation.Config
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
     * partner and offers the accounts that may use netID (accounts in Germany, Austria or Switzerland) to pick from.
     */
    @Test
    fun partnersLinkOpensTheAccountPicker() {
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
    }
}
