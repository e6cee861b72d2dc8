package com.meltarix.portal.core.restmail.sync

import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The folder sync's change set: headers already stored are updates, the others inserts, and the
 * stored synced mails that the server's id list no longer names are deletions, but only when the
 * folder's ETag changed; local-only mails (K9LOCAL:) are never deleted.
 */
@RunWith(RobolectricTestRunner::class)
class SyncChangeSetTest {

    private lateinit var db: MailDatabase
    private lateinit var calculator: SyncChangeSetCalculator
    private var folderId = 0L
    private val account = MailSyncAccount(accountUuid = "account", accountId = 1)

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase::class.java)
            .allowMainThreadQueries().build()
        calculator = SyncChangeSetCalculator(MailSyncRepository { db })
        folderId = runBlocking { db.folderDao().insert(
            FolderEntity.fromValues(
                accountId = 1, accountUuid = "account", name = "Inbox", path = "Inbox", unreadCount = 0,
                messageCount = 0, type = 0, isSyncEnabled = true, parentFolderId = -1, lastSynced = 0,
                depth = 0, sortingPath = "0", expireDays = 0
            )
        ) }
    }

    @After
    fun tearDown() = db.close()

    private fun stored(uid: String) = db.mailDao().insertOrReplaceList(
        listOf(
            MailEntity(
                remoteMailUid = uid, folderId = folderId, accountUid = "account", accountId = 1, subject = uid,
                sender = "s@example.org", from = "s@example.org", replyTo = null, to = "me@example.org", cc = null,
                bcc = null, date = 1, internalDate = 1, priority = null, bodyUri = null, preview = "", textBody = "",
                isUnread = true, isStarred = false, syncStatus = 0, isSynced = true, isVisible = true, isHidden = 0,
                bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = null, pgpType = null, mailType = "email"
            )
        )
    ).single()

    private fun header(id: String) = RestMessageHeaderResponse(
        mailURI = "Mail/$id",
        attribute = RestMessageHeaderResponse.MessageAttribute(
            folderIdentifier = "f1", read = false, spam = false, replied = false, forwarded = false, flagged = false,
            hasHtmlDisplayPart = true, hasDisplayParts = true, internalDate = 1, newsletter = false,
            oneClickNewsletterUnsubscription = false, tags = emptyList(), schemaOrgEmail = false, properties = emptyMap()
        ),
        attachments = RestMessageHeaderResponse.MessageAttachments(emptyList()),
        mailBodyURI = "Mail/$id/Body",
        security = RestMessageHeaderResponse.MessageSecurity(senderTrusted = false, brandLogo = false),
        mailHeader = RestMessageHeaderResponse.MessageHeader(
            from = "s@example.org", cc = emptyList(), bcc = emptyList(), to = emptyList(), subject = id, date = 1, priority = 3
        )
    )

    private fun response(etag: String, vararg ids: String) = RestMessagesHeadersListResponse().apply {
        setMail(ids.map { header(it) })
        setEtag(etag)
    }

    @Test
    fun storedHeadersAreUpdatesNewOnesInsertsAndVanishedOnesDeletions() {
        stored("../../Mail/a")
        stored("../../Mail/b")
        val gone = stored("../../Mail/c")
        val local = stored("K9LOCAL:draft")

        val changeSet = calculator.calculateChangeSetForFolder(
            account, Folder.ImapFolder(folderId), "4", response("7", "b", "d"),
            existingRemoteIds = setOf("../../Mail/a", "../../Mail/b", "../../Mail/d")
        )

        assertEquals(listOf("../../Mail/b"), changeSet.messagesToUpdate.map { it.mailURI })
        assertEquals(listOf("../../Mail/d"), changeSet.messagesToInsert.map { it.mailURI })
        assertEquals(listOf(gone), changeSet.messagesToDelete)
        assertEquals(false, changeSet.messagesToDelete.contains(local))
    }

    @Test
    fun anUnchangedEtagDeletesNothing() {
        stored("../../Mail/a")

        val changeSet = calculator.calculateChangeSetForFolder(
            account, Folder.ImapFolder(folderId), "7", response("7", "e"), existingRemoteIds = setOf("../../Mail/e")
        )

        assertEquals(listOf("../../Mail/e"), changeSet.messagesToInsert.map { it.mailURI })
        assertEquals(emptyList<Long>(), changeSet.messagesToDelete)
    }
}
