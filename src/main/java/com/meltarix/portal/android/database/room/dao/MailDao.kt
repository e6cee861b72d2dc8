/*
 * Room data access for stored mails. The top-level SQL fragments are spliced into the query
 * strings at compile time, so changing one changes every query that embeds it. The DAO reads and
 * updates rows of the mail table and of mail_extended_view, and joins folder, mailSearch,
 * mailVirtualFolderXRef and SchemaOrgMailId where a query needs them. Room runs suspend methods on
 * its own executor, while non-suspend ones block the calling thread. Flow methods re-run their
 * query and emit a new list whenever an observed table changes. handleUnknownFolder maps such a
 * flow so that each emitted list has the "unknown_" prefix removed from its remote uids.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.MAIL_EXTENDED_VIEW_NAME
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailStarredEntity
import com.meltarix.portal.android.database.room.entities.NotificationMailView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Same text as the MailSearch column that MailSearchDao.rememberQueryForMails writes the search
 * query into.
 */
const val FTS_HIGHLIGHT_TAG = "ftsHighlight"
/**
 * Caps both getFullTextSearchFlow overloads. The LIMIT is applied after the newest-first ordering,
 * so the 100 newest matches are kept.
 */
const val MAX_NUMBER_OF_SEARCH_MESSAGES = 100

/**
 * Appended at the end of list queries; mails with equal internalDate come back in no defined
 * order.
 */
private const val ORDERED_BY_INTERNAL_DATE_DESC = "ORDER BY internalDate DESC"
/**
 * Starts with AND, so it must follow a WHERE condition. It drops hidden rows and rows whose
 * folderType is 1, 3, 4 or 5; the embedded newlines are only whitespace to SQLite.
 */
private const val EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX =
    "AND isHidden = 0\n    AND folderType != 3\n    AND folderType != 5\n    AND folderType != 1\n    AND folderType != 4"

/**
 * Strips the "unknown_" prefix from the remote uids of the given mails, in place.
 */
@VisibleForTesting
internal fun List<MailListEntity>.handleForUnknownFolder(): List<MailListEntity> {
    // The matching mails are collected first and changed in a second pass. The receiver list
    // itself is returned, not this helper list, so callers get every entry back, changed or not.
    val mailListEntities = mutableListOf<MailListEntity>()
    this.forEach { mailListEntitie ->
        if (mailListEntitie.remoteMailUid.startsWith("unknown_")) {
            mailListEntities.add(mailListEntitie)
        }
    }
    mailListEntities.forEach { mailListEntitie ->
        val newUid = mailListEntitie.remoteMailUid.removePrefix("unknown_")
        // removePrefix drops one prefix only: "unknown_42" becomes "42", "unknown_unknown_7"
        // becomes "unknown_7", and uids without the prefix stay as they are. The entity objects
        // themselves are mutated, so anyone else holding them sees the new uid.
        mailListEntitie.remoteMailUid = newUid
    }
    return this
}

internal fun Flow<List<MailListEntity>>.handleUnknownFolder(): Flow<List<MailListEntity>> {
    // Applied to every emission, so each list Room delivers passes through handleForUnknownFolder
    // before the collector sees it.
    return this.map {
        it.handleForUnknownFolder()
    }
}

/** Keeps the mails of a full-text search: the mail ids whose search row matches. */
private const val FTS_MATCHING_MAIL_IDS = "_id IN (SELECT rowid FROM mailSearch WHERE mailSearch MATCH :searchQuery)"

/** Keeps the mails of the given filter flags; each list holds the allowed values of its column. */
private const val FILTER_FLAGS =
    "AND isUnread IN (:isReadFlags) AND hasNonInlineAttachments IN (:hasAttachmentsFlags) AND isStarred IN (:isFavoriteFlags)"

/** Folder types of the unified inbox (inbox 0 and unknown 6, see FolderTypes.UNIFIED_INBOX_FOLDERS). */
private const val UNIFIED_INBOX_FOLDER_IDS = "folderId IN (SELECT _id FROM folder WHERE type IN (0, 6))"

/** Mails whose schema.org data (orders, shipments) was stored, see SchemaOrgMailIdDao. */
private const val SCHEMA_ORG_MAILS = "mail INNER JOIN SchemaOrgMailId ON mail._id = SchemaOrgMailId.mailId"

/** Mails whose preview is still to be downloaded: no preview state stored yet, or 0. */
private const val PREVIEW_TO_DOWNLOAD = "(preview_downloaded IS NULL OR preview_downloaded = 0)"

/**
 * The mails of all accounts (table mail). The queries of the mail list show visible mails only,
 * newest first; ads are the rows whose mailType is not 'email'. Queries that filter by folder type
 * read mail_extended_view, whose folderType is the type of the mail's folder.
 */
@Dao
abstract class MailDao : BaseDao<MailEntity>() {

    /**
     * The caller builds the SQL and must close the returned Cursor. observedEntities names the
     * mail table as the one this query reads. The call blocks the calling thread.
     */
    @RawQuery(observedEntities = [MailEntity::class])
    abstract fun getMailCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    /**
     * A mail with the same account and remote uid replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrUpdate(obj: MailEntity): Long

    /**
     * Null when no row has this id; getMail(mailId) runs the same query.
     */
    @Query("SELECT * FROM mail WHERE _id = :id")
    abstract suspend fun getById(id: Long): MailEntity?

    @Query("SELECT * FROM mail WHERE _id = :id")
    abstract fun getByIdFlow(id: Long): Flow<MailEntity>

    /**
     * getMail and getMailBlocking run the same query; the blocking one is not suspending and holds
     * the caller's thread.
     */
    @Query("SELECT * FROM mail WHERE _id = :mailId")
    abstract suspend fun getMail(mailId: Long): MailEntity?

    @Query("SELECT * FROM mail WHERE _id = :mailId")
    abstract fun getMailBlocking(mailId: Long): MailEntity?

    @Query("SELECT * FROM mail WHERE folderId = :folderId AND remote_mail_uid = :remoteMailUid LIMIT 1")
    abstract fun getMail(folderId: Long, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE remote_mail_uid = :remoteMailUid LIMIT 1")
    abstract suspend fun getMail(remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE account_uid = :accountUid AND remote_mail_uid = :remoteMailUid LIMIT 1")
    abstract suspend fun getMail(accountUid: String, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND remote_mail_uid = :remoteMailUid LIMIT 1")
    abstract fun getMailByRemoteId(accountUuid: String, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE folderId = :folderId $ORDERED_BY_INTERNAL_DATE_DESC")
    abstract fun getMails(folderId: Long): List<MailEntity>

    /**
     * Unlike getMails(folderId), this leaves out rows of other accounts that share this folderId.
     */
    @Query("SELECT * FROM mail WHERE folderId = :folderId AND account_uid = :accountUid $ORDERED_BY_INTERNAL_DATE_DESC")
    abstract fun getMails(folderId: Long, accountUid: String): List<MailEntity>

    /**
     * Ids that have no row, or whose row belongs to another account, are skipped. The result has
     * no defined order, and each list element is bound as one SQLite parameter.
     */
    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND _id IN (:mailIds)")
    abstract fun getMailsByIds(accountUuid: String?, mailIds: List<Long>): List<MailEntity>

    /**
     * Filters by the numeric account_id and maps rows to MailListEntity, while the overload below
     * filters by account_uid and returns full MailEntity rows.
     */
    @Query("SELECT * FROM mail WHERE account_id = :accountId AND remote_mail_uid IN (:remoteMailUids)")
    abstract suspend fun getMailsByRemoteUids(accountId: Long, remoteMailUids: List<String>): List<MailListEntity>

    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun getMailsByRemoteUids(accountUuid: String, remoteMailUids: List<String>): List<MailEntity>

    /**
     * Answers local ids only. Uids with no row add nothing, so the list may be shorter than the
     * input.
     */
    @Query("SELECT _id FROM mail WHERE account_id = :accountId AND remote_mail_uid IN (:remoteMailUids)")
    abstract suspend fun getMailIdsByRemoteUids(accountId: Long, remoteMailUids: List<String>): List<Long>

    /**
     * Matches remote_mail_uid in every account and folder.
     */
    @Query("SELECT * FROM mail WHERE remote_mail_uid IN (:remoteMailUids)")
    abstract suspend fun getMailsByUuid(remoteMailUids: List<String>): List<MailListEntity>

    @Query("SELECT remote_mail_uid FROM mail WHERE folderId = :folderId AND account_id = :accountId")
    abstract fun getMailUids(folderId: Long, accountId: Long): List<String>

    @Query("SELECT remote_mail_uid FROM mail WHERE _id IN (:mailIds)")
    abstract fun getMailUidsByIds(mailIds: List<Long>): List<String>

    /**
     * Tells which of the given uids already exist in the folder, each listed once. For ["a", "b",
     * "c"] with "a" stored twice and "c" once, the answer is ["a", "c"].
     */
    @Query("SELECT DISTINCT remote_mail_uid FROM mail WHERE folderId = :folderId AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun getSpecificDistinctRemoteMailUids(folderId: Long, remoteMailUids: List<String>): List<String>

    /**
     * Every uid of the account, ads included.
     */
    @Query("SELECT remote_mail_uid FROM mail WHERE account_uid = :accountUuid")
    abstract fun getAllRemoteMailUuids(accountUuid: String): List<String>

    /**
     * Passing "email" keeps regular mails; any other value selects rows of exactly that type.
     */
    @Query("SELECT remote_mail_uid FROM mail WHERE account_uid = :accountUuid AND mailType = :mailType")
    abstract fun getAllRemoteMailUuids(accountUuid: String, mailType: String): List<String>

    /**
     * Counts across all accounts. A uid repeated in the list counts once, since IN matches each
     * row at most once.
     */
    @Query("SELECT COUNT(_id) FROM mail WHERE isUnread = 1 AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun getUnreadCount(remoteMailUids: List<String>): Int

    /**
     * The mails of the folder beyond its newest [offset] ones, each with its starred flag.
     */
    @Query(
        "SELECT _id AS id, isStarred FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId " +
            "AND mailType = 'email' $ORDERED_BY_INTERNAL_DATE_DESC LIMIT -1 OFFSET :offset"
    )
    /**
     * In SQLite, LIMIT -1 means no upper bound, so everything after the first offset rows is
     * returned. With 120 emails and offset 100, the 20 oldest come back. Ads never appear, because
     * only mailType 'email' is selected.
     */
    abstract fun getRedundantMailIdsAndStarred(accountUuid: String, folderId: Long, offset: Int): List<MailStarredEntity>

    /**
     * Id and remote uid of each synced mail of the folder, hidden ones included.
     */
    @Query("SELECT _id AS id, remote_mail_uid AS remoteMailUid FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1")
    abstract fun getSyncedMailIds(accountUuid: String, folderId: Long): List<MailIdEntity>

    /**
     * Counts only synced rows that are not hidden.
     */
    @Query("SELECT COUNT(_id) FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1 AND isHidden = 0")
    abstract fun getNumberOfSyncedMails(accountUuid: String, folderId: Long): Int

    /**
     * The date of the oldest synced visible mail of the folder, 0 when there is none.
     */
    @Query("SELECT IFNULL(MIN(internalDate), 0) FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1 AND isHidden = 0")
    abstract fun getSyncPointDateMillis(accountUuid: String, folderId: Long): Long

    /**
     * Like getSyncPointDateMillis, but hidden mails count too, so when both find rows this one is
     * never later. A hidden synced mail at 1000 and a visible one at 2000 give 1000 here and 2000
     * there.
     */
    @Query("SELECT IFNULL(MIN(internalDate), 0) FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1")
    abstract fun getSyncPointDateMillisIncludingHiddenMails(accountUuid: String, folderId: Long): Long

    /**
     * Marks the mails of the folder from the given date back (internalDate at or before it).
     */
    @Query("UPDATE mail SET isSynced = :isSynced WHERE folderId = :folderId AND internalDate <= :internalDateBefore")
    abstract fun updateMailsSyncedStateAfter(folderId: Long, internalDateBefore: Long, isSynced: Boolean): Int

    /**
     * Selects the rows updateMailsSyncedStateAfter would touch, narrowed to those already in the
     * given isSynced state. Room binds the Boolean as 1 or 0.
     */
    @Query("SELECT _id FROM mail WHERE folderId = :folderId AND internalDate <= :internalDateBefore AND isSynced = :isSynced")
    abstract fun getMailsSyncedStateAfter(folderId: Long, internalDateBefore: Long, isSynced: Boolean): List<Long>

    /**
     * Sets both flags in one statement and answers the number of rows changed.
     */
    @Query("UPDATE mail SET isSynced = :isSynced, isVisible = :isVisible WHERE _id IN (:mailIds)")
    abstract fun updateMailSyncedState(mailIds: Collection<Long>, isSynced: Boolean, isVisible: Boolean): Int

    /**
     * Keyed by account and remote uid for when only server uids are known; the overload below
     * takes local ids.
     */
    @Query("UPDATE mail SET isStarred = :isStarred WHERE account_uid = :accountUuid AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun updateMailStarredState(accountUuid: String, remoteMailUids: List<String>, isStarred: Boolean): Int

    @Query("UPDATE mail SET isStarred = :isStarred WHERE _id IN (:mailIds)")
    abstract fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean): Int

    @Query("UPDATE mail SET isUnread = :isUnread WHERE _id IN (:mailIds)")
    abstract fun updateMailUnreadState(mailIds: List<Long>, isUnread: Boolean): Int

    /**
     * Matches the uid in every account, whatever the mailType.
     */
    @Query("UPDATE mail SET isUnread = :isUnread WHERE remote_mail_uid = :inboxAdUid")
    abstract fun updateInboxAdReadState(inboxAdUid: String, isUnread: Boolean): Int

    @Query("UPDATE mail SET isAnswered = :isAnswered WHERE _id = :mailId")
    abstract fun updateMailAnsweredState(mailId: Long, isAnswered: Boolean): Int

    @Query("UPDATE mail SET isForwarded = :isForwarded WHERE _id = :mailId")
    abstract fun updateMailForwardedState(mailId: Long, isForwarded: Boolean): Int

    /**
     * isHidden takes the integer to store rather than a Boolean; the list queries in this DAO keep
     * only rows where it is 0.
     */
    @Query("UPDATE mail SET isHidden = :isHidden WHERE _id IN (:mailIds)")
    abstract fun updateMailsHiddenState(mailIds: Array<Long>, isHidden: Int): Int

    @Query("UPDATE mail SET hasAttachments = :hasAttachments WHERE _id = :mailId")
    abstract fun updateMailAttachmentFlag(mailId: Long, hasAttachments: Boolean): Int

    /**
     * Writes text body, preview and preview state together. Storing previewStatus 0 keeps the mail
     * among the rows PREVIEW_TO_DOWNLOAD selects.
     */
    @Query("UPDATE mail SET textbody = :textBody, preview = :preview, preview_downloaded = :previewStatus WHERE _id = :mailId")
    abstract fun updateMailPreview(mailId: Long, textBody: String, preview: String, previewStatus: Int): Int

    /**
     * Stores the local uri of the downloaded HTML body together with its state and whether it has
     * images.
     */
    @Query("UPDATE mail SET body = :localBodyUri, bodyDownloaded = :mailBodyState, hasImages = :hasImages WHERE _id = :mailId")
    abstract fun updateMailHTMLBodyState(mailId: Long, localBodyUri: String, mailBodyState: Int, hasImages: Boolean): Int

    @Query("UPDATE mail SET bodyDownloaded = :mailBodyState WHERE _id = :mailId")
    abstract fun updateMailBodyState(mailId: Long, mailBodyState: Int): Int

    /**
     * Only folderId changes, and uids not stored for this account are untouched. Returns the
     * number of moved rows.
     */
    @Query("UPDATE mail SET folderId = :folderId WHERE account_uid = :accountUuid AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun moveMails(accountUuid: String, remoteMailUids: List<String>, folderId: Long): Int

    @Query("DELETE FROM mail WHERE folderId = :folderId")
    abstract fun deleteAllMailsInFolder(folderId: Long): Int

    @Query("DELETE FROM mail WHERE _id IN (:mailIds)")
    abstract fun deleteByIds(mailIds: List<Long>): Int

    /**
     * Deletes matching uids in every account.
     */
    @Query("DELETE FROM mail WHERE remote_mail_uid IN (:remoteMailUids)")
    abstract fun deleteByUids(remoteMailUids: List<String>): Int

    @Query("SELECT _id FROM mail WHERE account_uid = :accountUuid")
    abstract suspend fun getMailIdsForAccount(accountUuid: String): List<Long>

    @Query("DELETE FROM mail WHERE account_uid = :accountUuid")
    abstract suspend fun deleteMailsForAccount(accountUuid: String): Int

    /**
     * Deletes all mails of the account and answers the ids they had.
     */
    @Transaction
    open suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        // The ids are read before the delete because the rows are gone afterwards. Both steps run
        // in one transaction, so the returned ids are the rows the delete removes.
        val mailIds = getMailIdsForAccount(accountUuid)
        deleteMailsForAccount(accountUuid)
        return mailIds
    }

    /**
     * Ads (mailType other than 'email') of one folder of one account, in no defined order.
     */
    @Query("SELECT * FROM mail WHERE account_id = :accountId AND folderId = :folderId AND mailType != 'email'")
    abstract fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity>

    /**
     * The newest limit ads of the folder, whatever their account.
     */
    @Query("SELECT * FROM mail WHERE folderId = :folderId AND mailType != 'email' $ORDERED_BY_INTERNAL_DATE_DESC LIMIT :limit")
    abstract suspend fun getInboxAdsInImapFolder(folderId: Long, limit: Int): List<MailEntity>

    /**
     * Removes ads of every account and folder.
     */
    @Query("DELETE FROM mail WHERE mailType != 'email'")
    abstract fun deleteAllInboxAds(): Int

    /**
     * Deletes the account's rows that have the given isHidden value and a mailType different from
     * emailMessageType.
     */
    @Query("DELETE FROM mail WHERE account_id = :accountId AND isHidden = :isHidden AND mailType != :emailMessageType")
    abstract fun deleteAllSwipedInboxAdsForAccount(accountId: Long, isHidden: String, emailMessageType: String): Int

    /**
     * Answers a count of the account's hidden ads, not a flag; any value above 0 means at least
     * one ad is hidden.
     */
    @Query("SELECT COUNT(_id) FROM mail WHERE account_uid = :accountUuid AND mailType != 'email' AND isHidden != 0")
    abstract fun areInboxAdsHidden(accountUuid: String): Int

    /**
     * The unread mails received after [lastChecked] in folders that are synced.
     */
    @Query(
        "SELECT mail._id, subject, email_from AS `from` FROM mail INNER JOIN folder ON folder._id = mail.folderId " +
            "WHERE mail.account_id = :accountId AND folder.is_sync_enabled = 1 AND internalDate > :lastChecked " +
            "AND isUnread = 1 AND isHidden = 0 AND mailType = 'email' $ORDERED_BY_INTERNAL_DATE_DESC"
    )
    /**
     * from is back-quoted because FROM is an SQL keyword. internalDate must be strictly later than
     * lastChecked, so a mail dated exactly lastChecked is left out.
     */
    abstract fun getNewMailsInSyncedFolder(accountId: Long, lastChecked: Long): List<NotificationMailView>

    /**
     * Every mail of the folder whose preview is still to be downloaded, in no defined order.
     */
    @Query("SELECT * FROM mail WHERE account_id = :accountId AND folderId = :folderId AND $PREVIEW_TO_DOWNLOAD")
    abstract fun getAllMessagesWithPreviewToDownload(accountId: Long, folderId: Long): List<MailEntity>

    @Query(
        "SELECT * FROM mail WHERE account_id = :accountId AND $PREVIEW_TO_DOWNLOAD AND _id IN " +
            "(SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId)"
    )
    /**
     * Membership comes from mailVirtualFolderXRef: a mail belongs to the virtual folder when an
     * xref row links them, whatever its real folder.
     */
    abstract fun getAllMessagesWithPreviewToDownloadForVirtualFolder(accountId: Long, virtualFolderId: Long): List<MailEntity>

    /**
     * Narrows the account's given uids to those still missing a preview.
     */
    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND $PREVIEW_TO_DOWNLOAD AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun getAllMessagesWithPreviewToDownload(accountUuid: String, remoteMailUids: List<String>): List<MailEntity>

    /**
     * isUnread holds the allowed values: {true} counts unread favourites, {false} read ones,
     * {true, false} all.
     */
    @Query("SELECT COUNT(_id) FROM mail WHERE account_uid = :accountUid AND isStarred = 1 AND isHidden = 0 AND isUnread IN (:isUnread)")
    abstract fun getFavouriteMailsCount(accountUid: String, isUnread: Set<Boolean>): Int

    /**
     * One folder type per found mail, with duplicates kept. Ids with no row add nothing.
     */
    @Query("SELECT folder.type FROM mail INNER JOIN folder ON folder._id = mail.folderId WHERE mail._id IN (:mailIds)")
    abstract fun getFolderTypesForMailIds(mailIds: List<Long>): List<Int>

    /**
     * No visibility filter and no ordering, so hidden mails are included.
     */
    @Query("SELECT * FROM mail WHERE folderId = :folderId")
    abstract fun getMailsByFolderIdFlow(folderId: Long): Flow<List<MailListEntity>>

    @Query("SELECT * FROM mail WHERE account_id = :accountId")
    abstract fun getMailsByAccountIdFlow(accountId: Long): Flow<List<MailListEntity>>

    @Query("SELECT * FROM mail")
    abstract fun getMailsFlow(): Flow<List<MailListEntity>>

    @Query("SELECT _id FROM mail")
    abstract fun getMailIdsFlow(): Flow<List<Long>>

    /**
     * isReadFlags is bound to the isUnread column and hasAttachmentsFlags to
     * hasNonInlineAttachments. For example, [true] keeps unread mails only, and [true, false]
     * disables that filter.
     */
    @Query(
        "SELECT * FROM mail WHERE folderId = :folderId AND isVisible = 1 AND isHidden = 0 " +
            "$FILTER_FLAGS $ORDERED_BY_INTERNAL_DATE_DESC"
    )
    abstract fun getVisibleMailsByFolderIdFlow(
        folderId: Long,
        isReadFlags: List<Boolean>,
        hasAttachmentsFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * isStarred = 1 is required before FILTER_FLAGS, so an isFavoriteFlags list without true
     * yields an empty list. The query spans every folder of the account except those
     * EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX drops.
     */
    @Query(
        "SELECT * FROM $MAIL_EXTENDED_VIEW_NAME WHERE account_id = :accountId AND isStarred = 1 AND isVisible = 1 " +
            "$EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX $FILTER_FLAGS $ORDERED_BY_INTERNAL_DATE_DESC"
    )
    abstract fun getFavoritesFolderMailFlow(
        accountId: Long,
        isReadFlags: List<Boolean>,
        hasAttachmentsFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * Has no account filter, so it covers every account; the subquery chooses folders by type.
     */
    @Query(
        "SELECT * FROM mail WHERE $UNIFIED_INBOX_FOLDER_IDS AND isVisible = 1 AND isHidden = 0 " +
            "$FILTER_FLAGS $ORDERED_BY_INTERNAL_DATE_DESC"
    )
    abstract fun getUnifiedInboxMailFlow(
        isReadFlags: List<Boolean>,
        hasAttachmentsFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * Matches uids in every account, dropping hidden rows and rows whose isVisible is not 1.
     */
    @Query("SELECT * FROM mail WHERE remote_mail_uid IN (:remoteMailUids) AND isVisible = 1 AND isHidden = 0 $ORDERED_BY_INTERNAL_DATE_DESC")
    abstract fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<MailListEntity>>

    /**
     * [searchQuery] is a LIKE pattern, e.g. "%abc%"; subject, sender and preview are searched.
     */
    @Query(
        "SELECT * FROM $MAIL_EXTENDED_VIEW_NAME WHERE isVisible = 1 $EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX " +
            "AND (subject LIKE :searchQuery OR sender LIKE :searchQuery OR preview LIKE :searchQuery) " +
            "$ORDERED_BY_INTERNAL_DATE_DESC"
    )
    /**
     * Searches every account. SQLite's LIKE ignores case for ASCII letters only, so non-ASCII
     * letters must match in case.
     */
    abstract fun getVisibleMailsFlowForSearchQuery(searchQuery: String): Flow<List<MailListEntity>>

    @Query(
        "SELECT * FROM $MAIL_EXTENDED_VIEW_NAME WHERE account_id = :accountId AND isVisible = 1 $EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX " +
            "AND (subject LIKE :searchQuery OR sender LIKE :searchQuery OR preview LIKE :searchQuery) " +
            "$ORDERED_BY_INTERNAL_DATE_DESC"
    )
    /**
     * The same search restricted to one account. accountId comes first here, unlike the full-text
     * overload.
     */
    abstract fun getVisibleMailsFlowForSearchQuery(accountId: Long, searchQuery: String): Flow<List<MailListEntity>>

    /**
     * [searchQuery] is an FTS MATCH expression over the mailSearch table; at most
     * MAX_NUMBER_OF_SEARCH_MESSAGES mails, newest first.
     */
    @Query(
        "SELECT * FROM $MAIL_EXTENDED_VIEW_NAME WHERE $FTS_MATCHING_MAIL_IDS $EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX " +
            "$ORDERED_BY_INTERNAL_DATE_DESC LIMIT $MAX_NUMBER_OF_SEARCH_MESSAGES"
    )
    /**
     * The subquery compares mail ids with mailSearch rowids, so a mail is found only when its
     * search row's rowid equals its _id. Hidden mails and the excluded folder types are dropped
     * before the limit applies, so up to 100 of the remaining mails come back.
     */
    abstract fun getFullTextSearchFlow(searchQuery: String): Flow<List<MailListEntity>>

    @Query(
        "SELECT * FROM $MAIL_EXTENDED_VIEW_NAME WHERE account_id = :accountId AND $FTS_MATCHING_MAIL_IDS $EXCLUDE_HIDDEN_TRASH_SPAM_DRAFTS_OUTBOX " +
            "$ORDERED_BY_INTERNAL_DATE_DESC LIMIT $MAX_NUMBER_OF_SEARCH_MESSAGES"
    )
    /**
     * searchQuery comes first here, the reverse of the LIKE overload.
     */
    abstract fun getFullTextSearchFlow(searchQuery: String, accountId: Long): Flow<List<MailListEntity>>

    /**
     * Emits the ids again whenever mail or SchemaOrgMailId changes. The inner join drops mails
     * without a SchemaOrgMailId row.
     */
    @Query("SELECT mail._id FROM $SCHEMA_ORG_MAILS WHERE account_uid = :accountUuid $ORDERED_BY_INTERNAL_DATE_DESC")
    abstract fun getShoppingMailUpdates(accountUuid: String): Flow<List<Long>>

    @Query(
        "SELECT mail.* FROM $SCHEMA_ORG_MAILS WHERE account_id = :accountId " +
            "AND internalDate BETWEEN :earliestDate AND :latestDate $ORDERED_BY_INTERNAL_DATE_DESC"
    )
    /**
     * BETWEEN includes both ends: with 1000 and 2000, mails dated exactly 1000 or 2000 are
     * returned.
     */
    abstract suspend fun getShoppingMailsInTimeInterval(accountId: Long, earliestDate: Long, latestDate: Long): List<MailEntity>
}
