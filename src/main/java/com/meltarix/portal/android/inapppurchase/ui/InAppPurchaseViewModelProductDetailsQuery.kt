/*
 * Fetches Play Billing product details for a single product id, queried as a subscription, through
 * the view model's billingClient. onPurchaseClicked passes it to withContext as the block and
 * keeps only the first element of the returned list, or null.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope

internal class InAppPurchaseViewModelProductDetailsQuery(
  private val productId: String,
  private val viewModel: InAppPurchaseViewModel,
) : suspend (CoroutineScope) -> List<ProductDetails>? {
  override suspend fun invoke(scope: CoroutineScope): List<ProductDetails>? {
    val outerQueryProductsParam = QueryProductDetailsParams.Product.newBuilder()
      .setProductId(productId)
      .setProductType(BillingClient.ProductType.SUBS)
      .build()
    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
      .setProductList(listOf(outerQueryProductsParam)).build()
    return viewModel.billingClient.queryProductDetails(queryProductDetailsParams).productDetailsList
  }
}
