/*
 * Returns a preconfigured free product by id only when its entry has a non-blank title and a
 * non-blank description. A missing or incomplete entry gives null, so callers never receive a
 * partially filled product.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

class FreeProductsProvider(private val freeProducts: Map<String, PlayStoreDetail>) {

    fun getFreeProductForId(productId: String): PlayStoreDetail? {
        return if (isValid(productId)) freeProducts[productId] else null
    }

    private fun isValid(productId: String): Boolean {
        val skuDetail = freeProducts[productId]
        return (skuDetail != null && skuDetail.title.isNotBlank() && skuDetail.description.isNotBlank())
    }
}
