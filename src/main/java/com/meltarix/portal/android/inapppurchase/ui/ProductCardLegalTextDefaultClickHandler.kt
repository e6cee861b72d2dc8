/*
 * Click handler for the legal text that does nothing when invoked.
 */
package com.meltarix.portal.android.inapppurchase.ui

internal object ProductCardLegalTextDefaultClickHandler : () -> Unit {
  override fun invoke() {
    // nothing todo
  }
}
