package com.meltarix.portal.push

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.poll.ReschedulePollWorker
import com.meltarix.portal.testing.AppStatics
import java.time.Duration
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The poll and push decisions: the poll chain polls and comes back after the shortest interval of
 * the accounts that poll (push accounts and accounts without interval don't poll) and stops when no
 * account polls; a mail push is taken only with type, client and folder, for a known account that
 * uses push.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class PushAndPollDecisionsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = ComponentProvider.getApplicationComponent().preferences

    /** A fresh WorkManager (kept in a static). */
    @Before
    fun freshStart() {
        AppStatics.freshWorkManager()
    }

    @Test
    fun pollComesBackAfterTheShortestPollingInterval() {
        account(push = true, interval = 5)
        account(push = false, interval = 60)
        account(push = false, interval = 15)
        account(push = false, interval = 0)

        ReschedulePollWorker.Enqueuer(app).enqueue(ReschedulePollWorker.NOW)

        val next = awaitWork("ReschedulePollWorker") { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis > 1_000 }
        assertEquals(Duration.ofMinutes(15).toMillis(), next.initialDelayMillis)
        awaitWork("PollWorker") { it.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun pollStopsWithoutPollingAccount() {
        account(push = true, interval = 15)
        account(push = false, interval = 0)

        ReschedulePollWorker.Enqueuer(app).enqueue(ReschedulePollWorker.NOW)

        awaitWork("ReschedulePollWorker") { it.state == WorkInfo.State.SUCCEEDED }
        assertTrue(works("ReschedulePollWorker").none { it.state == WorkInfo.State.ENQUEUED })
        assertTrue(works("PollWorker").none { it.state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun mailPushIsTakenOnlyForAKnownPushAccount() {
        val pushing = account(push = true, interval = 180)
        val polling = account(push = false, interval = 180)
        val service = Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(push("type" to "MAIL", "clientId" to polling.uuid, "folderId" to "f1"))
        service.onMessageReceived(push("type" to "MAIL", "folderId" to "f2"))
        service.onMessageReceived(push("type" to "SECURITY_NOTIFICATION", "clientId" to pushing.uuid, "folderId" to "f4"))
        service.onMessageReceived(push("type" to "MAIL", "clientId" to pushing.uuid, "folderId" to "f3"))
        service.onMessageReceived(push("type" to "MAIL", "clientId" to pushing.uuid, "folderId" to "f3"))

        assertEquals(mapOf("f3" to 2), ComponentProvider.getApplicationComponent().pushProblemTracker.folderIdSet)
    }

    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("push@fcm").setData(mapOf(*data)).build()

    private fun account(push: Boolean, interval: Int): Account = Account().also {
        it.isUsingPush = push
        it.setAutomaticCheckIntervalMinutes(interval)
        preferences.addNewAccount(it)
        it.save(preferences)
    }

    private fun works(name: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /** Lets the clock and the workers run until a work of [name] matches, at most 20 s. */
    private fun awaitWork(name: String, match: (WorkInfo) -> Boolean): WorkInfo {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            works(name).firstOrNull(match)?.let { return it }
            check(System.currentTimeMillis() < end) { "no matching $name: ${works(name)}" }
            Thread.sleep(50)
        }
    }
}
