/*
 * Contract-download handler for test-period card previews; it does nothing.
 */
package com.meltarix.portal.android.inapppurchase.ui

internal object ProductCardWithTestPeriodPreviewContractDownloadClickHandler : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
