/*
 * Pairs the displayed products with a flag that marks them as placeholder data.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.data.ProductData

data class ProductDataState(
  val isPlaceHolderData: Boolean = false,
  val productDataList: List<ProductData> = listOf(),
)
