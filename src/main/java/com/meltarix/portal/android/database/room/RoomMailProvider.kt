/*
 * Exposes the folder, mail, mail extended view and attachment tables of a Room database through
 * content URIs, translating each provider call into a SupportSQLiteQuery or entity that a DAO
 * runs. onCreate fills the UriMatcher, and every other method starts by matching the URI to an
 * integer code that picks the table name, the DAO and whether a trailing id replaces the caller's
 * selection. DAO calls run on the IO dispatcher while the calling thread blocks, so each provider
 * method returns only after the database work is done. After inserts, updates and deletes, change
 * notifications go to the URI and its related view URIs unless the URI carries the no_notification
 * parameter; inside applyBatch they are collected in a set and sent once when the batch ends. The
 * companion object builds the content URIs from an authority derived from the package name and
 * hands out projections and loader ids.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.OperationApplicationException
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.meltarix.portal.android.database.DatabaseModuleAdapter
import com.meltarix.portal.android.database.room.contract.AttachmentContract
import com.meltarix.portal.android.database.room.contract.FolderContract
import com.meltarix.portal.android.database.room.contract.MailContract
import com.meltarix.portal.android.database.room.contract.MailExtendedViewContract
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.AttachmentEntity.Companion.toAttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity.Companion.toFolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailEntity.Companion.toMailEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import android.content.Context
import java.util.HashSet

open class RoomMailProvider : ContentProvider() {
    /**
     * Every routing decision below calls uriMatcher.match, so the patterns registered in onCreate
     * decide which URIs any method accepts; the class is open and the matcher protected, so a
     * subclass works against the same code table.
     */
    protected val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Built on first access, not in onCreate, so the first query or write pays the cost of opening
     * the database; the default lazy mode is synchronized, so concurrent first calls still get one
     * instance.
     */
    internal val mailDatabase: MailDatabase by lazy(RoomMailProviderMailDatabaseInitializer)

    /**
     * Only read in notifyUri, so it is created when the first notification that matches a
     * registered URI is posted.
     */
    private val databaseModuleAdapter: DatabaseModuleAdapter by lazy(RoomMailProviderDatabaseModuleAdapterInitializer)

    /**
     * While [isApplyingBatch] is set to true,
     * this buffer collects the [Uri]s to be notified
     * and only notifies them when applying batch finishes.
     */
    private val delayedNotifications = HashSet<Uri>()
    /**
     * Indicates whether a batch operation is being applied.
     */
    private var isApplyingBatch = false

    /**
     * This implementation applies operations in a for loop.
     * Each [ContentProviderOperation] is therefore processed
     * one by one and in the right order by calling the
     * right methods of this provider.
     *
     * However, because of [isApplyingBatch] being set to true, the [notifyUri]
     * is not called directly but in [executeSendNotifications], which
     * is called at the end of this method. Hence the [notifyUri] is called
     * only after all [ContentProviderOperation] are processed.
     *
     * @param operations you want to apply.
     * @return an [ContentProviderResult] array.
     */
    @Throws(OperationApplicationException::class)
    override fun applyBatch(
            operations: ArrayList<ContentProviderOperation>
    ): Array<ContentProviderResult> {

        val size = operations.size
        val results = mutableListOf<ContentProviderResult>()
        Timber.i("Applying a batch of $size operations.")

        // Must be set before the loop so that every insert, update or delete reached through
        // operation.apply buffers its notifications instead of posting them.
        isApplyingBatch = true
        try {
            // Each operation receives the results gathered so far plus its own index, which lets
            // an operation refer back to the id or count produced by an earlier one; a fresh array
            // copy is made on every step.
            operations.forEachIndexed { index: Int, operation: ContentProviderOperation ->
                results.add(operation.apply(this, results.toTypedArray(), index))
            }
        } finally {
            // Running in finally resets the flag and flushes the buffer even when an operation
            // throws, so writes that already succeeded are still announced and later single calls
            // do not keep buffering forever.
            isApplyingBatch = false
            // The buffer is a set, so a URI touched by several operations in one batch is notified
            // once; for example ten inserts into the mail URI produce one notification for it and
            // one for the extended view.
            executeSendNotifications()
        }

        return results.toTypedArray()
    }

    override fun onCreate(): Boolean {
        uriMatcher.addURI(getAuthority(context), "folder", ALL_FOLDERS)
        uriMatcher.addURI(getAuthority(context), "folder/#", SINGLE_FOLDER)
        uriMatcher.addURI(getAuthority(context), "mail", ALL_MAILS)
        uriMatcher.addURI(getAuthority(context), "mail/#", SINGLE_MAIL)
        uriMatcher.addURI(
                getAuthority(context),
                "mail_extended_view",
                MAIL_EXTENDED_VIEW
        )
        uriMatcher.addURI(
                getAuthority(context),
                "attachment",
                ALL_ATTACHMENTS
        )
        uriMatcher.addURI(
                getAuthority(context),
                "attachment/#",
                SINGLE_ATTACHMENT
        )
        // Returns true unconditionally, since no database work happens here.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        Timber.d("query %s", uri)

        // For a single-id URI the caller's selection and arguments are ignored and replaced by an
        // _id filter bound to the last path segment, so mail/17 becomes a query on mail with _id =
        // ? and argument 17.
        val query: SupportSQLiteQuery = if (isSingleIdUri(uri)) {
            SupportSQLiteQueryBuilder
                .builder(getTableFromUri(uri))
                .selection(getSingleIdSelectionString(uri), arrayOf(ContentUris.parseId(uri)))
                .columns(projection)
                .orderBy(sortOrder)
                .create()
        } else {
            // Otherwise the caller's selection passes through unchanged; a null selection adds no
            // WHERE clause and a null projection selects all columns.
            SupportSQLiteQueryBuilder
                .builder(getTableFromUri(uri))
                .selection(selection, selectionArgs)
                .columns(projection)
                .orderBy(sortOrder)
                .create()
        }

        // Errors from getTableFromUri while building the query happen before the try below and
        // reach the caller; errors while running it are caught.
        Timber.d("Create raw query: %s", query.sql)
        try {
            // MAIL_EXTENDED_VIEW shares the mail DAO branch, but the SQL built above already names
            // the mail_extended_view table, so the view is what gets read.
            val cursor = when (uriMatcher.match(uri)) {
                ALL_FOLDERS, SINGLE_FOLDER -> runWithBlockingCurrentThread {
                    mailDatabase.folderDao().getFolderCursor(query)
                }
                ALL_MAILS, SINGLE_MAIL, MAIL_EXTENDED_VIEW -> runWithBlockingCurrentThread {
                    mailDatabase.mailDao().getMailCursor(query)
                }
                ALL_ATTACHMENTS, SINGLE_ATTACHMENT -> runWithBlockingCurrentThread {
                    mailDatabase.attachmentDao().getAttachmentCursor(query)
                }
                else -> throw IllegalArgumentException("Unknown uri $uri")
            }

            // Registers the returned cursor with the content resolver under the query URI, so a
            // notifyChange posted for that URI by the write methods reaches it.
            cursor?.setNotificationUri(checkNotNull(context).contentResolver, uri)
            return cursor
        } catch (e: Exception) {
            // Any failure while running the query is logged and swallowed, and the caller gets
            // null instead of an exception.
            Timber.e(e, "Could not get cursor")
        }

        return null
    }

    /**
     * True only for the three numeric-id patterns; query and delete use it to decide whether the
     * trailing id replaces the caller's selection.
     */
    private fun isSingleIdUri(uri: Uri): Boolean {
        val id = uriMatcher.match(uri)
        return id == SINGLE_FOLDER || id == SINGLE_MAIL || id == SINGLE_ATTACHMENT
    }

    private fun getSingleIdSelectionString(uri: Uri): String {
        val id = uriMatcher.match(uri)

        // Callers only reach here after isSingleIdUri returned true, so the exception marks a
        // mismatch between the two checks.
        if (id == SINGLE_FOLDER || id == SINGLE_MAIL || id == SINGLE_ATTACHMENT) {
            return "_id = ?"
        }

        throw IllegalArgumentException("Could not get single id query string")
    }

    private fun getTableFromUri(uri: Uri): String {
        // MAIL_EXTENDED_VIEW maps to a table here, but insert, delete and getContentUriFromUri
        // have no branch for it, so through this provider the view can only be queried.
        return when (uriMatcher.match(uri)) {
            ALL_FOLDERS, SINGLE_FOLDER -> "folder"
            ALL_MAILS, SINGLE_MAIL -> "mail"
            MAIL_EXTENDED_VIEW -> "mail_extended_view"
            ALL_ATTACHMENTS, SINGLE_ATTACHMENT -> "attachment"
            else -> throw IllegalArgumentException("Unknown uri: $uri")
        }
    }

    override fun getType(uri: Uri): String {
        // Each code, single-item ones included, returns a type with the vnd.android.cursor.dir
        // prefix; URIs the matcher does not know throw.
        return when (uriMatcher.match(uri)) {
            ALL_FOLDERS, SINGLE_FOLDER -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.folder"
            ALL_MAILS, SINGLE_MAIL -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.mail"
            MAIL_EXTENDED_VIEW -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.mail_extended_view"
            ALL_ATTACHMENTS, SINGLE_ATTACHMENT -> "vnd.android.cursor.dir/vnd.com.meltarix.portal.ui.database.attachment"
            else -> throw IllegalArgumentException("Unsupported URI: $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        Timber.d("insert $uri")

        // Single and collection URIs insert the same way; any id in the path is not used. Null
        // values throw from requireNotNull, mails go through insertOrUpdate while folders and
        // attachments use insert, and an unknown code yields -1 without touching the database.
        val insertId: Long = when (uriMatcher.match(uri)) {
            SINGLE_FOLDER, ALL_FOLDERS -> {
                val entity = requireNotNull(values).toFolderEntity()
                val id = runWithBlockingCurrentThread {
                    mailDatabase.folderDao().insert(entity)
                }
                id
            }
            SINGLE_MAIL, ALL_MAILS -> {
                val entity = requireNotNull(values).toMailEntity()
                val id = runWithBlockingCurrentThread {
                    mailDatabase.mailDao().insertOrUpdate(entity)
                }
                id
            }
            SINGLE_ATTACHMENT, ALL_ATTACHMENTS -> {
                val entity = requireNotNull(values).toAttachmentEntity()
                val id = runWithBlockingCurrentThread {
                    mailDatabase.attachmentDao().insert(entity)
                }
                id
            }
            else -> -1L
        }

        // Any id of zero or more counts as success; -1 from the else branch or the DAO leads to a
        // null result with no notification.
        return if (insertId > -1) {
            Timber.d("inserted values to uri = $uri, id=$insertId")
            notifyContentUriData(uri)
            // The returned URI is built from the table's contract URI, not the caller's, so query
            // parameters such as no_notification and any path id are dropped; a mail insert that
            // returns 42 yields MailContract.MAIL_URI with 42 appended.
            ContentUris.withAppendedId(getContentUriFromUri(uri), insertId)
        } else {
            Timber.d("insert error to uri = $uri, ContentValues: $values")
            null
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        Timber.d(
                "delete $uri with selection $selection, args = ${selectionArgs?.joinToString()}"
        )

        val query: SupportSQLiteQuery
        // Same selection rule as query: a numeric id in the path overrides the caller's selection,
        // and no columns or order are needed for a delete.
        if (isSingleIdUri(uri)) {
            query = SupportSQLiteQueryBuilder
                    .builder(getTableFromUri(uri))
                    .selection(
                            getSingleIdSelectionString(uri), arrayOf(ContentUris.parseId(uri))
                    )
                    .create()
        } else {
            query = SupportSQLiteQueryBuilder
                    .builder(getTableFromUri(uri))
                    .selection(selection, selectionArgs)
                    .create()
        }

        Timber.d("delete query ${query.sql}, args = ${selectionArgs?.joinToString()}")

        // MAIL_EXTENDED_VIEW passed getTableFromUri above but has no DAO branch here, so a delete
        // on it throws.
        val deletedEntities = when (uriMatcher.match(uri)) {
            ALL_FOLDERS, SINGLE_FOLDER -> runWithBlockingCurrentThread {
                mailDatabase.folderDao().deleteList(query)
            }
            ALL_MAILS, SINGLE_MAIL -> runWithBlockingCurrentThread {
                mailDatabase.mailDao().deleteList(query)
            }
            ALL_ATTACHMENTS, SINGLE_ATTACHMENT -> runWithBlockingCurrentThread {
                mailDatabase.attachmentDao().deleteList(query)
            }
            else -> throw IllegalArgumentException("Unknown uri $uri")
        }

        // Sent even when no rows were deleted, and skipped entirely when the URI carries
        // no_notification.
        notifyContentUriData(uri)

        // Appends the deleted marker as raw text, so mail/3 becomes mail/3?deleted and
        // mail/3?no_notification becomes mail/3?no_notification?deleted. The matcher ignores the
        // query, so notifyUri still accepts it; observers that read the query can tell a delete
        // apart.
        val anUri = Uri.parse("${uri}?$DELETED_NOTIFICATION_URI")
        // Goes straight to sendNotification, so this marker is sent even for no_notification URIs
        // and adds no related view URIs.
        sendNotification(anUri)

        return deletedEntities
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        Timber.d("update $uri")

        // Collection URIs hand selection, arguments, values and this provider to updater objects
        // run on the IO dispatcher; the folder and mail single-id branches load the row, apply the
        // values and write it back. SINGLE_ATTACHMENT and MAIL_EXTENDED_VIEW fall to the else
        // branch and update nothing.
        val updatedEntities: Int? = when {
            uriMatcher.match(uri) == ALL_FOLDERS -> runWithBlockingCurrentThread(
                RoomMailProviderFolderUpdater(selection, selectionArgs, this, values)
            ).also { updatedCount ->
                Timber.d("updated folders, count = $updatedCount")
            }
            uriMatcher.match(uri) == SINGLE_FOLDER -> {
                // Reads the id from path segment 1, while query and delete use
                // ContentUris.parseId, the last segment; for the two-segment patterns registered
                // in onCreate both give the same number.
                val rowId = getRowID(uri)
                runWithBlockingCurrentThread {
                    // When no row has this id, let yields null and the method reports 0; null
                    // values only throw when the row exists, since requireNotNull runs inside the
                    // let.
                    mailDatabase.folderDao().getById(rowId)?.let { folder ->
                        folder.updateByValues(requireNotNull(values))
                        mailDatabase.folderDao().update(folder)
                    }
                }.also {
                    Timber.d("updated folder, id = $rowId")
                }
            }
            uriMatcher.match(uri) == ALL_MAILS -> runWithBlockingCurrentThread(
                RoomMailProviderMailUpdater(selection, selectionArgs, this, values)
            ).also { updatedCount ->
                Timber.d("updated mails, count = $updatedCount")
            }
            uriMatcher.match(uri) == SINGLE_MAIL -> {
                val rowId = getRowID(uri)
                runWithBlockingCurrentThread {
                    mailDatabase.mailDao().getById(rowId)?.let { mail ->
                        mail.updateByValues(requireNotNull(values))
                        mailDatabase.mailDao().update(mail)
                    }
                }.also {
                    Timber.d("updated mail, id = $rowId")
                }
            }
            uriMatcher.match(uri) == ALL_ATTACHMENTS -> runWithBlockingCurrentThread(
                RoomMailProviderAttachmentUpdater(selection, selectionArgs, this, values)
            ).also { updatedCount ->
                Timber.d("updated attachments, count = $updatedCount")
            }
            else -> {
                Timber.d("nothing were updated")
                null
            }
        }

        // Runs for every code, so the URI and its view URIs are notified even when the else branch
        // or a missing row updated nothing.
        notifyContentUriData(uri)

        // A null count from the else branch or a missing row is reported as 0 rows.
        return updatedEntities ?: 0
    }

    /**
     * Extracts the row id out of given [Uri].
     * Note that it does not check for the _id column, but always takes the
     * path segment at index 1.
     *
     * @param uri from which to get the row id.
     */
    private fun getRowID(uri: Uri): Long {
        // For folder/9 the segments are folder and 9, giving 9; the matcher's # pattern guarantees
        // digits, but a value too large for a Long throws NumberFormatException.
        return uri.pathSegments[1].toLong()
    }

    /**
     * Runs [backgroundBlock] on an IO dispatcher thread and blocks the current thread
     * until it has finished.
     */
    private fun <T> runWithBlockingCurrentThread(backgroundBlock: suspend CoroutineScope.() -> T) =
            runBlocking(Dispatchers.IO, RoomMailProviderBackgroundBlockRunner(backgroundBlock))

    /**
     * This method notifies the content observers after updating/deleting/inserting data.
     *
     * @param uri The uri used by the content observers to look for the data we changed.
     */
    private fun notifyContentUriData(uri: Uri) {
        // Only the presence of the key matters; the builders append it without a value, and that
        // still counts as present, so writes through getMailUriWithNoUpdate notify nobody.
        if (uri.getQueryParameter(NO_URI_NOTIFICATION) == null) {
            sendNotification(uri)
            // Each related view URI goes through the same batch buffering as the main one.
            sendNotificationForAll(getAssociatedViewUris(uri))
        }
    }

    /**
     * Will notify changes of every registered [Uri]
     * from [delayedNotifications] and then clear it.
     */
    private fun executeSendNotifications() = synchronized(delayedNotifications) {
            // The lock is held while notifying, so a sendNotification on another thread during a
            // flush waits instead of changing the set mid-iteration.
            delayedNotifications.forEach { uri -> notifyUri(uri) }
            delayedNotifications.clear()
        }

    /**
     * Sends notification for the loader associated with the uri.
     */
    private fun sendNotification(uri: Uri) {
        // Inside applyBatch the URI is only recorded; the set removes duplicates until
        // executeSendNotifications runs in the finally block.
        if (isApplyingBatch) {
            synchronized(delayedNotifications) {
                delayedNotifications.add(uri)
            }
        } else {
            Timber.v("Send notification for Uri: %s", uri)
            notifyUri(uri)
        }
    }

    /**
     * Sends notification for all of the provided uris.
     */
    private fun sendNotificationForAll(viewUris: List<Uri>?) {
        // getAssociatedViewUris never returns null, so the safe call only matters for other
        // callers; an empty list sends nothing.
        viewUris?.forEach { uri ->
            sendNotification(uri)
        }
    }

    /**
     * Posts the actual change notification for a [uri].
     *
     * @param uri Will be propagated to the
     * [android.content.ContentResolver.notifyChange] method.
     */
    private fun notifyUri(uri: Uri) {
        // URIs whose authority or path is not registered are dropped without a notification; the
        // matcher ignores the query part, so deleted, moved, hidden and starred variants pass.
        if (uriMatcher.match(uri) != UriMatcher.NO_MATCH) {
            // With a null context the resolver step is skipped, but the adapter below is still
            // told about the URI.
            context?.contentResolver?.notifyChange(uri, null)
            // Besides the resolver, the same URI is handed to the database module adapter.
            databaseModuleAdapter.notifyUri(uri)
        }
    }

    /**
     * Returns the content [Uri] of the table the given [uri] belongs to.
     *
     * @param uri This [Uri] is used as input.
     * @return The content [Uri] of the matching table.
     */
    private fun getContentUriFromUri(uri: Uri): Uri {
        // Only insert calls this, and only after a successful insert, which happens for the three
        // table codes; the extended view has no contract URI here.
        return when (uriMatcher.match(uri)) {
            SINGLE_FOLDER, ALL_FOLDERS -> FolderContract.FOLDER_URI
            SINGLE_MAIL, ALL_MAILS -> MailContract.MAIL_URI
            SINGLE_ATTACHMENT, ALL_ATTACHMENTS -> AttachmentContract.ATTACHMENT_URI
            else -> throw IllegalArgumentException("Invalid content uri")
        }
    }

    private fun getAssociatedViewUris(uri: Uri): List<Uri> {
        // The authority is taken from the incoming URI rather than recomputed from the package, so
        // related URIs stay on the same authority as the change.
        val authority = requireNotNull(uri.authority)

        // A folder change also refreshes the extended view and the folder list, a mail change the
        // extended view, and an attachment change the attachment list; for mail/17 the
        // notifications are mail/17 followed by the extended view URI.
        return when (uriMatcher.match(uri)) {
            ALL_FOLDERS, SINGLE_FOLDER -> listOf(
                    getMailExtendedViewUri(authority), getFolderUri(authority)
            )
            ALL_MAILS, SINGLE_MAIL -> listOf(getMailExtendedViewUri(authority))
            ALL_ATTACHMENTS, SINGLE_ATTACHMENT -> listOf(getAttachmentUri(authority))
            else -> emptyList()
        }
    }

    companion object {
        /**
         * Codes returned by the matcher for each registered pattern; every method maps them back
         * to tables, DAOs and content URIs.
         */
        const val ALL_FOLDERS = 5
        const val SINGLE_FOLDER = 6

        const val ALL_MAILS = 7
        const val SINGLE_MAIL = 8
        /**
         * Marker strings appended as a bare query to mail or extended view URIs by the builders
         * below; the deleted marker is also appended by delete.
         */
        const val STARRED_NOTIFICATION_URI = "starred"
        const val HIDDEN_NOTIFICATION_URI = "hidden"
        const val MOVED_NOTIFICATION_URI = "moved"
        const val DELETED_NOTIFICATION_URI = "deleted"

        const val MAIL_EXTENDED_VIEW = 10

        const val ALL_ATTACHMENTS = 11
        const val SINGLE_ATTACHMENT = 12

        /**
         * A URI carrying this key skips notifyContentUriData in every write method.
         */
        private const val NO_URI_NOTIFICATION = "no_notification"
        private const val URI_CONTENT_PREFIX = "content://"

        /**
         * Process-wide counter shared by every caller of getUniqueLoaderId; it starts at 0, so the
         * first id handed out is 1.
         */
        private var loaderId = 0

        /**
         * Kept private and handed out only as a copy through getMailListProjection.
         */
        @JvmStatic
        private val MAIL_LIST_PROJECTION = arrayOf(
                "_id",
                "remote_mail_uid",
                "folderId",
                "account_id",
                "account_uid",
                "subject",
                "sender",
                "email_from",
                "cc",
                "email_to",
                "replyTo",
                "bcc",
                "internalDate",
                "priority",
                "preview",
                "hasAttachments",
                "hasNonInlineAttachments",
                "isUnread",
                "isForwarded",
                "isAnswered",
                "isStarred",
                "syncStatus",
                "isHidden",
                "sealUri",
                "trustedLogo",
                "mailType",
                "pgpType",
                "trustedLogoId",
                "bodyDownloaded",
                "preview_downloaded",
                "trustedCheckId"
        )

        /**
         * Same pattern as the list projection: private and only exposed as a copy.
         */
        @JvmStatic
        private val MAIL_FULL_PROJECTION = arrayOf(
                "_id",
                "remote_mail_uid",
                "folderId",
                "account_id",
                "account_uid",
                "subject",
                "sender",
                "cc",
                "bcc",
                "internalDate",
                "priority",
                "dispositionNotificationExpected",
                "body",
                "hasAttachments",
                "hasNonInlineAttachments",
                "isUnread",
                "isForwarded",
                "isAnswered",
                "isStarred",
                "syncStatus",
                "isHidden",
                "sealUri",
                "trustedLogo",
                "mailType",
                "pgpType",
                "hasImages",
                "trustedLogoId",
                "trustedCheckId"
        )

        /**
         * A projection that contains only the necessary columns for virtual folder
         * queries.
         */
        @JvmStatic
        val MAIL_VIRTUAL_FOLDER_PROJECTION = arrayOf(
                "_id",
                "remote_mail_uid",
                "folderId",
                "account_id",
                "account_uid",
                "isHidden",
                "mailType",
                "isUnread",
                "isStarred"
        )

        @JvmStatic
        fun getUniqueLoaderId(): Int {
            // Incremented before returning, so ids run 1, 2, 3 for the life of the process.
            loaderId++
            return loaderId
        }

        @JvmStatic
        fun getMailListProjection(): Array<String> {
            // Returns a copy, so a caller that edits its array cannot change the projection other
            // callers receive.
            return MAIL_LIST_PROJECTION.clone()
        }

        @JvmStatic
        fun getMailFullProjection(): Array<String> {
            // Also a copy, for the same reason as the list projection.
            return MAIL_FULL_PROJECTION.clone()
        }

        @JvmStatic
        fun getAuthority(context: Context?): String {
            // This string must match the authority the matcher was filled with in onCreate; with a
            // null context the interpolation writes the word null in place of the package name.
            return "${context?.packageName}.RoomMailDatabase"
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getFolderUri(getAuthority(context))",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getFolderUri",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        /**
         * Each deprecated context overload delegates to its authority overload through
         * getAuthority, so both produce the same URI.
         */
        @JvmStatic
        fun getFolderUri(context: Context?) = getFolderUri(getAuthority(context))

        @JvmStatic
        fun getFolderUri(authority: String): Uri {
            // The contract's folder path is appended directly after the authority to form the
            // collection URI that matches ALL_FOLDERS.
            return Uri.parse("$URI_CONTENT_PREFIX$authority${FolderContract.FOLDER_URI}")
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getSingleFolderUri(getAuthority(context), folderId)",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getSingleFolderUri",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        @JvmStatic
        fun getSingleFolderUri(context: Context?, folderId: Long): Uri {
            return getSingleFolderUri(getAuthority(context), folderId)
        }

        @JvmStatic
        fun getSingleFolderUri(authority: String, folderId: Long): Uri {
            // Appending the id gives the two-segment form that matches SINGLE_FOLDER and that
            // getRowID reads at index 1.
            return Uri.parse(
                    "$URI_CONTENT_PREFIX$authority${FolderContract.FOLDER_URI}/$folderId"
            )
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getMailUri(getAuthority(context))",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getMailUri",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        @JvmStatic
        fun getMailUri(context: Context?): Uri {
            return getMailUri(getAuthority(context))
        }

        @JvmStatic
        fun getMailUri(authority: String): Uri {
            return Uri.parse("$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}")
        }

        @JvmStatic
        fun getMailUriWithNoUpdate(authority: String): Uri {
            // Writes through this URI skip the regular notifications; a delete through it still
            // sends its deleted marker.
            return Uri.parse(
                    "$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}?$NO_URI_NOTIFICATION"
            )
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getSingleMailUri(getAuthority(context), mailId)",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getSingleMailUri",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        @JvmStatic
        fun getSingleMailUri(context: Context?, mailId: Long): Uri {
            return getSingleMailUri(getAuthority(context), mailId)
        }

        @JvmStatic
        fun getSingleMailUri(authority: String, mailId: Long): Uri {
            return Uri.parse("$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}/$mailId")
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getSingleMailUriWithNoUpdate(getAuthority(context), mailId)",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getSingleMailUriWithNoUpdate",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        @JvmStatic
        fun getSingleMailUriWithNoUpdate(context: Context?, mailId: Long): Uri {
            return getSingleMailUriWithNoUpdate(getAuthority(context), mailId)
        }

        @JvmStatic
        fun getSingleMailUriWithNoUpdate(authority: String, mailId: Long): Uri {
            // Single-mail form of the no-notification URI: it matches SINGLE_MAIL, and the key in
            // the query suppresses notifyContentUriData.
            return Uri.parse(
                    "$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}/" +
                            "$mailId?$NO_URI_NOTIFICATION"
            )
        }

        @JvmStatic
        fun getMailMovedUri(authority: String): Uri {
            // The moved, hidden and starred variants still match ALL_MAILS because the matcher
            // ignores the query, so notifyUri posts them; observers that read the query can tell
            // them apart.
            return Uri.parse("$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}?$MOVED_NOTIFICATION_URI")
        }

        @JvmStatic
        fun getMailHiddenUri(authority: String): Uri {
            return Uri.parse("$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}?$HIDDEN_NOTIFICATION_URI")
        }

        @JvmStatic
        fun getMailStarredUri(authority: String): Uri {
            return Uri.parse("$URI_CONTENT_PREFIX$authority${MailContract.MAIL_URI}?$STARRED_NOTIFICATION_URI")
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getAttachmentUri(getAuthority(context))",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAttachmentUri",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        @JvmStatic
        fun getAttachmentUri(context: Context?): Uri {
            return getAttachmentUri(getAuthority(context))
        }

        @JvmStatic
        fun getAttachmentUri(authority: String): Uri {
            return Uri.parse("$URI_CONTENT_PREFIX$authority${AttachmentContract.ATTACHMENT_URI}")
        }

        @Deprecated(
                "Use with authority: String only",
                ReplaceWith(
                        "getMailExtendedViewUri(getAuthority(context))",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getMailExtendedViewUri",
                        "com.meltarix.portal.android.database.room.RoomMailProvider" +
                                ".Companion.getAuthority"
                )
        )
        @JvmStatic
        fun getMailExtendedViewUri(context: Context?): Uri {
            return getMailExtendedViewUri(getAuthority(context))
        }

        @JvmStatic
        fun getMailExtendedViewUri(authority: String): Uri {
            // The URI that getAssociatedViewUris notifies after folder and mail changes, and the
            // only one that query serves through the mail_extended_view table.
            return Uri.parse(
                    "$URI_CONTENT_PREFIX$authority${MailExtendedViewContract.MAIL_EXTENDED_URI}"
            )
        }

        @JvmStatic
        fun getMailStarredExtendedViewUri(authority: String): Uri {
            // Extended view URI with the starred marker; notifyUri still posts it, since the
            // matcher ignores the query part.
            return Uri.parse(
                    "$URI_CONTENT_PREFIX$authority${MailExtendedViewContract.MAIL_EXTENDED_URI}" +
                            "?$STARRED_NOTIFICATION_URI"
            )
        }
    }
}
