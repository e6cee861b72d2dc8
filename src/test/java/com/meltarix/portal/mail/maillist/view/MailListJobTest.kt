package com.meltarix.portal.mail.maillist.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.mailrest.Mailbox

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class MailListJobTest {

    companion object {
        /** The texts shown in the rows of a list. */
        fun shownTexts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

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

    /** Job: list mails of a folder (the launcher's mail list syncs the inbox from the mail service and shows it). */
    @Test
    fun inboxMailsAreSyncedAndListed() {
        val account = SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "Hello Alice", "first text", System.currentTimeMillis() - 60_000)
        mailbox.deliver(inbox.id, "carol@example.org", SignedIn.EMAIL, "Lunch today", "second text", System.currentTimeMillis()).read = true

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()

        val list = activity.findViewById<RecyclerView>(R.id.mail_list_view)
        val shown = SignedIn.await(30_000) { shownTexts(list).takeIf { it.contains("Hello Alice") && it.contains("Lunch today") } }
        // newest first
        assertEquals(true, shown.indexOf("Lunch today") < shown.indexOf("Hello Alice"))
        val stored = ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(account.accountId.uuid, 0)!!
        assertEquals(1, stored.unreadCount)
    }
}
