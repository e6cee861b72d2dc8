/*
 * Pairs queried subscription details with the product ids the user owns.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.ProductDetails

data class PlayStoreData(val productDetails: List<ProductDetails>, val purchasedProductIds: List<String>)
