package com.meltarix.portal.ads

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.ads.inboxad.InboxAdQueryBuilder
import com.meltarix.portal.helper.AdvertisementHelperProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.sun.net.httpserver.HttpHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.mobsi.MobsiServer

/**
 * Rule: the app shows advertising unless an account is ad-free, as its discovery document says at login (a free
 * account's shows advertising, a paying one's doesn't).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class AdControllerTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)

    @After
    fun stop() = host.close()

    @Test
    fun aFreeAccountGetsAdvertisingAPayingOneDoesNot() {
        SignedIn.signIn(servers, "alice@web.de", "webde")
        assertTrue(AdController().shouldShowAds())

        servers.context.payMail("bob@web.de")
        SignedIn.signIn(servers, "bob@web.de", "webde")
        assertFalse(AdController().shouldShowAds())
    }

    /**
     * The app's start downloads the user's MobSI data (the address and contact the user registered with) and keeps it
     * for the ads' targeting, also for a user who gave no gender (the contact section has none).
     */
    @Test
    fun userDataWithoutAGenderIsKeptForTheAdsTargeting() {
        host.mount(MobsiServer.PREFIX, HttpHandler { ex ->
            try {
                val user = servers.oauth2.userOf(ex.requestHeaders.getFirst("Authorization"), MobileContextServer.scopeOf("MobSI"))
                if (user == null) StandInHost.send(ex, 401, null, null)
                else StandInHost.send(ex, 200, "application/json",
                    """{"address":{"zipCode":"10115","countryIso":"DE"},"contact":{"firstName":"Alice","lastName":"Smith","countryIso":"DE"}}""")
            } finally {
                ex.close()
            }
        })
        val uuid = SignedIn.signIn(servers).accountId.uuid

        val screen = Robolectric.buildActivity(HostActivity::class.java).setup()
        try {
            val targeting = SignedIn.await(30_000) {
                AdvertisementHelperProvider().provideAdvertisementHelper(uuid).getAdTargeting().takeIf { it.postalCode != "_" }
            }
            assertEquals("DE_10115", targeting.getCountryAndPostalCode())
        } finally {
            AppStatics.closeScreen(screen)
        }
    }

    /** Rule: the inbox ads' query carries the user's consent (tc string) and additional consent (ac string). */
    @Test
    fun inboxAdQuerySendsTheConsentStrings() {
        val tcString = "CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA"
        val query = InboxAdQueryBuilder()
            .setWi("wi")
            .setExternalUid("hashed-id")
            .setTcString(tcString)
            .setAcString("1~2.3.4")
            .putAllProfileParameters(mapOf("section" to "inbox"))
            .build()

        assertEquals("1", query["gdpr"])
        assertEquals(tcString, query["gdpr_consent"])
        assertEquals("1", query["prf[google_ac]"])
    }
}
