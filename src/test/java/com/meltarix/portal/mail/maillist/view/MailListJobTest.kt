package com.meltarix.portal.mail.maillist.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.helper.DateFormatter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.clearnew.ClearNewOperation
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SignedIn.shownTexts
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment
import de.web.mobile.android.mail.R as AppR
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.cocos.CocosServer
import standin.discovery.MobileContextServer
import standin.mailrest.Mailbox
import standin.mailrest.PermissionsServer
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class MailListJobTest {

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

    /** Job: a mail of a sender the mail service names as trusted shows the trusted seal in its row; another mail doesn't. */
    @Test
    fun trustedSendersMailShowsItsSeal() {
        SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        mailbox.trustedSenders.add("service@bank.example")
        mailbox.deliver(inbox.id, "Your Bank <service@bank.example>", SignedIn.EMAIL, "Your statement", "one", System.currentTimeMillis() - 60_000)
        mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "Hello Alice", "two", System.currentTimeMillis())

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.mail_list_view)
        SignedIn.await(30_000) { shownTexts(list).takeIf { it.contains("Your statement") && it.contains("Hello Alice") } }
        fun sealOf(subject: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .single { subject in shownTexts(it) }.findViewById<View>(R.id.trustedSeal).visibility
        assertEquals(View.VISIBLE, sealOf("Your statement"))
        assertEquals(View.GONE, sealOf("Hello Alice"))
    }

    /** Job: list mails of a folder, at each start: each host start syncs the inbox again (a mail read elsewhere meanwhile) and keeps every mail of it. */
    @Test
    fun inboxKeepsEveryMailOverThreeStarts() {
        val mailbox = servers.mailbox
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        val subjects = listOf("First", "Second", "Third")
        val mails = subjects.mapIndexed { age, subject ->
            mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, subject, "text", System.currentTimeMillis() - age * 60_000L)
        }
        // the mails are there before the sign-in, whose own sync of the inbox may end after the first start began
        val account = SignedIn.signIn(servers)
        val component = ComponentProvider.getApplicationComponent()

        for (mail in mails) {
            val start = System.currentTimeMillis()
            val screen = Robolectric.buildActivity(HostActivity::class.java).setup()
            val list = screen.get().findViewById<RecyclerView>(R.id.mail_list_view)
            // the start's sync of the inbox has ended
            val stored = SignedIn.await(30_000) { component.folderRepository.getMailFolder(account.accountId.uuid, 0)?.takeIf { it.lastSynced >= start } }
            assertEquals(subjects.size, component.mailRepository.getNumberOfSyncedMails(account.accountId.uuid, stored.toImapFolder()))
            SignedIn.await { shownTexts(list).takeIf { it.containsAll(subjects) } }
            AppStatics.closeScreen(screen)
            // till the next start, the user reads a mail elsewhere
            mail.read = true
            mailbox.changed(mail)
        }
    }

    /** Job: refresh the mail list: the user pulls the host's mail list down; a mail new on the service comes and the spinner ends. */
    @Test
    fun pullBringsANewMail() {
        SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "Hello Alice", "first text", System.currentTimeMillis() - 60_000)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.mail_list_view)
        val spinner = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        SignedIn.await(30_000) { true.takeIf { "Hello Alice" in shownTexts(list) && !spinner.isRefreshing } }
        mailbox.deliver(inbox.id, "carol@example.org", SignedIn.EMAIL, "Lunch today", "second text", System.currentTimeMillis())

        pullDown(spinner)

        SignedIn.await(30_000) { true.takeIf { "Lunch today" in shownTexts(list) && !spinner.isRefreshing } }
    }

    /**
     * Loading more of the unified inbox (as its list does at its end) while one account has no inbox stored yet loads the
     * next page of the other account's inbox.
     */
    @Test
    fun unifiedInboxLoadsMoreForAnAccountWhileAnotherHasNoInboxYet() {
        val mailbox = servers.mailbox
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        for (age in 0 until 30) {
            mailbox.deliver(inbox.id, "carol@example.org", SignedIn.EMAIL, "Mail $age", "text", System.currentTimeMillis() - age * 60_000L)
        }
        val alice = SignedIn.signIn(servers)
        val bob = SignedIn.signIn(servers, "bob@web.de", "webde")
        val component = ComponentProvider.getApplicationComponent()
        // each sign-in's sync stored the first page of its inbox
        fun synced(account: Account2) = component.folderRepository.getMailFolder(account.accountId.uuid, FolderTypes.FOLDER_TYPE_INBOX)
            ?.let { component.mailRepository.getNumberOfSyncedMails(account.accountId.uuid, it.toImapFolder()) }
        SignedIn.await(30_000) { listOf(alice, bob).takeIf { accounts -> accounts.all { synced(it) == 25 } } }
        // Alice's folders are not stored (yet), as before her account's first folder sync
        component.folderRepository.deleteFoldersForAccount(alice.accountId.uuid)

        SignedIn.offMain { component.mailListModuleAdapter.loadMoreMails(AccountTypes.UNIFIED_ACCOUNT_ID, Folder.ImapFolder(FolderTypes.UNIFIED_INBOX_FOLDER_ID)) }

        assertEquals(30, synced(bob))
    }

    /** A pull while the service refuses the account's token asks, in the host, to log in again. */
    @Test
    fun pullWithARefusedTokenAsksToLogInAgain() {
        AppStatics.freshEventBus()
        SignedIn.signIn(servers)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val spinner = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        SignedIn.await(30_000) { true.takeIf { !spinner.isRefreshing } }
        servers.oauth2.revokeAll(SignedIn.EMAIL)

        pullDown(spinner)

        SignedIn.await(30_000) { activity.supportFragmentManager.findFragmentByTag(LoginFailedDialogFragment.TAG) }
    }

    /**
     * The user's finger pulls [spinner]'s list down from its top, far enough to refresh. The spinner then moves into
     * place and, at the end of that move, starts the refresh: a device ends the move on a drawn frame, Robolectric draws
     * none, so the end comes as the frame would bring it (the view's own onAnimationEnd).
     */
    private fun pullDown(spinner: SwipeRefreshLayout) {
        val x = spinner.width / 2f
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = spinner.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 100f)
        touch(MotionEvent.ACTION_UP, 1010f)
        val circle = (0 until spinner.childCount).map { spinner.getChildAt(it) }.single { it.javaClass.simpleName == "CircleImageView" }
        SignedIn.await { true.takeIf { circle.animation?.hasEnded() != false } }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle)
    }

    /**
     * Signs in with an inbox mail and a mail the service sorted into the "general" category (kept in a user folder),
     * [smartInbox]: the account's [categories] on in its discovery document (by default its three smart inbox categories,
     * else its orders category alone) and the user's smart inbox consent on the permissions service. The app's config
     * (downloaded as the login screen's start downloads it) turns the category rows on. Opens the host's mail list and, once it shows the inbox,
     * the general category from its row in the drawer. Returns the list and the requests the mail service got from then on.
     */
    private fun openGeneralCategory(
        smartInbox: Boolean,
        categories: List<String> = if (smartInbox) listOf("Orders", "Newsletter", "SocialMedia") else listOf("Orders"),
    ): Pair<RecyclerView, () -> List<String>> {
        for (service in categories) {
            servers.context.activate(service)
        }
        val permissions = PermissionsServer()
        if (smartInbox) permissions.consent("SI_SMART_INBOX", "VALID", "1.3.0")
        permissions.authorization = java.util.function.Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("PermissionCenter")) != null }
        host.mount(PermissionsServer.PREFIX, permissions)
        val app = RuntimeEnvironment.getApplication()
        host.mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(AppR.string.configCocosBundleId),
            """{"smartInbox":{"tntMyOrdersEnabled":true,"newsletterCategoryEnabled":true,"socialCategoryEnabled":true,"generalCategoryEnabled":true}}"""))
        SignedIn.offMain { ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand() }
        val account = SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "bob@example.org", SignedIn.EMAIL, "Hello Alice", "one", System.currentTimeMillis() - 60_000)
        val receipts = mailbox.createFolder("Receipts", null)
        mailbox.deliver(receipts.id, "shop@example.org", SignedIn.EMAIL, "Your invoice", "two", System.currentTimeMillis()).category = "general"

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.mail_list_view)
        SignedIn.await(30_000) { shownTexts(list).takeIf { "Hello Alice" in it } }
        // the account's virtual folders come with its folder tree; general is folder type 12
        SignedIn.await { ComponentProvider.getApplicationComponent().virtualFolderRepository
            .getVirtualFolderBlocking(account.accountId.databaseId, 12) }
        val requests = servers.mailRest.requests
        val before = synchronized(requests) { requests.size }
        SignedIn.tapInDrawer(activity, app.getString(AppR.string.navigation_drawer_smart_inbox_general_title))
        return list to { synchronized(requests) { requests.drop(before) } }
    }

    /** Job: smart inbox: the user opens the general category; the app syncs that virtual folder from the mail service and lists its mails. */
    @Test
    fun generalCategoryIsSyncedAndListed() {
        val (list, requests) = openGeneralCategory(smartInbox = true)

        val shown = SignedIn.await(30_000) { shownTexts(list).takeIf { "Your invoice" in it } }
        assertFalse(shown.toString(), "Hello Alice" in shown)
        assertTrue(requests().toString(), requests().any { it.startsWith("GET VirtualFolder/general/Mail") })
    }

    /** With the user's smart inbox consent and its orders category off (newsletter and social media on), the general category opens and lists its mails. */
    @Test
    fun generalCategoryOpensWithTheOrdersCategoryOff() {
        val (list, _) = openGeneralCategory(smartInbox = true, categories = listOf("Newsletter", "SocialMedia"))

        val shown = SignedIn.await(30_000) { shownTexts(list).takeIf { "Your invoice" in it } }
        assertFalse(shown.toString(), "Hello Alice" in shown)
    }

    /** Without the user's smart inbox consent and all three categories, a category opens the account's default folder (the inbox) and syncs no virtual folder. */
    @Test
    fun withoutSmartInboxACategoryOpensTheInbox() {
        val (list, requests) = openGeneralCategory(smartInbox = false)

        // the list stays on the inbox, which it shows already: no virtual folder request comes (the job test's comes in a few seconds)
        runCatching { SignedIn.await(5_000) { requests().find { "VirtualFolder/" in it } } }
        val shown = shownTexts(list)
        assertTrue(shown.toString(), "Hello Alice" in shown && "Your invoice" !in shown)
        assertFalse(requests().toString(), requests().any { "VirtualFolder/general/Mail" in it })
    }

    /** Rule: the device-time ISO 8601 stamp names the device's offset, so it reads back as the same moment. */
    @Test
    fun localTimeStampCarriesTheDevicesOffset() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // 2024-01-01T15:00:00.000Z
            assertEquals("2024-01-01T16:00:00.000+01:00", DateFormatter.getTimeFormattedISO8601ForLocalTimezone(1_704_121_200_000L))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Clearing the new mark of a virtual folder that isn't stored (any more) ends as a failed operation, with its cause. */
    @Test
    fun clearNewOfAVirtualFolderNotStoredFails() {
        val account = SignedIn.signIn(servers)
        val component = ComponentProvider.getApplicationComponent()
        val operation = ClearNewOperation(ClearNewOperationData(account.accountId.uuid, 4711),
            CommandsProvider(component.mailCommunicatorProvider, component.mailProviderClient))

        val result = SignedIn.offMain { operation.onExecute() }

        assertTrue(result.toString(), result is OperationResult.FAILED && result.exception is QueueException)
    }
}
