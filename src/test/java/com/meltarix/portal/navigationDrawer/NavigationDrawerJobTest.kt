package com.meltarix.portal.navigationDrawer

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.Screens
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SignedIn.shownTexts
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import com.sun.net.httpserver.HttpHandler
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInHost
import standin.mailrest.MailRestServer
import standin.mailrest.Mailbox

/** Jobs from the mail host's navigation drawer: its folder, account, manage-folders and settings rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class NavigationDrawerJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    init {
        // frames come as the test's clock moves (the list's spinner animates for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
    }

    @After
    fun tearDown() {
        screens.closeAll()
        host.close()
    }

    private fun deliver(folderId: String, subject: String) =
        servers.mailbox.deliver(folderId, "bob@example.org", SignedIn.EMAIL, subject, "text", System.currentTimeMillis())

    /** Waits until the host's mail list shows [subject] and no longer [gone] (a row leaving the list stays a while). */
    private fun awaitList(activity: HostActivity, subject: String, gone: String? = null) = SignedIn.await(30_000) {
        shownTexts(activity.findViewById<RecyclerView>(com.meltarix.portal.mail.maillist.R.id.mail_list_view))
            .takeIf { subject in it && gone !in it }
    }

    /** Job: list mails of a folder from the drawer: a user folder (behind "show all folders") and Trash. */
    @Test
    fun tappedFoldersShowTheirMails() {
        SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        deliver(mailbox.folderOfType(Mailbox.INBOX).id, "Hello Alice")
        deliver(mailbox.createFolder("Receipts", null).id, "Your invoice")
        deliver(mailbox.folderOfType(Mailbox.TRASH).id, "Old offer")
        val activity = screens.open(HostActivity::class.java)
        awaitList(activity, "Hello Alice")

        SignedIn.tapInDrawer(activity, app.getString(R.string.navigation_drawer_show_all_folders))
        SignedIn.tapInDrawer(activity, "Receipts")
        awaitList(activity, "Your invoice", gone = "Hello Alice")
        SignedIn.tapInDrawer(activity, app.getString(R.string.special_mailbox_name_trash_fmt))
        awaitList(activity, "Old offer", gone = "Your invoice")
    }

    /** Job: settings: the drawer's settings row opens the overview, whose account row opens the account's settings. */
    @Test
    fun settingsOverviewLeadsToTheAccountSettings() {
        val account = SignedIn.signIn(servers)
        val activity = screens.open(HostActivity::class.java)

        SignedIn.tapInDrawer(activity, app.getString(R.string.settings_action))
        val settings = screens.open(SettingsActivity::class.java, SignedIn.started(activity, SettingsActivity::class.java))
        val accounts = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        SignedIn.await { accounts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals(account.accountId.uuid, SignedIn.started(settings, AccountSettingsActivity::class.java).getStringExtra("ACCOUNT_UUID"))
    }

    /** Job: manage folders from the drawer: folder management opens at the account's folders. */
    @Test
    fun manageFoldersOpensFolderManagement() {
        val account = SignedIn.signIn(servers)
        servers.mailbox.createFolder("Receipts", null)
        val activity = screens.open(HostActivity::class.java)

        SignedIn.tapInDrawer(activity, app.getString(R.string.nav_drawer_header_content_description_manage_folders))
        val intent = SignedIn.started(activity, FolderManagementActivity::class.java)
        assertEquals(account.accountId.databaseId, intent.getLongExtra(FolderManagementActivity.ACCOUNT_ID, 0))
        val management = screens.open(FolderManagementActivity::class.java, intent)
        SignedIn.scrolledTo(management.findViewById(R.id.folder_management_list), "Receipts")
    }

    /** Job: switch account: with two accounts signed in, a tap on the other account in the drawer shows its inbox. */
    @Test
    fun tappedAccountShowsItsInbox() {
        // each account has its own mailbox: the mail service answers by the user the access token names (under a
        // prefix as long as its own, which it strips)
        val bob = "bob@gmx.net"
        val bobs = MailRestServer(Mailbox())
        host.mount("/mailuser/", HttpHandler { ex ->
            (if (servers.oauth2.userOf(ex.requestHeaders.getFirst("Authorization"), null) == bob) bobs else servers.mailRest).handle(ex)
        })
        val url = "\"" + StandInHost.url("/mailuser/") + "\""
        servers.context.put("mailInfo", "{\"baseURI\":$url,\"batchUpdateURI\":$url,\"mailSubmissionURI\":$url,\"at-hint\":\"mailInfo\"}")
        val alice = SignedIn.signIn(servers)
        val bobsAccount = SignedIn.signIn(servers, bob)
        deliver(servers.mailbox.folderOfType(Mailbox.INBOX).id, "Hello Alice")
        bobs.mailbox().deliver(bobs.mailbox().folderOfType(Mailbox.INBOX).id, "carol@example.org", bob, "Hello Bob", "text", System.currentTimeMillis())
        // the app was last on Alice's account
        ComponentProvider.getApplicationComponent().preferences.setLastUsedAccountId(alice.accountId.databaseId)
        // and has Bob's folders (the login lists them)
        SignedIn.await { ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(bobsAccount.accountId.uuid, 0) }
        val activity = screens.open(HostActivity::class.java)
        awaitList(activity, "Hello Alice")

        SignedIn.tapInDrawer(activity, bob)
        awaitList(activity, "Hello Bob", gone = "Hello Alice")
    }
}
