/*
 * Purchase handler for test-period card previews; it ignores its string and does nothing.
 */
package com.meltarix.portal.android.inapppurchase.ui

internal object ProductCardWithTestPeriodPreviewPurchaseClickHandler : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
