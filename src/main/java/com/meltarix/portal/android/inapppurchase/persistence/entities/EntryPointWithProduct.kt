/*
 * Builds a Room result that embeds one entry-point row and fills productList with the products
 * linked to it, matching entryPointId in the join table, then productId on the product.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class EntryPointWithProduct(
    @Embedded
    val entryPointEntity: EntryPointEntity,
    @Relation(
        entity = ProductEntity::class,
        parentColumn = "entryPointId",
        entityColumn = "productId",
        associateBy = Junction(
            value = EntryPointProductXRefEntity::class,
            parentColumn = "entryPointId",
            entityColumn = "productId"
        )
    )
    val productList: List<ProductWithDetails>
)
