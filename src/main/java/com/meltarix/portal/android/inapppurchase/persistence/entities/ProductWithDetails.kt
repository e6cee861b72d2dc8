/*
 * Pairs one product row with every highlight row whose productId column matches its CoCoS id.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ProductWithDetails(
    @Embedded
    val productEntity: ProductEntity,
    @Relation(parentColumn = "productId", entityColumn = "productId")
    val highlights: List<HighlightEntity>
)
