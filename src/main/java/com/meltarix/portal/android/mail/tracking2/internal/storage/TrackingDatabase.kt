/*
 * Declares the Room database that stores tracking events and the migration between its schema
 * versions. The DAO comes from trackingDao(). ALL_MIGRATIONS carries the upgrade path from version
 * 1 to version 2 for the database builder.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

@Database(
    entities = [
        TrackingEventEntity::class,
    ],
    version = TrackingDatabase.DB_VERSION,
)
internal abstract class TrackingDatabase : RoomDatabase() {
    abstract fun trackingDao(): TrackingDao

    companion object {
        const val DB_NAME: String = "tracking.db"
        /**
         * Raising this needs a matching Migration added to ALL_MIGRATIONS, or Room cannot open
         * stores built at an older version.
         */
        const val DB_VERSION: Int = 2

        // Adds the nullable account uid column to stored tracking events
        private val MIGRATION_1_2 = object :
            Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable, so existing rows read back with a null accountUid,
                // matching the entity default.
                database.execSQL("ALTER TABLE 'tracking_event' ADD COLUMN 'accountUid' TEXT")
            }
        }
        val ALL_MIGRATIONS: Array<Migration> = arrayOf(MIGRATION_1_2)
    }
}
