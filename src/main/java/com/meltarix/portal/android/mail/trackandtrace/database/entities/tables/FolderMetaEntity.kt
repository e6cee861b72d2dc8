/*
 * Room row per account, keyed by accountUid, holding its last sync time, which defaults to
 * construction time.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "FolderMeta")
data class FolderMetaEntity(
    @PrimaryKey(autoGenerate = false)
    val accountUid: String,
    val lastSyncedTime: Date = Date()
)
