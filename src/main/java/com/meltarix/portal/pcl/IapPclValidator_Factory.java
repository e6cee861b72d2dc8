/*
 * Builds IapPclValidator instances for Dagger from three providers: billing inventory, the
 * pay-mail manager and the IAP wrapper. The factory keeps only the providers; every get call pulls
 * a value from each and passes them, in that fixed order, to newInstance, which calls the
 * validator's constructor.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IapPclValidator_Factory implements Factory<IapPclValidator> {
  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  public IapPclValidator_Factory(Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider) {
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
  }

  @Override
  public IapPclValidator get() {
    // Provider values are requested left to right, so if one provider throws, the ones after it
    // are never consulted and no validator is built.
    return newInstance(billingUserInventoryProvider.get(), payMailManagerProvider.get(), iapWrapperProvider.get());
  }

  public static IapPclValidator_Factory create(
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider) {
    return new IapPclValidator_Factory(billingUserInventoryProvider, payMailManagerProvider, iapWrapperProvider);
  }

  public static IapPclValidator newInstance(BillingUserInventory billingUserInventory,
      PayMailManager payMailManager, IapWrapper iapWrapper) {
    return new IapPclValidator(billingUserInventory, payMailManager, iapWrapper);
  }
}
