package com.meltarix.portal.android.inapppurchase.ui

/**
 * What a product card asks its host for: buying the product and opening its contract.
 */
interface ProductCallback {

    fun onPurchaseClick(productId: String)

    fun onOpenContractClick(url: String)
}
