package com.meltarix.portal.android.mail.trackandtrace

import android.os.Looper
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceInjectionComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceRestInterface
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.trackandtrace.TrackAndTraceServer

/**
 * Package tracking parsing and storing: the service's order list becomes orders (described by their
 * first mail), their meta rows (a mail order refers to its first mail) and shipments (oldest first, a
 * shipment without time first) with their tracking history (oldest first); a one-mail sync adds the
 * mail to a stored order and keeps the others, a full sync drops what the service no longer has; an
 * answer without body counts as loaded below 500 and fails above.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class TrackAndTraceRepoTest {
    // the stand-ins on this machine speak plain http, which the app blocks for real servers
    private val host = StandInHost.start().also { LoginLogicConfig.setBlockHttp(false) }
    private val tnt = TrackAndTraceServer().also { host.mount(TrackAndTraceServer.PREFIX, it) }
    private val app = RuntimeEnvironment.getApplication()
    private val mailsAsked = mutableListOf<String>()
    private val repo = DaggerTrackAndTraceInjectionComponent.builder()
        .trackAndTraceInjectionModule(
            TrackAndTraceInjectionModule(
                app, HostSide(), TrustedDialogModule.trustedDialogComponent.trustedDialogRepo,
                DatabaseModule.getRoomDatabaseComponent().mailDatabase
            )
        ).build().trackAndTraceRepo

    @After
    fun tearDown() = host.close()

    @Test
    fun fullSyncStoresOrdersShipmentsAndTheirHistory() {
        tnt.add(TrackAndTraceServer.Order("order-1", "order", "Bookshop")).apply {
            modified = 2_000_000
            mails["m2"] = "Order confirmation"
            shipments += shipment("s1", "DHL", 1_000_000, "Berlin" to 100_000L, "Hamburg" to 200_000L)
            shipments += shipment("s2", "GLS", 0)
        }
        tnt.add(TrackAndTraceServer.Order("mail-1", "mail", "Shop")).apply {
            modified = 1_000_000
            description = "from the service"
            mails["m1"] = "Your parcel"
        }

        assertEquals(Status.SUCCESS, sync().status)

        assertEquals(mapOf("order-1" to ("order" to "order-1"), "mail-1" to ("mail" to "m1")),
            bg { repo.getAllOrders(UID) }.associate { it.genericOrderId to (it.type to it.referenceId) })
        val order = orderOfMail("m2")
        assertEquals("Order confirmation", order.orderDescription)
        assertEquals(listOf("GLS", "DHL"), order.shipments.map { it.carrier })
        assertEquals(Date(0), order.shipments[0].modificationTime)
        assertEquals(listOf("Berlin", "Hamburg"), order.shipments[1].trackingHistory!!.map { it.carrierTrackingLocation })
        assertEquals("Your parcel", orderOfMail("m1").orderDescription)
        assertEquals(setOf("m1", "m2"), mailsAsked.toSet())
    }

    @Test
    fun mailSyncMergesAndFullSyncReplaces() {
        val order = tnt.add(TrackAndTraceServer.Order("order-1", "order", "Bookshop")).apply { mails["m2"] = "Order confirmation" }
        val other = tnt.add(TrackAndTraceServer.Order("mail-1", "mail", "Shop")).apply { mails["m1"] = "Your parcel" }
        sync()

        order.mails.clear()
        order.mails["m3"] = "Shipped"
        bg { repo.synchronise(UID, "m3") }
        assertEquals(listOf("m2", "m3"), orderOfMail("m3").mailUids)
        assertEquals(2, bg { repo.getAllOrders(UID) }.size)

        tnt.remove(other)
        sync()
        assertEquals(listOf("order-1"), bg { repo.getAllOrders(UID) }.map { it.genericOrderId })
    }

    @Test
    fun answersWithoutBody() {
        tnt.add(TrackAndTraceServer.Order("order-1", "order", "Bookshop")).apply { mails["m2"] = "Order confirmation" }
        tnt.outage = 404
        assertEquals(Status.SUCCESS, sync().status)
        assertTrue(bg { repo.getAllOrders(UID) }.isEmpty())

        tnt.outage = 503
        assertEquals(Status.FAILED, sync().status)
        assertTrue(runCatching { bg { repo.synchronise(UID, "m2") } }.exceptionOrNull() is TrackAndTraceException)
    }

    private fun shipment(id: String, carrier: String, modified: Long, vararg steps: Pair<String, Long>) =
        TrackAndTraceServer.Shipment(id, carrier, "T-$id").apply {
            this.modified = modified
            steps.forEachIndexed { i, (place, time) -> history += TrackAndTraceServer.Event("$id-$i", time, "IN_TRANSIT", place, "DE", "at $place") }
        }

    private fun orderOfMail(mailUid: String) = bg { runBlocking { repo.getOrderForMail(UID, mailUid).first() } } as Order

    /** The repo's blocking calls run off the main thread, as the app runs them. */
    private fun <T> bg(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** A full sync as the orders screen starts it; waits for its end. */
    private fun sync(): NetworkState {
        val state = repo.synchroniseGenericOrders(UID, emptySet())
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.takeIf { it != NetworkState.LOADING }?.let { return it }
            check(System.currentTimeMillis() < end) { "sync did not end" }
            Thread.sleep(20)
        }
    }

    /** The host's side of the module: the service through the app's Retrofit interface; it only notes the mails to fetch. */
    private inner class HostSide : TrackAndTraceModuleAdapter {
        private val rest = RetrofitServiceBuilder(app, StandInHost.url(TrackAndTraceServer.PREFIX)).build(TrackAndTraceRestInterface::class.java)

        override fun getTrackAndTraceCommunicator(accountUuid: String) = object : TrackAndTraceCommunicator {
            override fun requestGenericOrders(offset: Int, limit: Int, attachmentsFilter: AttachmentsFilter, unreadFilter: UnreadFilter) =
                rest.requestGenericOrders(offset, limit, attachmentsFilter.value(), unreadFilter.value(), TOKEN).execute()
            override fun requestGenericOrders(mailUUID: String) = rest.requestGenericOrders(mailUUID, TOKEN).execute()
            override fun requestTrackingHistory(shipmentId: String) = rest.requestTrackingHistory(shipmentId, TOKEN).execute()
        }

        override fun searchAndPersistMailsByUids(mailUids: List<String>, accountUuid: String) {
            mailsAsked += mailUids
        }

        override fun handleOrderAds(accountUid: String) = Unit
        override fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean) = Unit
        override fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>) = Unit
        override fun deleteMailsByUid(accountId: Long, mailUids: List<String>) = Unit
    }

    private companion object {
        const val UID = "account-1"
        const val TOKEN = "Bearer token-1"
    }
}
