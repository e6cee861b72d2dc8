package com.meltarix.portal.trackandtrace.ui.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.R as MailListR
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.search.SearchMailActivity
import de.web.mobile.android.mail.R
import java.time.Duration
import java.util.function.Predicate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.cocos.CocosServer
import standin.discovery.MobileContextServer
import standin.mailrest.Mailbox
import standin.trackandtrace.TrackAndTraceServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ShoppingListJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val app = RuntimeEnvironment.getApplication()
    private val tnt = TrackAndTraceServer()

    @Before
    fun freshStart() {
        AppStatics.freshWorkManager()
        tnt.authorization = Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("TrackAndTraceV3")) != null }
        host.mount(TrackAndTraceServer.PREFIX, tnt)
    }

    /** The screens the test opened, closed after it. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    @Test
    fun ordersOfTheTrackingServiceAreStoredAndListed() {
        // Job: smart inbox / package tracking: the orders screen fetches orders and shipments from the track-and-trace service, stores them and lists them.
        val now = System.currentTimeMillis()
        tnt.add(TrackAndTraceServer.Order("order-1", "order", "Bookshop")).apply {
            description = "Two books"
            created = now - 86_400_000
            modified = now - 3_600_000
            shipments += TrackAndTraceServer.Shipment("ship-1", "DHL", "JJD0001").apply {
                description = "Parcel from Bookshop"
                modified = now - 3_600_000
                history += TrackAndTraceServer.Event("ev-1", now - 7_200_000, "IN_TRANSIT", "Berlin", "DE", "Handed to the carrier")
            }
        }
        val (account, activity) = openOrders()

        // the list shows a loading row until the orders come from the server
        val list = await { activity.findViewById<RecyclerView>(R.id.shopping_list)?.takeIf { "Bookshop" in SignedIn.shownTexts(it) } }
        // the order's row shows its shop and, below it, its shipment
        assertTrue(SignedIn.shownTexts(list).toString(), SignedIn.shownTexts(list).containsAll(listOf("Bookshop", "Parcel from Bookshop")))
        val repo = TrackAndTraceModule.getTrackAndTraceComponent().trackAndTraceRepo
        assertEquals(listOf("order-1"), SignedIn.offMain { repo.getAllOrders(account.accountId.uuid).map { it.genericOrderId } })
        // the shipment's tracking history is requested once the orders are stored
        assertTrue(await { synchronized(tnt.requests) { tnt.requests.contains("accountId/shipments/ship-1/trackinghistories") }.takeIf { it } })
    }

    /** Job: an order's mails: tapping an order in the orders list shows the order's mails (the search screen lists them). */
    @Test
    fun anOrderTappedListsItsMails() {
        bookshopOrder("order-2")
        val (_, activity) = openOrders()

        val list = await { activity.findViewById<RecyclerView>(R.id.shopping_list)?.takeIf { "Bookshop" in SignedIn.shownTexts(it) } }
        (0 until list.childCount).map(list::getChildAt).first { "Bookshop" in SignedIn.shownTexts(it) }.performClick()
        val search = Robolectric.buildActivity(SearchMailActivity::class.java, SignedIn.started(activity, SearchMailActivity::class.java))
            .setup().also { screens += it }.get()
        val mails = search.findViewById<RecyclerView>(R.id.mail_list_view)
        await { SignedIn.shownTexts(mails).takeIf { it.containsAll(listOf("Your order", "Your parcel is on its way")) } }
    }

    /** Job: a shipping mail: the mail view of a mail that belongs to an order shows the order's view above it. */
    @Test
    fun aShippingMailShowsItsShipment() {
        val now = System.currentTimeMillis()
        val mail = servers.mailbox.deliver(servers.mailbox.folderOfType(Mailbox.INBOX).id, "shop@example.org", SignedIn.EMAIL,
            "Your parcel is on its way", "Soon", now - 3_600_000).apply { category = "shopping" }
        tnt.add(TrackAndTraceServer.Order("order-3", "order", "Bookshop")).apply {
            created = now - 7_200_000
            modified = now - 3_600_000
            mails[mail.id] = mail.subject
            shipments += TrackAndTraceServer.Shipment("ship-3", "DHL", "JJD0003").apply {
                description = "Parcel from Bookshop"
                modified = now - 3_600_000
            }
        }
        val (_, activity) = startWithOrders()

        val list = activity.findViewById<RecyclerView>(MailListR.id.mail_list_view)
        await { (0 until list.childCount).map(list::getChildAt).find { mail.subject in SignedIn.shownTexts(it) } }!!.performClick()
        val view = Robolectric.buildActivity(MailViewActivity::class.java, SignedIn.started(activity, MailViewActivity::class.java))
            .setup().also { screens += it }.get()
        // the mail's order is asked for by the mail's id, and the order's view stands above the mail
        await { synchronized(tnt.requests) { tnt.requests.contains("accountId/genericorders?q.mailId.eq=${mail.id}") }.takeIf { it } }
        assertTrue(view.findViewById<ViewGroup>(R.id.smart_inbox_view).childCount > 0)
    }

    /** Job: an order swiped off the orders list: the order's mails go to the trash with it. */
    @Test
    fun anOrderSwipedAwayTakesItsMailsToTheTrash() {
        val (confirmation, dispatch) = bookshopOrder("order-4")
        val (_, activity) = startWithOrders()
        // the inbox has synced the two mails before the user opens the orders category
        val inboxList = activity.findViewById<RecyclerView>(MailListR.id.mail_list_view)
        await { SignedIn.shownTexts(inboxList).takeIf { it.containsAll(listOf(confirmation.subject, dispatch.subject)) } }
        SignedIn.tapInDrawer(activity, app.getString(R.string.navigation_drawer_smart_inbox_track_and_trace_title))

        val list = await { activity.findViewById<RecyclerView>(R.id.shopping_list)?.takeIf { "Bookshop" in SignedIn.shownTexts(it) } }
        // the list shows a loading row below the orders while it asks the service again as it opens; the user swipes
        // the order's row once that row is gone
        fun orderRow(): View? {
            val rows = (0 until list.childCount).map(list::getChildAt)
            return rows.takeIf { !list.isAnimating && rows.none { list.getChildViewHolder(it) is NetworkStateItemViewHolder } }
                ?.firstOrNull { "Bookshop" in SignedIn.shownTexts(it) && it.translationX == 0f }
        }
        var swiped = list.getChildViewHolder(await { orderRow() }).also { SignedIn.swipeLeft(list, it.itemView) }
        // an order equals no other instance, so a later load of the list puts a new row in its place; a swipe whose
        // row is replaced before it ends is lost (no undo bar comes) and the order shows again: the user swipes again
        val trash = servers.mailbox.folderOfType(Mailbox.TRASH).id
        await {
            listOf(confirmation, dispatch).all { it.folderId == trash }.takeIf { it } ?: null.also {
                val undo = SignedIn.viewShowing(activity.window.decorView, app.getString(R.string.shopping_list_swipe_restore))
                val again = orderRow().takeIf { undo == null && swiped.absoluteAdapterPosition == RecyclerView.NO_POSITION }
                again?.let { swiped = list.getChildViewHolder(it).also { SignedIn.swipeLeft(list, it.itemView) } }
            }
        }
    }

    /**
     * The user signs in and opens the orders category from the host's drawer: the drawer's orders row shows with the
     * orders view on in the app's config and the account's orders category active. Returns the account and the host.
     */
    private fun openOrders(): Pair<Account2, HostActivity> {
        val (account, activity) = startWithOrders()
        // the user opens the orders category from the drawer
        SignedIn.tapInDrawer(activity, app.getString(R.string.navigation_drawer_smart_inbox_track_and_trace_title))
        return account to activity
    }

    /**
     * The user signs in and starts the app again (its second start) with the account's orders category active and the
     * orders views on in the app's config (its orders list and an order's view above a mail). Returns the account and
     * the host.
     */
    private fun startWithOrders(): Pair<Account2, HostActivity> {
        servers.context.activate("Orders")
        host.mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId),
            """{"smartInbox":{"tntMyOrdersEnabled":true,"tntSmartViewEnabled":true}}"""))
        val account = SignedIn.signIn(servers)
        // the host downloads the app's config as it starts; its drawer decides on its category rows when it starts
        // (nothing redoes them once the config arrives), so the row shows from the app's next start on. That decision
        // reads the config's flag and the account's orders category (stored from the discovery document): the next
        // start waits for both, as the account the drawer reads them from holds them
        val first = Robolectric.buildActivity(HostActivity::class.java).setup()
        val component = ComponentProvider.getApplicationComponent()
        await { component.featureManager.isFeatureActivatedForAccount(component.preferences.getAccount(account.accountId.uuid),
            FeatureEnum.TNT_MY_ORDERS).takeIf { it } }
        AppStatics.closeScreen(first)
        return account to Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
    }

    /** An order [id] from "Bookshop" in the tracking service with its two mails, a confirmation and a dispatch, in the inbox. */
    private fun bookshopOrder(id: String): List<Mailbox.Mail> {
        val inbox = servers.mailbox.folderOfType(Mailbox.INBOX).id
        val now = System.currentTimeMillis()
        val confirmation = servers.mailbox.deliver(inbox, "shop@example.org", SignedIn.EMAIL, "Your order", "Thanks", now - 7_200_000)
        val dispatch = servers.mailbox.deliver(inbox, "shop@example.org", SignedIn.EMAIL, "Your parcel is on its way", "Soon", now - 3_600_000)
        tnt.add(TrackAndTraceServer.Order(id, "order", "Bookshop")).apply {
            created = now - 7_200_000
            modified = now - 3_600_000
            mails[confirmation.id] = confirmation.subject
            mails[dispatch.id] = dispatch.subject
        }
        return listOf(confirmation, dispatch)
    }

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; requests ${tnt.requests}" }
            Thread.sleep(50)
        }
    }
}
