/*
 * Room database holding only the timeline_items table at schema version 2, plus a factory for the
 * migration from version 1 to 2, bound to one account. The migration discards the old rows instead
 * of converting them. It then clears that account's sync store.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import android.content.Context

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore

@Database(entities = [TimelineItem::class], version = 2, exportSchema = false)
internal abstract class TimelineItemDatabase : RoomDatabase() {

    abstract fun timelineItemDao(): TimelineItemDao

    object Migrations {

        fun getMigrationFrom1To2(accountId: AccountId, context: Context) =
            object : Migration(1, 2) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // Recreate the table with the reduced column set and reset the sync state so it gets refilled.
                    db.execSQL("DROP TABLE IF EXISTS `timeline_items`")
                    // With no WHERE clause, this resets every autoincrement counter in this
                    // database, so new ids start again from 1.
                    db.execSQL("DELETE FROM `sqlite_sequence`")
                    // The columns, types and nullability here must match what Room derives from
                    // TimelineItem and its embedded TimelineResource, or Room's schema check after
                    // the migration fails. The resource columns are nullable because the resource
                    // itself is optional.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `timeline_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `resourceId` INTEGER, `name` TEXT, `mimeType` INTEGER, `eTag` TEXT, `thumbnailUri` TEXT, `creationMillis` INTEGER, `parentResourceId` INTEGER, `description` TEXT)"
                    )
                    // The index name follows Room's index_<table>_<column> pattern, so it matches
                    // the Index declared on the entity.
                    db.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_timeline_items_day` ON `timeline_items` (`day`)"
                    )

                    TimelineSyncStore.getInstance(accountId, context).clear()
                }
            }
    }
}
