package com.meltarix.portal.android.database.room

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.OperationApplicationException
import android.net.Uri
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.DatabaseModuleAdapter
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The mail content provider answers queries from the Room database: a selection on the mail uri,
 * the id of a single-mail uri, the folder data of the extended view, and updates that reach the
 * rows and are announced to the app.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMailProviderTest {

    private val notified = mutableListOf<Uri>()
    private lateinit var provider: RoomMailProvider
    private lateinit var authority: String
    private var inboxId = 0L
    private var unreadId = 0L

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        DatabaseModule.init(context, object : DatabaseModuleAdapter {
            override fun notifyUri(uri: Uri) {
                notified.add(uri)
            }
        })
        authority = RoomMailProvider.getAuthority(context)
        provider = Robolectric.buildContentProvider(RoomMailProvider::class.java).create(authority).get()

        val db = DatabaseModule.roomDatabaseInjectionComponent.mailDatabase
        inboxId = db.folderDao().insert(
            FolderEntity.fromValues(1, "account", "Inbox", "INBOX", 0, 0, 0, true, -1, 0, 0, "INBOX", 0)
        )
        val ids = db.mailDao().insertOrReplaceList(listOf(mail("a", unread = true, date = 2000), mail("b", unread = false, date = 1000)))
        unreadId = ids[0]
    }

    private fun mail(uid: String, unread: Boolean, date: Long, folderId: Long = inboxId, starred: Boolean = false) = MailEntity(
        remoteMailUid = uid, folderId = folderId, accountUid = "account", accountId = 1, subject = "subject $uid",
        sender = "sender", from = null, replyTo = null, to = null, cc = null, bcc = null, date = date,
        internalDate = date, priority = null, bodyUri = null, preview = null, textBody = null, isUnread = unread, isStarred = starred,
        syncStatus = 0, isHidden = 0, bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = null,
        pgpType = null, mailType = "email"
    )

    private fun uidsOf(uri: Uri, selection: String?, args: Array<String>?): List<String> =
        requireNotNull(provider.query(uri, null, selection, args, "internalDate DESC")).use { cursor ->
            val column = cursor.getColumnIndexOrThrow("remote_mail_uid")
            generateSequence { if (cursor.moveToNext()) cursor.getString(column) else null }.toList()
        }

    @Test
    fun queriesFilterBySelectionOrById() {
        assertEquals(listOf("a", "b"), uidsOf(RoomMailProvider.getMailUri(authority), null, null))
        assertEquals(listOf("a"), uidsOf(RoomMailProvider.getMailUri(authority), "isUnread = ?", arrayOf("1")))
        // A single-mail uri answers its own row whatever the selection says.
        assertEquals(
            listOf("a"),
            uidsOf(RoomMailProvider.getSingleMailUri(authority, unreadId), "isUnread = ?", arrayOf("0"))
        )
    }

    @Test
    fun extendedViewCarriesTheFolderOfEachMail() {
        val uri = RoomMailProvider.getMailExtendedViewUri(authority)
        requireNotNull(provider.query(uri, arrayOf("remote_mail_uid", "folderPath"), "isUnread = 1", null, null)).use {
            assertTrue(it.moveToFirst())
            assertEquals("a", it.getString(0))
            assertEquals("INBOX", it.getString(1))
            assertFalse(it.moveToNext())
        }
    }

    @Test
    fun updateOfASingleMailChangesTheRowAndIsAnnounced() {
        val values = ContentValues().apply { put("isUnread", false) }
        provider.update(RoomMailProvider.getSingleMailUri(authority, unreadId), values, null, null)

        assertEquals(emptyList<String>(), uidsOf(RoomMailProvider.getMailUri(authority), "isUnread = 1", null))
        assertTrue(notified.isNotEmpty())
    }

    @Test
    fun aFailedBatchDoesNotHoldBackLaterAnnouncements() {
        val failing = ContentProviderOperation.newAssertQuery(RoomMailProvider.getMailUri(authority)).withExpectedCount(5).build()
        try {
            provider.applyBatch(arrayListOf(failing))
            fail("the batch passed")
        } catch (expected: OperationApplicationException) {
        }
        notified.clear()

        provider.update(RoomMailProvider.getSingleMailUri(authority, unreadId), ContentValues().apply { put("isUnread", false) }, null, null)

        assertTrue(notified.isNotEmpty())
    }

    @Test
    fun favoritesLeaveOutAStarredMailInTheTrash() = runBlocking {
        val db = DatabaseModule.roomDatabaseInjectionComponent.mailDatabase
        val trashId = db.folderDao().insert(
            FolderEntity.fromValues(1, "account", "Trash", "Trash", 0, 0, 3, true, -1, 0, 0, "Trash", 0)
        )
        db.mailDao().insertOrReplaceList(listOf(mail("c", false, 3000, starred = true), mail("d", false, 4000, trashId, starred = true)))

        val favorites = FavoritesFolder().sqliteWhereClause(1)
        assertEquals(listOf("c"), uidsOf(RoomMailProvider.getMailExtendedViewUri(authority), favorites, null))
    }
}
