package com.meltarix.portal.helpandfeedback.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table holding FAQ rows; id is the generated primary key, so a row built with id 0 gets a
 * new one on insert.
 */
@Entity(tableName = FAQEntity.TABLE_NAME)
data class FAQEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String,
    val action: String?,
) {
    companion object {
        const val TABLE_NAME = "FAQEntity"
    }
}
