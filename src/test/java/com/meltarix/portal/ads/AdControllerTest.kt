package com.meltarix.portal.ads

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost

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
}
