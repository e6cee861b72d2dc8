/*
 * Wraps a one-string callback as a no-argument click handler that passes this product's
 * contractUrl, which must not be null.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.data.ProductData

internal class ProductCardContractDownloadClickHandler(
  private val onContractDownloadClicked: (url: String) -> Unit,
  private val productData: ProductData,
) : () -> Unit {
  override fun invoke() = onContractDownloadClicked.invoke(productData.contractUrl!!)
}
