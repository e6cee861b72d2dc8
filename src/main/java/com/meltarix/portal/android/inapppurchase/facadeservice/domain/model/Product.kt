/*
 * Converts a ProductDTO into a Product of Text values for display: init checks and maps the DTO,
 * and initOptional passes a null DTO through as null.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ProductDTO

data class Product(
    val title: Text,
    val subtitle: Text?,
    val bullets: List<Text>,
    val legalText: Text?,
    val remark: Text
) {

    companion object {
        internal fun initOptional(source: ProductDTO?): Product? {
            return source?.run { init(source) }
        }

        internal fun init(source: ProductDTO): Product {
            // Only the DTO list is checked here; bullets whose text is null or blank are dropped
            // below, so the built list can still end up empty.
            if (source.bullets.isEmpty()) throw IllegalArgumentException("Product bullet points can't be empty")

            return Product(
                Text.init(source.headline),
                Text.initOptional(source.subline),
                source.bullets.mapNotNull { Text.initOptional(it.text) },
                Text.initOptional(source.legalText, TextType.MARKDOWN),
                Text.init(source.remark)
            )
        }
    }
}
