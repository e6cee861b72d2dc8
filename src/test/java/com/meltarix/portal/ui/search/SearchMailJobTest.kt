package com.meltarix.portal.ui.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.testing.SignedIn.shownTexts
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.mailrest.Mailbox
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class SearchMailJobTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers

    /** The stand-ins, mounted once the test's app is created (the sign-in fixture needs it). */
    @Before
    fun startHost() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
    }

    /** The screens the test opened, closed after it (their work ends with the test's app). */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stopHost() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Idles the main looper with its clock running (the search waits before it asks) until [value] is non-null. */
    private fun <T> awaitTimed(value: () -> T?): T = SignedIn.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()
    }

    /** Job: search mails (the search screen asks the mail service and lists the mails found). */
    @Test
    fun typedQueryListsTheMatchingMailsFromTheServer() {
        SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        val now = System.currentTimeMillis()
        mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "carol@example.org", SignedIn.EMAIL, "Lunch today", "at noon", now)
        mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "bob@example.org", SignedIn.EMAIL, "Invoice", "pay", now - 1000)
        mailbox.deliver(mailbox.folderOfType(Mailbox.TRASH).id, "dan@example.org", SignedIn.EMAIL, "Lunch last week", "old", now - 2000)
        // the user taps search in the toolbar of the host's mail list
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        SignedIn.await { toolbar.menu.findItem(com.meltarix.portal.mail.maillist.R.id.mail_list_menu_search) }
        toolbar.menu.performIdentifierAction(com.meltarix.portal.mail.maillist.R.id.mail_list_menu_search, 0)
        val intent = SignedIn.started(host, SearchMailActivity::class.java)
        val activity = Robolectric.buildActivity(SearchMailActivity::class.java, intent).setup().also { screens += it }.get()

        val searchView = awaitTimed { find(activity.window.decorView, SearchView::class.java) }
        searchView.setQuery("lunch", true)

        // the local results come first; the query to the mail service follows
        awaitTimed { servers.mailRest.requests.contains("POST Mail/Query").takeIf { it } }
        val shown = awaitTimed {
            find(activity.window.decorView, RecyclerView::class.java)?.let { shownTexts(it) }?.takeIf { "Lunch today" in it }
        }
        assertTrue("Invoice" !in shown && "Lunch last week" !in shown)
    }

    /**
     * Job: refresh a search: the user pulls the results down; the indicator shows until the search of the term has
     * asked the server again.
     */
    @Test
    fun pulledResultsShowTheIndicatorUntilTheSearchIsDone() {
        val accountId = SignedIn.signIn(servers).accountInterfaceJava.id
        val mailbox = servers.mailbox
        mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "carol@example.org", SignedIn.EMAIL, "Lunch today", "at noon", System.currentTimeMillis())
        val intent = SearchMailActivity.createIntentForManualSearch(RuntimeEnvironment.getApplication(), accountId)
        val activity = Robolectric.buildActivity(SearchMailActivity::class.java, intent).setup().also { screens += it }.get()
        awaitTimed { find(activity.window.decorView, SearchView::class.java) }.setQuery("lunch", true)
        val refresh = awaitTimed { find(activity.window.decorView, SwipeRefreshLayout::class.java) }
        awaitTimed { (queries() == 1 && !refresh.isRefreshing).takeIf { it } }

        // the pull: the layout shows its indicator and calls its listener
        refresh.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("indicator hidden before the search ran", refresh.isRefreshing)
        awaitTimed { (queries() == 2 && !refresh.isRefreshing).takeIf { it } }
        assertEquals(2, queries())
    }

    private fun queries() = synchronized(servers.mailRest.requests) { servers.mailRest.requests.count { it == "POST Mail/Query" } }
}
