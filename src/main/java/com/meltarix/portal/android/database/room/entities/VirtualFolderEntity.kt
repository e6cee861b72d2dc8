/*
 * Room entity for a virtual folder owned by an account. Each row holds a stored query string,
 * cached unread and total counts, and sync bookkeeping such as refresh state, last sync, visit
 * time and etag. It also keeps separate query strings for finding and clearing new mails. Rows are
 * deleted together with their AccountEntity, and both the account uid and the account id columns
 * are indexed.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.model.Folder

@Entity(
    tableName = TABLE_NAME_VIRTUAL_FOLDER,
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf(ACCOUNT_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(name = "accountUid", value = [FOLDER_ACCOUNT_UUID]),
        Index(name = "accountId", value = [ACCOUNT_ID])
    ]
)
/**
 * The id defaults to 0, so Room assigns a key on insert. The sortKey column defaults to 0 but may
 * also hold null.
 */
data class VirtualFolderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = FOLDER_REMOTE_ID)
    val remoteUid: String,
    @ColumnInfo(name = FOLDER_ACCOUNT_UUID)
    val accountUid: String,
    @ColumnInfo(name = ACCOUNT_ID)
    val accountId: Long, //FIXME check if remove
    @ColumnInfo(name = FOLDER_NAME)
    var name: String,
    @ColumnInfo(name = REMOTE_QUERY)
    val remoteQuery: String,
    @ColumnInfo(name = FOLDER_TYPE)
    val type: String,
    @ColumnInfo(name = UNREAD_COUNT)
    val unreadCount: Int,
    @ColumnInfo(name = TOTAL_COUNT)
    val totalMailCount: Int,
    @ColumnInfo(name = "currently_refreshing")
    val currentlyRefreshing: Boolean = false,
    @ColumnInfo(name = "last_synced")
    val lastSynced: Long = 0,
    @ColumnInfo(name = "last_visit")
    val lastVisit: Long = 0,
    @ColumnInfo(name = "etag")
    val etag: String? = null,
    @ColumnInfo(name = "sortkey")
    val sortKey: Long? = 0,
    @ColumnInfo(name = "newMessages")
    val newMessages: Int = 0,
    @ColumnInfo(name = NEW_MAILS_QUERY)
    val newMailsQuery: String = "",
    @ColumnInfo(name = CLEAR_NEW_QUERY)
    val clearNewQuery: String = ""
) {
    // Emptiness is judged only from the cached totalMailCount column, not from any stored mails.
    fun isEmpty() = totalMailCount == 0
    // The model folder is built from the local row id alone, not from remoteUid.
    fun toVirtualFolder() = Folder.VirtualFolder(id)
}
