/*
 * Room access to the FAQ table: read every row, bulk insert while ignoring key conflicts, clear
 * the table, or replace its contents in one call.
 */
package com.meltarix.portal.helpandfeedback.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.helpandfeedback.entities.FAQEntity

@Dao
interface FAQDao {

    /**
     * Clears the table before inserting, so the stored rows match the given list, and IGNORE can
     * only drop duplicate keys inside that list.
     */
    fun updateFaqEntities(faqEntities: List<FAQEntity>) {
        deleteAll()
        insertAll(faqEntities)
    }

    @Query("SELECT * FROM FAQEntity")
    fun getAll(): List<FAQEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(faqEntities: List<FAQEntity>): Unit

    @Query("DELETE FROM faqentity")
    fun deleteAll(): Unit

}
