/*
 * Records which mail ids have stored schema.org data. The lookup returns those of the given ids
 * that have a row, and the blocking insert replaces colliding rows.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity

@Dao
interface SchemaOrgMailIdDao {

    @Query("SELECT mailId FROM SchemaOrgMailId WHERE mailId IN(:mailId)")
    suspend fun getSchemaOrgMailId(mailId: List<Long>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSchemaOrgMailIdBlocking(mailId: List<SchemaOrgMailIdEntity>)
}
