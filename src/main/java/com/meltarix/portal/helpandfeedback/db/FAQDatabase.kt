/*
 * Room database at schema version 1 whose only table is FAQEntity, reached through its FAQDao.
 */
package com.meltarix.portal.helpandfeedback.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.entities.FAQEntity

@Database(entities = arrayOf(FAQEntity::class), version = 1)
abstract class FAQDatabase : RoomDatabase() {
    abstract fun faqDao(): FAQDao
}
