package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Runs maintenance statements on the mail database, e.g. VACUUM; answers the first column of the
 * first row, or null.
 */
@Dao
interface RawDao {
    @RawQuery
    suspend fun vacuumDb(supportSQLiteQuery: SupportSQLiteQuery): Int?
}
