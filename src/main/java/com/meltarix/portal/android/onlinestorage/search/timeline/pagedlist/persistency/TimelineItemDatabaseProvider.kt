package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDao
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDatabase
import java.util.HashMap

/**
 * Builds one Room timeline database per account, named after the account id, and caches it in a
 * map so later provideDao calls for that account reuse the same instance. Each database gets the
 * migration from version 1 to 2 and TRUNCATE journal mode, in which SQLite empties the rollback
 * journal after a commit instead of deleting the file. deleteDatabaseFile drops the cached
 * instance as well as the file.
 */
class TimelineItemDatabaseProvider(private val context: Context) {

    private val databases = HashMap<AccountId, TimelineItemDatabase>()

    private fun getDatabase(accountId: AccountId): TimelineItemDatabase {
        // The database is built only on the first request for an account.
        return databases[accountId]
            ?: timelineItemDatabase(accountId).also {
                databases[accountId] = it
            }
    }

    fun provideDao(accountId: AccountId): TimelineItemDao {
        return getDatabase(accountId).timelineItemDao()
    }

    private fun timelineItemDatabase(accountId: AccountId): TimelineItemDatabase {
        return Room.databaseBuilder(
            context,
            TimelineItemDatabase::class.java,
            constructDbName(accountId.value)
        )
            .addMigrations(TimelineItemDatabase.Migrations.getMigrationFrom1To2(accountId, context))
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }

    private fun constructDbName(accountId: String): String {
        // Account id "a1" maps to the file "a1_timeline.db".
        return "${accountId}_timeline.db"
    }

    fun deleteDatabaseFile(accountId: AccountId) {
        // Removes and closes the cached instance before deleting the file, so a
        // later provideDao builds a fresh database.
        databases.remove(accountId)?.close()
        context.deleteDatabase(constructDbName(accountId.value))
    }
}
