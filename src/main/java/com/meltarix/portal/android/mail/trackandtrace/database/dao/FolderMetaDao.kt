/*
 * Reads when an account's folder was last synced, from the FolderMeta table.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity

@Dao
abstract class FolderMetaDao : BaseDao<FolderMetaEntity>() {

    /**
     * Returns null when the account has no FolderMeta row yet.
     */
    @Query("SELECT lastSyncedTime from FolderMeta where accountUid = :accountUid ")
    abstract suspend fun getLastSynced(accountUid: String): Long?

}
