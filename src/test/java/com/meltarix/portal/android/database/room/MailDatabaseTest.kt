package com.meltarix.portal.android.database.room

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The mail database through its real DAOs: mails of a folder with the list filters, the mails of
 * a virtual folder, the full-text search, and the migration path to the current schema.
 */
@RunWith(RobolectricTestRunner::class)
class MailDatabaseTest {

    private lateinit var db: MailDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    private fun folder(remoteUid: String, type: Int) = FolderEntity.fromValues(
        accountId = 1, accountUuid = "account", name = remoteUid, path = remoteUid, unreadCount = 0,
        messageCount = 0, type = type, isSyncEnabled = true, parentFolderId = -1, lastSynced = 0,
        depth = 0, sortingPath = remoteUid, expireDays = 0
    )

    private fun mail(uid: String, folderId: Long, subject: String, date: Long, unread: Boolean = false, starred: Boolean = false) =
        MailEntity(
            remoteMailUid = uid, folderId = folderId, accountUid = "account", accountId = 1, subject = subject,
            sender = "sender@example.org", from = "sender@example.org", replyTo = null, to = "me@example.org",
            cc = null, bcc = null, date = date, internalDate = date, priority = null, bodyUri = null,
            preview = "preview of $subject", textBody = "text of $subject", isUnread = unread, isStarred = starred,
            syncStatus = 0, isSynced = true, isVisible = true, isHidden = 0, bodyDownloaded = 0,
            previewDownloaded = 1, mailBodyUri = null, pgpType = null, mailType = "email"
        )

    @Test
    fun aDownloadedBodyBecomesTheLocalBodyAndTheRemoteBodyUriStays() = runBlocking {
        val inbox = db.folderDao().insert(folder("inbox", 0))
        val id = db.mailDao().insertOrReplaceList(listOf(mail("1", inbox, "s", 1).apply { mailBodyUri = "../../Mail/1/Body" })).single()

        db.mailDao().updateMailHTMLBodyState(id, "file:///bodies/1.html", 1, true)

        val stored = db.mailDao().getMailBlocking(id)!!
        assertEquals("file:///bodies/1.html", stored.bodyUri)
        assertEquals("../../Mail/1/Body", stored.mailBodyUri)
    }

    @Test
    fun mailsOfAFolderAreFilteredAndNewestFirst() = runBlocking {
        val inbox = db.folderDao().insert(folder("inbox", 0))
        val other = db.folderDao().insert(folder("other", 2))
        val ids = db.mailDao().insertOrReplaceList(
            listOf(
                mail("1", inbox, "old", 1000, unread = true),
                mail("2", inbox, "new", 2000),
                mail("3", other, "elsewhere", 3000, unread = true)
            )
        )
        assertEquals(3, ids.size)

        assertEquals(listOf("new", "old"), db.mailDao().getMails(inbox).map { it.subject })
        val unreadOnly = db.mailDao().getVisibleMailsByFolderIdFlow(
            inbox, isReadFlags = listOf(true), hasAttachmentsFlags = listOf(true, false),
            isFavoriteFlags = listOf(true, false)
        ).first()
        assertEquals(listOf("1"), unreadOnly.map { it.remoteMailUid })
        assertEquals("text of old", db.mailDao().getMail(inbox, "1")?.textBody)
        assertEquals(listOf(0), db.mailDao().getFolderTypesForMailIds(listOf(ids[0])))

        db.mailDao().updateMailStarredState(listOf(ids[1]), true)
        assertEquals(1, db.mailDao().getFavouriteMailsCount("account", setOf(true, false)))
        assertEquals(0, db.mailDao().getFavouriteMailsCount("account", setOf(true)))
    }

    @Test
    fun virtualFolderListsOnlyItsLinkedMails() = runBlocking {
        val inbox = db.folderDao().insert(folder("inbox", 0))
        val ids = db.mailDao().insertOrReplaceList(
            listOf(mail("1", inbox, "linked", 1000), mail("2", inbox, "not linked", 2000))
        )
        val virtualFolderId = db.virtualFolderDao().insert(
            VirtualFolderEntity(
                remoteUid = "unread", accountUid = "account", accountId = 1, name = "Unread",
                remoteQuery = "is:unread", type = "unread", unreadCount = 0, totalMailCount = 1
            )
        )
        db.mailVirtualFolderXRefDao().insertOrUpdateList(listOf(MailVirtualFolderXRefEntity(ids[0], virtualFolderId)))

        val mails = db.virtualFolderDao().getMailsFlow(virtualFolderId).first()
        assertEquals(listOf("linked"), mails.map { it.subject })
        assertEquals(1, db.virtualFolderDao().getNumberOfSyncedMails(virtualFolderId))
        assertEquals(listOf(ids[0]), db.mailDao().getMailsByIds("account", listOf(ids[0], ids[1])).filter {
            it.id == ids[0]
        }.map { it.id })
    }

    @Test
    fun fullTextSearchFindsMailsByTheirText() = runBlocking {
        val inbox = db.folderDao().insert(folder("inbox", 0))
        db.mailDao().insertOrReplaceList(
            listOf(mail("1", inbox, "invoice march", 1000), mail("2", inbox, "holiday photos", 2000))
        )
        db.mailSearchDao().synchronizeWithMailTable()

        val found = db.mailDao().getFullTextSearchFlow("invoice*", 1).first()
        assertEquals(listOf("1"), found.map { it.remoteMailUid })
        assertEquals(
            listOf("2"),
            db.mailDao().getVisibleMailsFlowForSearchQuery("%holiday%").first().map { it.remoteMailUid }
        )
    }

    @Test
    fun aVersion18DatabaseIsMigratedToTheCurrentSchema() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("migration-test.db")
        file.parentFile?.mkdirs()
        file.delete()
        // The version 18 schema: today's tables less the columns and tables added since.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            val current = Room.inMemoryDatabaseBuilder(context, MailDatabase::class.java).build()
            val statements = mutableListOf<String>()
            current.openHelper.writableDatabase.query(
                "SELECT sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'mailSearch%' " +
                    "AND name NOT LIKE 'room_%' AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%' ORDER BY type = 'view'"
            ).use { cursor -> while (cursor.moveToNext()) statements.add(cursor.getString(0)) }
            current.close()
            statements.forEach { old.execSQL(it) }
            old.execSQL("CREATE VIRTUAL TABLE `mailSearch` USING FTS4(`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `body` TEXT)")
            old.version = 18
        }

        val migrated = Room.databaseBuilder(context, MailDatabase::class.java, "migration-test.db")
            .allowMainThreadQueries()
            .addMigrations(*MailDatabase.ALL_MIGRATIONS)
            .build()
        val columns = mutableListOf<String>()
        migrated.openHelper.writableDatabase.query("PRAGMA table_info(`mailSearch`)").use { cursor ->
            while (cursor.moveToNext()) columns.add(cursor.getString(1))
        }
        assertTrue(columns.containsAll(listOf("preview", "hint")))
        assertEquals(21, migrated.openHelper.readableDatabase.version)
        migrated.close()
    }
}
