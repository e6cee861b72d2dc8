/*
 * Stores one row per entry point, keyed by entryPointId; productIdsSorted is a List, so it is
 * written through the database's registered type converter.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EntryPoint")
data class EntryPointEntity(
    @PrimaryKey val entryPointId: String,
    val preSelectedProductId: String,
    val bestSellerProductId: String,
    val specialProductId: String?,
    val productIdsSorted: List<String>,
    val campaign: String,
    val variant: String,
    val moduleType: String?
)
