package com.meltarix.portal.helpandfeedback.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table holding FAQ rows; id is the primary key, so inserting a duplicate id conflicts with
 * the existing row.
 */
@Entity(tableName = FAQEntity.TABLE_NAME)
data class FAQEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val action: String?,
) {
    companion object {
        const val TABLE_NAME = "FAQEntity"
    }
}
