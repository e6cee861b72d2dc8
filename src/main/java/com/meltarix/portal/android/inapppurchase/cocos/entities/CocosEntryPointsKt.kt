/*
 * Turns a parsed entry point into persistence rows. One entity holds the entry point and its
 * product order, and one cross-reference row links it to each product. Both take the caller's
 * moduleType, which tags every row they produce.
 */
@file:JvmName("CocosEntryPointsKt")

package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

/**
 * Fields are copied one to one. A null variant becomes an empty string, while a null special stays
 * null.
 */
fun CocosEntryPoints.mapToEntryPointEntity(moduleType: String): EntryPointEntity {
    return EntryPointEntity(
        entryPointId = name,
        preSelectedProductId = preSelected,
        bestSellerProductId = bestseller,
        specialProductId = special,
        productIdsSorted = products,
        campaign = campaign,
        variant = variant ?: "",
        moduleType = moduleType
    )
}

/**
 * Builds one row per product, in list order. For example, name X with products [a, b] gives (X, a)
 * and (X, b). A repeated id gives a repeated row.
 */
fun CocosEntryPoints.mapToXRefEntityList(moduleType: String): List<EntryPointProductXRefEntity> =
    products.map {
        EntryPointProductXRefEntity(name, it, moduleType)
    }
