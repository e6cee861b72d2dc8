/*
 * Links mails to virtual folders through MailVirtualFolderXRef rows. Each row pairs a mailId with
 * a virtualFolderId and carries its own isSynced, isNew and virtualFolderInternalDate. Sync state,
 * sync points and list order within a virtual folder come from these rows, while the hidden,
 * unread, attachment and starred filters come from the joined Mail row. Non-suspend methods block
 * the calling thread.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MailVirtualFolderXRefDao : BaseDao<MailVirtualFolderXRefEntity>() {

    /**
     * A row that clashes with a stored one on the table's key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateList(obj: List<MailVirtualFolderXRefEntity>)

    @Query("DELETE FROM MailVirtualFolderXRef WHERE mailId IN (:mailIds)")
    abstract fun deleteByMailIds(mailIds: Set<Long>)

    @Query(
        "SELECT Mail.remoteMailUid FROM Mail JOIN MailVirtualFolderXRef ON Mail.id = MailVirtualFolderXRef.mailId " +
            "WHERE MailVirtualFolderXRef.virtualFolderId = :virtualFolderId AND Mail.remoteMailUid IN (:messageUids)"
    )
    /**
     * Answers which of the given uids are already linked to the virtual folder; uids not linked
     * add nothing.
     */
    abstract fun getExistingMailIdsFor(virtualFolderId: Long, messageUids: List<String>): List<String>

    @Query("SELECT mailId FROM MailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId")
    abstract fun getMailIdsForVirtualFolderId(virtualFolderId: Long?): List<Long>

    @Query("SELECT COUNT(*) FROM MailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId AND isSynced = 1")
    abstract fun getNumberOfSyncedMails(virtualFolderId: Long): Int?

    @Query(
        "SELECT MIN(MailVirtualFolderXRef.virtualFolderInternalDate) FROM MailVirtualFolderXRef " +
            "JOIN Mail ON MailVirtualFolderXRef.mailId = Mail.id " +
            "WHERE MailVirtualFolderXRef.virtualFolderId = :virtualFolderId AND MailVirtualFolderXRef.isSynced = 1 " +
            "AND Mail.isHidden IN (:isHidden)"
    )
    /**
     * MIN over no rows is NULL, so null means no synced link. The default {0} skips hidden mails,
     * while setOf(0, 1) counts them too.
     */
    abstract fun getSyncPointDateMillis(virtualFolderId: Long, isHidden: Set<Int> = setOf(0)): Long?

    @Query(
        "SELECT Mail.* FROM Mail JOIN MailVirtualFolderXRef ON Mail.id = MailVirtualFolderXRef.mailId " +
            "WHERE MailVirtualFolderXRef.virtualFolderId = :virtualFolderId AND MailVirtualFolderXRef.isSynced = 1"
    )
    abstract fun getSyncedMailIds(virtualFolderId: Long): List<MailIdEntity>

    @Query(
        "SELECT VirtualFolder.* FROM VirtualFolder JOIN MailVirtualFolderXRef " +
            "ON VirtualFolder.id = MailVirtualFolderXRef.virtualFolderId WHERE MailVirtualFolderXRef.mailId = :mailId"
    )
    abstract fun getVirtualFolderForMail(mailId: Long): List<VirtualFolderEntity>

    /**
     * Lists each virtual folder once, however many of the given mails it holds.
     */
    @Query("SELECT DISTINCT virtualFolderId FROM MailVirtualFolderXRef WHERE mailId IN (:updatedMailIds)")
    abstract fun getVirtualFolderIdsForMailIds(updatedMailIds: List<Long>): List<Long>

    @Query(
        "SELECT Mail.* FROM Mail JOIN MailVirtualFolderXRef ON Mail.id = MailVirtualFolderXRef.mailId " +
            "WHERE MailVirtualFolderXRef.virtualFolderId = :virtualFolderId AND Mail.isHidden = 0 " +
            "AND Mail.isUnread IN (:isUnread) AND Mail.hasAttachments IN (:hasAttachments) " +
            "AND Mail.isStarred IN (:isStarred) " +
            "ORDER BY MailVirtualFolderXRef.virtualFolderInternalDate DESC"
    )
    /**
     * Ordered by the xref's date, not the mail's internalDate. Each flag list holds the allowed
     * values, so [true, false] disables that filter.
     */
    abstract fun getVisibleMailsForVirtualFolder(
        virtualFolderId: Long,
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ): Flow<List<MailListEntity>>

    @Transaction
    @Query(
        "SELECT MailVirtualFolderXRef.* FROM MailVirtualFolderXRef JOIN VirtualFolder " +
            "ON MailVirtualFolderXRef.virtualFolderId = VirtualFolder.id WHERE VirtualFolder.accountUuid = :accountUuid"
    )
    /**
     * Every link of every virtual folder of the account, found through VirtualFolder.accountUuid.
     */
    abstract suspend fun getXrefsForAccount(accountUuid: String): List<MailVirtualFolderXRefEntity>

    @Query("SELECT * FROM MailVirtualFolderXRef WHERE mailId = :mailId")
    abstract fun getXrefsForMail(mailId: Long): List<MailVirtualFolderXRefEntity>

    /**
     * Removes only the links to this one virtual folder; links of the same mails to other folders
     * stay.
     */
    @Query("DELETE FROM MailVirtualFolderXRef WHERE virtualFolderId = :folderId AND mailId IN (:mailIds)")
    abstract fun removeXrefsFor(mailIds: List<Long>, folderId: Long)

    /**
     * Clears isNew for these mails in every virtual folder they are linked to.
     */
    @Query("UPDATE MailVirtualFolderXRef SET isNew = 0 WHERE mailId IN (:mailIds)")
    abstract suspend fun updateIsNewForMailsIn(mailIds: List<Long>)

    @Query(
        "UPDATE MailVirtualFolderXRef SET isSynced = :isSynced WHERE virtualFolderId = :virtualFolderId " +
            "AND virtualFolderInternalDate < :internalDateBefore"
    )
    /**
     * Compares strictly before: with internalDateBefore 1000, a link dated exactly 1000 keeps its
     * state, unlike the <= variant in MailDao.
     */
    abstract suspend fun updateMailsSyncedStateAfter(virtualFolderId: Long, internalDateBefore: Long, isSynced: Boolean)
}
