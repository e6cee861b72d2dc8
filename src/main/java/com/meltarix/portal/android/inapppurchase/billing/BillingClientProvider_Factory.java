/*
 * Creates BillingClientProvider objects from an Android Context supplied through a provider; get
 * resolves the context and calls the constructor on every call, so sharing one instance is left to
 * whoever wraps this factory, such as the DoubleCheck in DaggerInAppPurchaseComponent.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientProvider_Factory implements Factory<BillingClientProvider> {
  private final Provider<Context> contextProvider;

  public BillingClientProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientProvider get() {
    return newInstance(contextProvider.get());
  }

  public static BillingClientProvider_Factory create(Provider<Context> contextProvider) {
    return new BillingClientProvider_Factory(contextProvider);
  }

  public static BillingClientProvider newInstance(Context context) {
    return new BillingClientProvider(context);
  }
}
