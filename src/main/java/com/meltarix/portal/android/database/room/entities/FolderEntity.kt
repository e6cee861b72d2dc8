/*
 * Defines a mail folder row of the Room "folder" table and builds or patches it from Android
 * ContentValues. A row comes from ContentValues.toFolderEntity, which reads the columns by name,
 * or from fromValues, which creates a new random remote UID. updateByValues then changes an
 * existing instance in place, one column at a time. Deleting the owning account row also deletes
 * its folder rows, and the default id of 0 lets Room assign a real id on insert.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.model.Folder
import java.util.UUID

/**
 * Within one account_uid, each path may appear only once, so a second row with the same pair
 * breaks the unique index. The account_id index covers the column that the cascading foreign key
 * looks up when an account row is deleted.
 */
@Entity(
    tableName = "folder",
    indices = [
        Index(value = ["account_uid", "path"], unique = true),
        Index(value = ["account_id"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["id"],
            childColumns = ["account_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * Most columns are var so that updateByValues can patch a loaded instance. id, remoteFolderUid and
 * accountUid are val and stay fixed for the life of the object.
 */
data class FolderEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long = 0,

    @ColumnInfo(name = "remote_folder_uid") val remoteFolderUid: String,

    @ColumnInfo(name = "account_uid") val accountUid: String,

    @ColumnInfo(name = "account_id") var accountId: Long,

    @ColumnInfo(name = "name") var name: String,

    @ColumnInfo(name = "path") var path: String,

    @ColumnInfo(name = "type") var type: Int,

    @ColumnInfo(name = "unread_count") var unreadCount: Int,

    @ColumnInfo(name = "total_mail_count") var totalMailCount: Int,

    @ColumnInfo(name = "is_sync_enabled") var isSyncEnabled: Boolean,

    @ColumnInfo(name = "parent_folder_id") var parentFolderId: Long,

    @ColumnInfo(name = "last_synced") var lastSynced: Long = 0,

    @ColumnInfo(name = "depth") var depth: Int = 0,

    @ColumnInfo(name = "currently_refreshing") var currentlyRefreshing: Boolean,

    @ColumnInfo(name = "sorting_path") var sortingPath: String,

    @ColumnInfo(name = "etag") var etag: String? = null,

    @ColumnInfo(name = "expire_days") var expireDays: Int?,

    @ColumnInfo(name = "last_visit") var lastVisit: Long = 0,
) {

    // etag is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FolderEntity
        return id == other.id &&
            remoteFolderUid == other.remoteFolderUid &&
            accountUid == other.accountUid &&
            accountId == other.accountId &&
            name == other.name &&
            path == other.path &&
            type == other.type &&
            unreadCount == other.unreadCount &&
            totalMailCount == other.totalMailCount &&
            isSyncEnabled == other.isSyncEnabled &&
            parentFolderId == other.parentFolderId &&
            lastSynced == other.lastSynced &&
            depth == other.depth &&
            currentlyRefreshing == other.currentlyRefreshing &&
            sortingPath == other.sortingPath &&
            expireDays == other.expireDays &&
            lastVisit == other.lastVisit
    }

    // Uses the same fields as equals, so equal entities always hash alike, and etag is left out
    // here too. A null expireDays hashes as 0, so a null value and a value of 0 give the same hash
    // but are still unequal.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + remoteFolderUid.hashCode()
        result = 31 * result + accountUid.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + type
        result = 31 * result + unreadCount
        result = 31 * result + totalMailCount
        result = 31 * result + isSyncEnabled.hashCode()
        result = 31 * result + parentFolderId.hashCode()
        result = 31 * result + lastSynced.hashCode()
        result = 31 * result + depth
        result = 31 * result + currentlyRefreshing.hashCode()
        result = 31 * result + sortingPath.hashCode()
        result = 31 * result + (expireDays ?: 0)
        result = 31 * result + lastVisit.hashCode()
        return result
    }

    // Only the row id is passed on, so the resulting ImapFolder has none of the other columns.
    fun toImapFolder(): Folder.ImapFolder = Folder.ImapFolder(id)

    // Changes only the fields whose column key is present, so values holding just unread_count=3
    // leave everything except unreadCount as it was. A present key with a null value clears etag
    // or expireDays. The keys id, remote_folder_uid, account_uid and account_id are never read, so
    // this method cannot move a folder to another account or change its identity.
    fun updateByValues(values: ContentValues) {
        if (values.containsKey("unread_count")) {
            unreadCount = values.getAsInteger("unread_count")
        }

        if (values.containsKey("total_mail_count")) {
            totalMailCount = values.getAsInteger("total_mail_count")
        }

        if (values.containsKey("parent_folder_id")) {
            parentFolderId = values.getAsLong("parent_folder_id")
        }

        if (values.containsKey("depth")) {
            depth = values.getAsInteger("depth")
        }

        if (values.containsKey("currently_refreshing")) {
            currentlyRefreshing = values.getAsBoolean("currently_refreshing")
        }

        if (values.containsKey("sorting_path")) {
            sortingPath = values.getAsString("sorting_path")
        }

        if (values.containsKey("is_sync_enabled")) {
            isSyncEnabled = values.getAsBoolean("is_sync_enabled")
        }

        if (values.containsKey("path")) {
            path = values.getAsString("path")
        }

        if (values.containsKey("name")) {
            name = values.getAsString("name")
        }

        if (values.containsKey("last_synced")) {
            lastSynced = values.getAsLong("last_synced")
        }

        if (values.containsKey("expire_days")) {
            expireDays = values.getAsInteger("expire_days")
        }

        if (values.containsKey("etag")) {
            etag = values.getAsString("etag")
        }

        if (values.containsKey("sorting_path")) {
            sortingPath = values.getAsString("sorting_path")
        }

        if (values.containsKey("last_visit")) {
            lastVisit = values.getAsLong("last_visit")
        }

        if (values.containsKey("type")) {
            type = values.getAsInteger("type")
        }
    }

    companion object {

        /**
         * Declared inside the companion, so callers need the companion in scope or an import of
         * this extension. id is not read and stays 0, which makes the result suitable for an
         * insert. A missing currently_refreshing becomes false and a missing last_visit becomes 0.
         */
        fun ContentValues.toFolderEntity(): FolderEntity {
            return FolderEntity(
                remoteFolderUid = getAsString("remote_folder_uid"),
                accountUid = getAsString("account_uid"),
                accountId = getAsLong("account_id"),
                name = getAsString("name"),
                path = getAsString("path"),
                type = getAsInteger("type"),
                unreadCount = getAsInteger("unread_count"),
                totalMailCount = getAsInteger("total_mail_count"),
                isSyncEnabled = getAsBoolean("is_sync_enabled"),
                parentFolderId = getAsLong("parent_folder_id"),
                lastSynced = getAsLong("last_synced"),
                depth = getAsInteger("depth"),
                currentlyRefreshing = getAsBoolean("currently_refreshing") ?: false,
                sortingPath = getAsString("sorting_path"),
                etag = getAsString("etag"),
                expireDays = getAsInteger("expire_days"),
                lastVisit = getAsLong("last_visit") ?: 0,
            )
        }

        /**
         * Exposed as a static method so that Java code can call FolderEntity.fromValues without
         * going through Companion.
         */
        @JvmStatic
        fun fromValues(
            accountId: Long,
            accountUuid: String,
            name: String,
            path: String,
            unreadCount: Long,
            messageCount: Long,
            type: Int,
            isSyncEnabled: Boolean,
            parentFolderId: Long,
            lastSynced: Long,
            depth: Int,
            sortingPath: String,
            expireDays: Int,
        ): FolderEntity {
            // Each call creates a fresh random remoteFolderUid, so two calls with the same
            // arguments give rows with different remote UIDs. toInt keeps only the low 32 bits:
            // 4294967298L becomes 2. etag starts as null, lastVisit as 0 and currentlyRefreshing
            // as false.
            return FolderEntity(
                remoteFolderUid = UUID.randomUUID().toString(),
                accountUid = accountUuid,
                accountId = accountId,
                name = name,
                path = path,
                type = type,
                unreadCount = unreadCount.toInt(),
                totalMailCount = messageCount.toInt(),
                isSyncEnabled = isSyncEnabled,
                parentFolderId = parentFolderId,
                lastSynced = lastSynced,
                depth = depth,
                currentlyRefreshing = false,
                sortingPath = sortingPath,
                expireDays = expireDays,
            )
        }
    }
}
