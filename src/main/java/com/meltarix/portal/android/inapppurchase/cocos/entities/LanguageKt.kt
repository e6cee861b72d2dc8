/*
 * Turns one language's pros and cons into highlight rows for a product. Pros become CHECKMARK rows
 * and cons become DASH rows. Every row carries the given product id and moduleType.
 */
@file:JvmName("LanguageKt")

package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.meltarix.portal.android.inapppurchase.data.HighlightType
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

fun Language.convertToHighlightEntityList(productId: String, moduleType: String): List<HighlightEntity> {
    val checkmarkHighlight = this.pros.map { data ->
        HighlightEntity(
            productId = productId,
            text = data,
            type = HighlightType.CHECKMARK.value,
            moduleType = moduleType
        )
    }
    val dashHighlight = this.cons.map { data ->
        HighlightEntity(
            productId = productId,
            text = data,
            type = HighlightType.DASH.value,
            moduleType = moduleType
        )
    }
    // Pros come first, then cons, and each keeps its config order. Two pros and one con give three
    // rows.
    return checkmarkHighlight + dashHighlight
}
