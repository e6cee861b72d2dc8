package com.meltarix.portal.android.mail.outboxsync.operation

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.mailrest.MailAccountInfoServer
import standin.mailrest.MailRestSend
import standin.mailrest.MailRestServer
import standin.mailrest.Mailbox
import standin.oauth2.OAuth2Server
import java.io.File
import java.util.Date

/**
 * The outbox queue and its retry: a mail the network failed on stays queued (ERROR) and goes out on the next
 * run; a mail the server refuses for good leaves the outbox and is kept as a draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class OutboxRetryTest {

    private var host: StandInHost? = null
    private lateinit var servers: SignedIn.Servers
    private var accountId = 0L
    private val outbox get() = OutboxSyncModule.getOutboxSyncComponent().outboxRepo

    @Before
    fun signIn() {
        host = StandInHost.start()
        servers = SignedIn.mount(host!!)
        accountId = SignedIn.signIn(servers).accountId.databaseId
    }

    @After
    fun stop() {
        host?.close()
    }

    private fun queue(subject: String, body: String) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$subject.html").apply { writeText(body) }
        SignedIn.offMain { outbox.saveMail(
            OutboxMailRepresentation(
                accountId = accountId, date = Date(), outboxSyncState = OutboxSyncState.PENDING,
                bodyUri = file.toURI().toString(), subject = subject, sender = "Alice", from = SignedIn.EMAIL,
                to = "bob@example.org", cc = "", bcc = "", priority = OutboxMailPriority.NORMAL,
                forwardedQuotedMailId = null, replayedQuotedMailId = null, isHtmlContent = true
            ),
            emptyList()
        ) }
    }

    private fun sync() = SignedIn.offMain { OutboxSyncOperationProvider().executeSync(accountId) }

    private fun sent() = servers.mailbox.mailsIn(servers.mailbox.folderOfType(Mailbox.SENT).id).map { it.subject }

    @Test
    fun mailTheNetworkFailedOnStaysQueuedAndGoesOutOnTheNextRun() {
        queue("Plans", "<p>see you</p>")
        host!!.close()
        host = null
        try {
            sync()
            fail("no network, yet sent")
        } catch (e: NonPermanentFailureException) {
            assertEquals(MailSentErrorType.NO_NETWORK_ERROR, e.errorType)
        }
        assertEquals(OutboxSyncState.ERROR, SignedIn.offMain { outbox.getMails(accountId) }.single().outboxSyncState)

        host = StandInHost.start().mount(OAuth2Server.PREFIX, servers.oauth2).mount(MobileContextServer.PREFIX, servers.context)
            .mount(MailRestServer.PREFIX, servers.mailRest).mount(MailAccountInfoServer.PREFIX, servers.accountInfo)
        sync()

        assertTrue(SignedIn.offMain { outbox.getMails(accountId) }.isEmpty())
        assertEquals(listOf("Plans"), sent())
    }

    @Test
    fun mailTheServerRefusesForGoodLeavesTheOutboxAsADraft() {
        (servers.mailRest.parts.single() as MailRestSend).maxMailSize = 10
        queue("Big", "<p>longer than ten bytes</p>")

        sync()

        assertTrue(SignedIn.offMain { outbox.getMails(accountId) }.isEmpty())
        assertTrue(sent().isEmpty())
        assertEquals("Big", SignedIn.offMain { DraftSyncModule.getDraftSyncComponent().draftRepo.getDrafts(accountId) }.single().subject)
    }
}
