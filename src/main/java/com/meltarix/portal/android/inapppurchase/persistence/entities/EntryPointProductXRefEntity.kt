/*
 * Join table linking entry points to products; the pair (entryPointId, productId) is the key, so a
 * product appears at most once per entry point.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Both columns must point to existing parent rows, and deleting either the entry point or the
 * product deletes the link.
 */
@Entity(
    tableName = "EntryPointProductXRefEntity",
    primaryKeys = ["entryPointId", "productId"],
    foreignKeys = [
        ForeignKey(
            entity = EntryPointEntity::class,
            parentColumns = arrayOf("entryPointId"),
            childColumns = arrayOf("entryPointId"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = arrayOf("productId"),
            childColumns = arrayOf("productId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class EntryPointProductXRefEntity(
    val entryPointId: String,
    val productId: String,
    val moduleType: String?
)
