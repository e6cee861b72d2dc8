/*
 * Creates InAppPurchaseViewModel instances whose dependencies are field-injected from the
 * component returned by InAppPurchaseLibInitializer, so that component must exist before any
 * factory is constructed. create ignores modelClass and always returns an InAppPurchaseViewModel
 * on the default IO dispatcher, using an unchecked cast to T.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import javax.inject.Inject

class InAppPurchaseViewModelFactory : ViewModelProvider.Factory {

  @Inject
  lateinit var productsRepo: ProductsRepo

  @Inject
  lateinit var iapConfigDownloader: IapConfigurationDownloader

  @Inject
  lateinit var trackIapActionListener: TrackIapActionListener

  init {
    InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return InAppPurchaseViewModel(
      productsRepo,
      iapConfigDownloader,
      trackIapActionListener
    ) as T
  }
}
