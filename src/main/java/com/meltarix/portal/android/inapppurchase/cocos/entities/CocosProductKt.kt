/*
 * Converts a configured product into persistence entities. The product entity merges the config
 * with Play Store details, and the highlight entities come from the matched language. Both
 * conversions resolve the language the same way: the requested code first, then English. Missing
 * values get fixed defaults.
 */
@file:JvmName("CocosProductKt")

package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

// Falls back to English when the requested language is not configured
private fun CocosProduct.getLanguageByCode(langCode: String): Language? {
    // Returns null only when neither the requested code nor "en" is present. If a code appears
    // more than once, the first one wins.
    return this.languages.firstOrNull { it.code == langCode }
        ?: this.languages.firstOrNull { it.code == "en" }
}

/**
 * A product counts as free exactly when it lists no SKUs.
 */
fun CocosProduct.isFreeProduct(): Boolean {
    return this.productIds.isEmpty()
}

fun CocosProduct.convertToProductEntity(
    playStoreDetail: PlayStoreDetail,
    moduleType: String,
    langCode: String
): ProductEntity {
    // The title loses every parenthesised part and is then trimmed, so "Gold Pack (My App)"
    // becomes "Gold Pack". With no uiOptions, the purchase button stays visible and the crown is
    // NONE. The contract URL is an empty string when no language matches or its URL is null.
    return ProductEntity(
        idInCocos = this.cocosId,
        image = this.productImage,
        productIds = this.productIds,
        price = playStoreDetail.price,
        title = playStoreDetail.title.replace(Regex("\\([^)]*\\)"), "").trim(),
        description = playStoreDetail.description,
        subscriptionPeriod = playStoreDetail.subscriptionPeriod,
        freeTrialPeriod = playStoreDetail.freeTrialPeriod,
        hidePurchaseButton = this.uiOptions?.hidePurchaseButton ?: false,
        crownType = uiOptions?.crownType?.let { CrownType.fromString(it) } ?: CrownType.NONE,
        playStoreProductId = playStoreDetail.productId,
        moduleType = moduleType,
        contractUrl = this.getLanguageByCode(langCode)?.contractUrl ?: "",
        priceAmountMicros = playStoreDetail.priceAmountMicros
    )
}

/**
 * Returns an empty list when neither the requested language nor English is configured.
 */
fun CocosProduct.convertToHighlightEntityList(langCode: String, moduleType: String): List<HighlightEntity> {
    return this.getLanguageByCode(langCode)?.convertToHighlightEntityList(this.cocosId, moduleType) ?: listOf()
}
