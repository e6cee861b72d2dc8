package com.meltarix.portal.android.mail.tracking

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.tracking.receiver.SendBrainPixelWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.worker.TracoUpdateWorker
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInHost
import standin.brain.BrainServer
import standin.discovery.MobileContextServer
import standin.traco.TracoServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class TrackingConsentJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val app = RuntimeEnvironment.getApplication()
    private val brain = BrainServer()
    private val traco = TracoServer { servers.oauth2.userOf(it, MobileContextServer.scopeOf("Traco")) }

    @Before
    fun freshStart() {
        AppStatics.freshWorkManager()
        host.mount(BrainServer.PREFIX, brain).mount(TracoServer.PREFIX, traco)
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun eventCarriesTheUsersIdentifiersOnlyWithConsent() {
        // Job: tracking: an event the app tracks reaches the tracking server, with the user's identifiers only after the user consented.
        traco.consent(SignedIn.EMAIL, "BRAIN_TRACKING", false)
        val accountId = SignedIn.signIn(servers).accountId.databaseId
        val tracker = ComponentProvider.getApplicationComponent().tracker

        val refused = trackAndSend(accountId, tracker, "mail.read")
        assertEquals("1", refused.header["profileblocked"])
        assertEquals("", refused.header["uaid"])

        // the user opts in on the consent layer; the app fetches the consent again
        traco.consent(SignedIn.EMAIL, "BRAIN_TRACKING", true)
        val allowed = trackAndSend(accountId, tracker, "mail.list")
        assertEquals("0", allowed.header["profileblocked"])
        assertNotEquals("", allowed.header["uaid"])
    }

    @Test
    fun eventCarriesNoIdentifiersBeforeTheUserChose() {
        // the user has made no choice on the consent layer yet: the consent server knows no flags
        val accountId = SignedIn.signIn(servers).accountId.databaseId
        val sent = trackAndSend(accountId, ComponentProvider.getApplicationComponent().tracker, "mail.read")
        assertEquals("1", sent.header["profileblocked"])
        assertEquals("", sent.header["uaid"])
    }

    /** Fetches the consent as the app does, tracks [section] and lets the app's send worker deliver the batch. */
    private fun trackAndSend(accountId: Long, tracker: Tracker, section: String): BrainServer.Batch {
        val before = brain.batches().size
        TracoUpdateWorker.Enqueuer(app).enqueue(accountId)
        await { true.takeIf { workDone("TracoUpdateWorker.$accountId") } }
        tracker.callTracker(accountId, TrackerSection(section))
        return await {
            SendBrainPixelWorker.Enqueuer(app).enqueue()
            brain.batches().drop(before).firstOrNull { b -> b.events.any { it["n"] == section } }
        }
    }

    private fun workDone(name: String) = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
        .any { it.state == androidx.work.WorkInfo.State.SUCCEEDED }

    /** The device reports its network to those listening (WorkManager's network constraint among them). */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            online()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; consent requests ${traco.requests}, batches ${brain.batches().map { it.header to it.events }}" }
            Thread.sleep(50)
        }
    }
}
