/*
 * Holds highlight texts for a product; many rows may share a productId, and deleting the product
 * deletes them. Because id defaults to 0, Room generates a new id on insert.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "ProductHighlights",
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = arrayOf("productId"),
            childColumns = arrayOf("productId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class HighlightEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val productId: String,
    val text: String,
    val type: Int,
    val moduleType: String?
)
