package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.mailrest.Mailbox
import java.io.File
import java.net.URI
import java.util.Date

/**
 * Draft load: the server's drafts come into the local store with their recipients and body, a draft deleted on
 * the server leaves it, and an unchanged list (same ETag) changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class DraftLoadTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers
    private var accountId = 0L
    private val repo get() = DraftSyncModule.getDraftSyncComponent().draftRepo

    /** The draft store, as the app uses it: off the main thread. */
    private fun <T> drafts(block: DraftRepo.() -> T): T = SignedIn.offMain { repo.block() }

    @Before
    fun signIn() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
        accountId = SignedIn.signIn(servers).accountId.databaseId
    }

    @After
    fun stop() = host.close()

    @Test
    fun serverDraftsAreLoadedAndLeaveWhenDeletedThere() {
        val mailbox = servers.mailbox
        val remote = mailbox.deliver(mailbox.folderOfType(Mailbox.DRAFTS).id, SignedIn.EMAIL, "bob@example.org", "Later", "half done", 1000)

        drafts { downloadDrafts(accountId) }
        val local = drafts { getDrafts(accountId) }.single()
        assertEquals("Later", local.subject)
        assertEquals(remote.id, local.uid)
        assertEquals("bob@example.org", local.to)

        drafts { downloadDraftBody(accountId, local.draftId) }
        val bodyUri = drafts { getDrafts(accountId) }.single().bodyUri!!
        assertEquals("half done", File(URI(bodyUri)).readText())

        drafts { downloadDrafts(accountId) }
        assertEquals(1, drafts { getDrafts(accountId) }.size)

        mailbox.delete(remote)
        drafts { downloadDrafts(accountId) }
        assertTrue(drafts { getDrafts(accountId) }.isEmpty())
    }

    @Test
    fun aLocalDraftWithAnEmptyUidStaysWhenTheServerListChanges() {
        val mailbox = servers.mailbox
        val folder = mailbox.folderOfType(Mailbox.DRAFTS).id
        mailbox.deliver(folder, SignedIn.EMAIL, "bob@example.org", "Later", "half done", 1000)
        drafts { downloadDrafts(accountId) }
        val localId = drafts { draftDao.insertDraft(Draft(uid = "", accountId = accountId, isRead = true, isFlagged = false)) }

        mailbox.deliver(folder, SignedIn.EMAIL, "carol@example.org", "Soon", "not yet", 2000)
        drafts { downloadDrafts(accountId) }
        val local = drafts { draftDao.getAllDrafts(accountId) }
        assertEquals(3, local.size)
        assertTrue(local.any { it.id == localId })
    }

    /**
     * A draft with an attachment whose local copy isn't there (still the picked file's content URI) is uploaded with
     * its other attachment.
     */
    @Test
    fun aDraftWithAnAttachmentNotCopiedYetIsUploaded() {
        val notes = File(RuntimeEnvironment.getApplication().filesDir, "notes.txt").apply { writeText("bring cake") }
        fun attachment(name: String, uri: String) = DraftAttachment(revisionId = 0, name = name, attachmentUri = uri,
            thumbnailUri = null, size = 10, contentType = "text/plain", draftSourceType = DraftAttachmentSourceType.LOCAL_FILESYSTEM)
        val revision = Revision(draftId = 0, subject = "Later", sender = SignedIn.EMAIL, from = SignedIn.EMAIL,
            to = "bob@example.org", cc = "", bcc = "", priority = DraftPriority.NORMAL, dispositionNotificationRequested = false,
            bodyUri = null, draftSyncState = DraftSyncState.PENDING, creationDate = Date())
        val draftId = drafts {
            draftDao.insertDraftWithAttachments(Draft(accountId = accountId, isRead = true, isFlagged = false),
                listOf(attachment("picked.txt", "content://picked.files/picked.txt"), attachment("notes.txt", notes.toURI().toString())),
                revision)
        }

        drafts { uploadDraft(accountId, draftId, draftDao.getLatestRevisionIdForDraft(draftId)!!) }

        val uploaded = servers.mailbox.mailsIn(servers.mailbox.folderOfType(Mailbox.DRAFTS).id).single()
        assertEquals("Later", uploaded.subject)
        assertEquals("bring cake", String(uploaded.attachments.single().data))
    }
}
