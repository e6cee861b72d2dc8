package com.meltarix.portal.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.PlayServicesDevice
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.util.function.Predicate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.mailpush.MailPushServer
import standin.mailrest.Mailbox

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class PushAndPollJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = ComponentProvider.getApplicationComponent().preferences

    /** A fresh WorkManager (kept in a static); SignedIn.mount has forgotten a previous test's accounts. */
    @Before
    fun freshStart() {
        AppStatics.freshWorkManager()
    }

    @After
    fun tearDown() = host.close()

    @Test
    @Config(instrumentedPackages = ["com.google.android.gms.common"], shadows = [PlayServicesDevice::class])
    fun pushOfNewMailSyncsAndNotifies() {
        // Job: push notifications: the device registers for push, the push for a new mail reaches the messaging service, the app syncs and notifies.
        val push = MailPushServer()
        push.authorization = Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("MailPush")) != null }
        host.mount(MailPushServer.PREFIX, push)
        // the device holds a Firebase token
        FirebasePushPreferences().storePushToken("fcm-token-1")
        // on a device with Play services the sign-in switches push on and sets it up (the account settings' push
        // switch only turns it off and on again; without Play services the app hides that switch)
        val uuid = SignedIn.signIn(servers).accountId.uuid
        val inbox = servers.mailbox.folderOfType(Mailbox.INBOX)
        // first push: the app doesn't know the folder yet and syncs the whole account
        deliver(inbox.id, "Welcome", "bob@example.org")
        pushTo(push, inbox.id, uuid, firstPush = true)
        notificationWith("Welcome")

        // the sign-in's push set-up registered the account's synced folders
        val subscription = SignedIn.await { push.subscriptions().firstOrNull() }
        assertEquals(uuid, subscription.clientId)
        assertEquals("urn:fcm:fcm-token-1", subscription.endpoint)

        deliver(inbox.id, "Your parcel is on its way", "shop@example.org")
        pushTo(push, inbox.id, uuid, firstPush = false)
        notificationWith("Your parcel is on its way")
    }

    @Test
    fun pollWorkerFindsNewMailAndNotifies() {
        // Job: poll notifications: the poll the app schedules runs, syncs the polled account and notifies of new mail.
        val uuid = SignedIn.signIn(servers).accountId.uuid
        assertEquals(false, preferences.getAccount(uuid)!!.isUsingPush)
        deliver(servers.mailbox.folderOfType(Mailbox.INBOX).id, "Invoice 42", "billing@example.org")

        // the app's next start enqueues the poll, as an account polls (no Play services: the sign-in left push off)
        AppStatics.nextStartPoll()
        notificationWith("Invoice 42")
        // the poll did the refresh: it notes the time of its check
        SignedIn.await { preferences.getAccount(uuid)!!.getmLastAutomaticCheckTime().takeIf { it > 0 } }
    }

    @Test
    fun pollRefreshesEachSyncedFolderOfTheAccount() {
        // Job: poll notifications for a folder of the user's own that the user has synced (folder settings' switch):
        // the poll refreshes it besides the inbox and notifies of its new mail.
        val trips = servers.mailbox.createFolder("Trips", null)
        val account = SignedIn.signIn(servers)
        val folders = ComponentProvider.getApplicationComponent().folderRepository
        val local = SignedIn.await { folders.getMailFolderByPath(account.accountId.uuid, "Trips") }
        folders.updateFolderSyncState(Folder.ImapFolder(local.id), true)
        deliver(trips.id, "Flight times", "bob@example.org")

        AppStatics.nextStartPoll()
        notificationWith("Flight times")
    }

    private fun deliver(folderId: String, subject: String, from: String) {
        servers.mailbox.deliver(folderId, from, SignedIn.EMAIL, subject, "text of $subject", System.currentTimeMillis())
    }

    private fun pushTo(push: MailPushServer, folderId: String, uuid: String, firstPush: Boolean) {
        // FCM hands the push service's data message to the app's messaging service
        val data = if (firstPush) mapOf("type" to "MAIL", "clientId" to uuid, "folderId" to folderId) else push.pushesFor(folderId).single()
        Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("push@fcm").setData(data).build())
    }

    private fun notificationWith(text: String): Notification {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return SignedIn.await(30_000) {
            shadowOf(manager).allNotifications.firstOrNull { n ->
                listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT)
                    .any { n.extras.getCharSequence(it)?.contains(text) == true }
            }
        }
    }
}
