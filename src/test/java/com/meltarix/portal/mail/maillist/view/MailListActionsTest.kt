package com.meltarix.portal.mail.maillist.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.testing.SignedIn.shownTexts
import com.meltarix.portal.testing.SignedIn.swipeLeft
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.mailrest.Mailbox
import java.time.Duration

/**
 * The mail list's actions on the synced inbox: a long press selects a mail and the action mode's
 * read action marks it read on the server, which lowers the folder's unread count, and its move
 * action moves it to a folder chosen in the folder dialog; a left swipe moves a mail to the trash
 * on the server and takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class MailListActionsTest {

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

    private val mailbox get() = servers.mailbox
    private lateinit var accountUuid: String

    private fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.find { text in shownTexts(it) }

    /** Signs in, delivers two unread mails and opens the inbox list once both are shown. */
    private fun syncedInbox(): Pair<HostActivity, RecyclerView> {
        accountUuid = SignedIn.signIn(servers).accountId.uuid
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "Hello Alice", "one", System.currentTimeMillis() - 60_000)
        mailbox.deliver(inbox.id, "carol@example.org", SignedIn.EMAIL, "Lunch today", "two", System.currentTimeMillis())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.mail_list_view)
        SignedIn.await(30_000) { rowShowing(list, "Hello Alice") }
        // the list takes a selection only a second after the last swipe, counted from the device's start (uptime):
        // under Robolectric each test's clock starts near zero
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to list
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }


    private fun inboxUnread(): Int = ComponentProvider.getApplicationComponent().folderRepository
        .getMailFolder(accountUuid, 0)!!.unreadCount.toInt()

    @Test
    fun selectedMailMarkedReadLowersTheUnreadCount() {
        val (activity, list) = syncedInbox()
        assertEquals(2, inboxUnread())
        val hello = mailbox.allMails().first { it.subject == "Hello Alice" }

        val bar = select(activity, list, "Hello Alice")
        // the action mode's title counts the selected mails
        assertTrue(shownTexts(bar).toString(), shownTexts(bar).any { it.endsWith(" 1") })
        // the action mode offers "mark read" (in its overflow on a narrow screen); the user picks it
        pickAction(bar, R.id.toggle_read)

        SignedIn.await { if (hello.read) true else null }
        SignedIn.await { if (inboxUnread() == 1) true else null }
        assertEquals(false, mailbox.allMails().first { it.subject == "Lunch today" }.read)
    }

    /** Long-presses the row showing [subject] and picks the action mode's item [itemId]. */
    private fun select(activity: HostActivity, list: RecyclerView, subject: String): ActionBarContextView {
        rowShowing(list, subject)!!.performLongClick()
        return SignedIn.await { find(activity.window.decorView, ActionBarContextView::class.java) }
    }

    private fun pickAction(bar: ActionBarContextView, itemId: Int) {
        val actions = SignedIn.await { find(bar, ActionMenuView::class.java) }
        SignedIn.await { actions.menu.findItem(itemId)?.takeIf { it.isVisible } }
        actions.menu.performIdentifierAction(itemId, 0)
    }

    @Test
    fun selectedMailMovedToTheFolderChosenInTheDialog() {
        val trips = mailbox.createFolder("Trips", null)
        val (activity, list) = syncedInbox()
        val hello = mailbox.allMails().first { it.subject == "Hello Alice" }

        pickAction(select(activity, list, "Hello Alice"), R.id.move)
        // the folder dialog lists the account's folders; the user taps "Trips"
        val folders = SignedIn.await { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.listView) }
        val row = SignedIn.await { (0 until folders.childCount).map { folders.getChildAt(it) }.find { "Trips" in shownTexts(it) } }
        val position = folders.getPositionForView(row)
        folders.performItemClick(row, position, folders.getItemIdAtPosition(position))

        SignedIn.await { if (hello.folderId == trips.id) true else null }
        SignedIn.await { if (rowShowing(list, "Hello Alice") == null) true else null }
    }

    @Test
    fun mailSwipedLeftGoesToTheTrash() {
        val (_, list) = syncedInbox()
        val lunch = mailbox.allMails().first { it.subject == "Lunch today" }

        swipeLeft(list, rowShowing(list, "Lunch today")!!)

        SignedIn.await { if (mailbox.folder(lunch.folderId).type == Mailbox.TRASH) true else null }
        SignedIn.await { if (rowShowing(list, "Lunch today") == null) true else null }
    }

    /**
     * In the trash a swipe can't be undone, so it asks first; the question, shown again after the system ended the app
     * and restored the host, deletes the mail when confirmed with "don't ask again" ticked.
     */
    @Test
    fun trashSwipeConfirmedAfterARestoreDeletesTheMail() {
        val account = SignedIn.signIn(servers)
        val old = mailbox.deliver(mailbox.folderOfType(Mailbox.TRASH).id, "bob@example.org", SignedIn.EMAIL, "Old news", "gone", System.currentTimeMillis())
        val screen = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }
        val app = RuntimeEnvironment.getApplication()
        SignedIn.await { ComponentProvider.getApplicationComponent().folderRepository.getFolder(account.accountId.databaseId, 3) }
        SignedIn.tapInDrawer(screen.get(), app.getString(de.web.mobile.android.mail.R.string.navigation_drawer_show_all_folders))
        SignedIn.tapInDrawer(screen.get(), app.getString(de.web.mobile.android.mail.R.string.special_mailbox_name_trash_fmt))
        val list = screen.get().findViewById<RecyclerView>(R.id.mail_list_view)
        SignedIn.await(30_000) { rowShowing(list, "Old news") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        swipeLeft(list, rowShowing(list, "Old news")!!)
        SignedIn.await { confirmation(screen.get().supportFragmentManager) }

        val state = Bundle().also { screen.saveInstanceState(it) }
        AppStatics.closeScreen(screen)
        screens -= screen
        val restored = Robolectric.buildActivity(HostActivity::class.java).setup(state).also { screens += it }
        val dialog = SignedIn.await { confirmation(restored.get().supportFragmentManager)?.dialog as? AlertDialog }
        dialog.findViewById<CheckBox>(com.meltarix.portal.android.mail.compose.R.id.composeDontShowAgain)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        SignedIn.await { true.takeIf { mailbox.allMails().none { it.id == old.id } } }
    }

    private fun confirmation(fragments: FragmentManager): ConfirmNotUndoableSwipe2DeleteDialog? =
        fragments.fragments.firstNotNullOfOrNull { fragment: Fragment ->
            fragment as? ConfirmNotUndoableSwipe2DeleteDialog ?: confirmation(fragment.childFragmentManager)
        }

    /**
     * The inbox's message strip (two messages waiting) swiped away shows the next message after the list changes;
     * that one, dragged a little and let go, springs back and stays.
     */
    @Test
    fun messageStripDraggedALittleAfterASwipeStays() {
        val pcl = PclDatabaseProvider.getInstance().getPclDatabase(RuntimeEnvironment.getApplication(), "mail_pcl.db")
        val now = System.currentTimeMillis() / 1000
        listOf("Tip one", "Tip two").forEachIndexed { index, headline ->
            pcl.saveMessage(PCLMessage().apply {
                id = "tip-$index"
                type = PCLMessage.TYPE_LIST_ITEM
                validFrom = now - 200 + index
                validUntil = now + 3600
                this.headline = headline
                isActive = true
            })
        }
        // the app keeps its message database open across tests: the messages go when the test ends
        try {
            stripSwipedThenDraggedALittle()
        } finally {
            listOf("tip-0", "tip-1").forEach(pcl::deleteMessage)
        }
    }

    private fun stripSwipedThenDraggedALittle() {
        val (activity, list) = syncedInbox()
        val strip = activity.findViewById<SwipeToDismissLayout>(R.id.pcl_swipe_layout)
        fun showing(headline: String) = strip.isShown && headline in shownTexts(strip)
        SignedIn.await { true.takeIf { showing("Tip one") } }

        drag(strip, 0.9f)
        SignedIn.await { true.takeIf { !strip.isShown } }
        // a mail swiped to the trash changes the list, which brings the next message
        swipeLeft(list, rowShowing(list, "Lunch today")!!)
        SignedIn.await { true.takeIf { showing("Tip two") } }

        drag(strip, 0.15f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shownTexts(strip).toString(), showing("Tip two"))
        assertEquals(0, strip.getChildAt(0).left)
    }

    /** A slow finger drag over [fraction] of [strip]'s width from its right edge, then the settle the frames would run. */
    private fun drag(strip: SwipeToDismissLayout, fraction: Float) {
        val y = strip.height / 2f
        val right = strip.width - 10f
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also {
            strip.dispatchTouchEvent(it)
            it.recycle()
        }
        event(MotionEvent.ACTION_DOWN, right, 0)
        for (step in 1..10) event(MotionEvent.ACTION_MOVE, right - step * fraction * strip.width / 10f, step * 100L)
        event(MotionEvent.ACTION_UP, right - fraction * strip.width, 1100)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            strip.computeScroll()
        }
    }
}
