package com.meltarix.portal.interception

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.Screens
import com.meltarix.portal.testing.mainFrameRequest
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.InterceptionDialogActivity
import com.sun.net.httpserver.HttpHandler
import de.web.mobile.android.mail.R
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.cocos.CocosServer
import standin.interception.InterceptionServer
import standin.ott.OttServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class InterceptionJobTest {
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
     * Job "interceptions": with the app's config capping interceptions at one a day, the host's start shows the page
     * the server has waiting for one of two accounts; passing it returns to the host, and the next start within the cap
     * shows none, though the server has one waiting again.
     */
    @Test
    fun waitingInterceptionShowsOnceWithinTheCap() {
        val bob = "bob@gmx.net"
        val interceptions = InterceptionServer(servers.oauth2, OttServer(servers.oauth2).mountOn(host), "interception.ott.gmx")
            .intercept(SignedIn.EMAIL, "consent")
        // the users who asked for their interceptions
        val asked = CopyOnWriteArrayList<String>()
        host.mount(InterceptionServer.PREFIX, HttpHandler { ex ->
            if (ex.requestURI.path.endsWith("/interceptions")) asked += servers.oauth2.userOf(ex.requestHeaders.getFirst("Authorization"), null)
            interceptions.handle(ex)
        }).mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId),
            """{"interceptions":{"enabled":true,"frequencyCap":24}}"""))
        SignedIn.signIn(servers)
        SignedIn.signIn(servers, bob)
        SignedIn.offMain { ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand() }

        val first = screens.open(HostActivity::class.java)
        val shown = SignedIn.started(first, InterceptionDialogActivity::class.java)
        val dialog = screens.open(InterceptionDialogActivity::class.java, shown)
        val webView = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        assertTrue(page, "consent" in page)
        // the user passes the page: its link on to the app's target closes it
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mainFrameRequest(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1], redirect = false))
        assertTrue(dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        shadowOf(first).receiveResult(shown, Activity.RESULT_OK, null)

        interceptions.intercept(SignedIn.EMAIL, "consent")
        asked.clear()
        val next = screens.open(HostActivity::class.java)
        // Alice, shown her page within the cap, is not asked; Bob has none
        SignedIn.await { asked.takeIf { bob in it } }
        assertEquals(listOf(bob), asked)
        assertNull(generateSequence { shadowOf(next).nextStartedActivity }
            .firstOrNull { it.component?.className == InterceptionDialogActivity::class.java.name })
    }
}
