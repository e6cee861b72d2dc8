package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.core.Flag
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.mailrest.MailRestServer
import standin.mailrest.Mailbox

/**
 * The REST mail commands against the mail service and how they map its answers: a batch answer
 * naming a vanished mail is a partial success that drops the mail locally, a folder the server no
 * longer knows fails for good with FolderNotFoundException, the folder quota gives
 * FolderQuotaExceededException, and a broken connection becomes NoNetworkCommandException (retried).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class MailRestCommandsTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers

    /** The stand-ins, mounted once the test's app is created (the sign-in fixture needs it). */
    @Before
    fun startHost() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
    }

    @After
    fun stopHost() = host.close()

    private val mailbox get() = servers.mailbox

    /** Signs in and waits until the login's folder sync stored the folders; gives the account uuid and id. */
    private fun signedIn(): Pair<String, Long> {
        val account = SignedIn.signIn(servers)
        SignedIn.await { ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(account.accountId.uuid, 0) }
        return account.accountId.uuid to account.accountId.databaseId
    }

    private inline fun <reified T : Throwable> failure(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return e
            throw e
        }
        fail("no ${T::class.java.simpleName}")
        throw AssertionError()
    }

    @Test
    fun flagBatchNamingAVanishedMailIsAPartialSuccess() {
        val (uuid, _) = signedIn()
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        val kept = mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "kept", "", 2)
        val gone = mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "gone", "", 1)
        mailbox.delete(gone)

        val result = SetFlagRestCommand(uuid, arrayOf("../../Mail/${kept.id}", "../../Mail/${gone.id}"), Flag.SEEN, true).doCommand()

        assertEquals(CommandResult.PARTIAL_SUCCESS, result)
        assertTrue(kept.read)
    }

    @Test
    fun movingIntoAFolderTheServerDroppedFailsForGood() {
        val target = mailbox.createFolder("Old", null)
        val (uuid, _) = signedIn()
        val localTarget = SignedIn.await {
            ComponentProvider.getApplicationComponent().folderRepository.getMailFolderByPath(uuid, "Old")
        }
        mailbox.deleteFolder(target)
        val mail = mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "bob@example.org", SignedIn.EMAIL, "x", "", 1)

        val e = failure<QueueException> { MoveMessagesRestCommand(uuid, localTarget.id, listOf("../../Mail/${mail.id}")).doCommand() }

        assertTrue(e.isPermanentFailure)
        assertTrue(e.cause is FolderNotFoundException)
        assertEquals(Mailbox.INBOX, mailbox.folder(mail.folderId).type)
    }

    @Test
    fun creatingAFolderBeyondTheQuotaIsRefused() {
        val (_, accountId) = signedIn()
        mailbox.maxUserFolders = 0
        try {
            failure<FolderQuotaExceededException> { AddFolderRestCommand("Projects", accountId, -1L).doCommand() }
        } finally {
            mailbox.maxUserFolders = 50
        }

        assertEquals(null, mailbox.folderByName("Projects"))
    }

    @Test
    fun aBrokenConnectionIsRetriedAsNoNetwork() {
        val (uuid, _) = signedIn()
        val mail = mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "bob@example.org", SignedIn.EMAIL, "x", "", 1)
        // the service hangs up without answering
        servers.mailRest.parts.add(0, MailRestServer.Part { exchange, _ -> exchange.close(); true })
        try {
            val e = failure<NoNetworkCommandException> { SetFlagRestCommand(uuid, arrayOf("../../Mail/${mail.id}"), Flag.FLAGGED, true).doCommand() }
            assertFalse(e.isPermanentFailure)
        } finally {
            servers.mailRest.parts.removeAt(0)
        }
        assertFalse(mail.flagged)
    }

    @Test
    fun trashingWithAVanishedMailStillMovesTheOthersToTheLocalTrash() {
        val inbox = mailbox.folderOfType(Mailbox.INBOX)
        mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "kept", "", System.currentTimeMillis() - 60_000)
        val gone = mailbox.deliver(inbox.id, "bob@example.org", SignedIn.EMAIL, "gone", "", System.currentTimeMillis())
        val (uuid, accountId) = signedIn()
        val component = ComponentProvider.getApplicationComponent()
        val mailDao = DatabaseModule.roomDatabaseInjectionComponent.mailDatabase.mailDao()
        val localInbox = component.folderRepository.getMailFolder(uuid, 0)!!
        val local = SignedIn.await(30_000) { mailDao.getMails(localInbox.id).takeIf { it.size == 2 } }
        mailbox.delete(gone)

        val result = DeleteMessagesCommand(component.preferences.getAccount(accountId)!!, local.map { it.remoteMailUid }, true).doCommand()

        assertEquals(CommandResult.PARTIAL_SUCCESS, result)
        val trash = component.folderRepository.getMailFolder(uuid, 3)!!
        assertEquals(listOf("kept"), mailDao.getMails(trash.id).map { it.subject })
    }
}
