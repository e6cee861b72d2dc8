/*
 * Returns a new InAppPurchaseViewModelFactory on every call; the activity's viewModels delegate
 * uses it.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModelProvider

internal object InAppPurchaseActivityViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return InAppPurchaseViewModelFactory()
    }
}
