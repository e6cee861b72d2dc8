/*
 * Dagger factory for IAPConfigurationProvider, which needs six dependencies: the app Context,
 * Preferences, a version code source, PayMailManager, CocosBucketProvider and
 * BillingUserInventory. The constructor and create() only store the six providers. get() resolves
 * them in declaration order and hands the values to newInstance, which calls the
 * IAPConfigurationProvider constructor with the same argument order. Code that already holds the
 * six instances can call newInstance directly and bypass the providers.
 */
package com.meltarix.portal.cocosconfig.iap;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPConfigurationProvider_Factory implements Factory<IAPConfigurationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<CocosBucketProvider> cocosBucketProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  public IAPConfigurationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
  }

  @Override
  public IAPConfigurationProvider get() {
    // Each get() resolves all six providers again and builds a new IAPConfigurationProvider.
    // Whether the dependencies are shared across calls depends on their own bindings.
    return newInstance(
        contextProvider.get(),
        preferencesProvider.get(),
        versionCodeProvider.get(),
        payMailManagerProvider.get(),
        cocosBucketProvider.get(),
        billingUserInventoryProvider.get());
  }

  public static IAPConfigurationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    return new IAPConfigurationProvider_Factory(
        contextProvider,
        preferencesProvider,
        versionCodeProvider,
        payMailManagerProvider,
        cocosBucketProvider,
        billingUserInventoryProvider);
  }

  public static IAPConfigurationProvider newInstance(
      Context context,
      Preferences preferences,
      VersionCodeProvider versionCodeProvider,
      PayMailManager payMailManager,
      CocosBucketProvider cocosBucketProvider,
      BillingUserInventory billingUserInventory) {
    return new IAPConfigurationProvider(
        context,
        preferences,
        versionCodeProvider,
        payMailManager,
        cocosBucketProvider,
        billingUserInventory);
  }
}
