/*
 * Builds PclConfigurationProvider objects for Dagger from seven dependencies: an Android Context,
 * account preferences, a version code source, the smart inbox view counter, a bucket provider,
 * billing inventory and the feature manager. Every dependency arrives as a Provider and stays
 * unresolved until get is called. Each get resolves all seven in declaration order and passes them
 * positionally to newInstance, which calls the constructor in the same order.
 */
package com.meltarix.portal.pcl;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PclConfigurationProvider_Factory implements Factory<PclConfigurationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Named versionCodeProvider although it holds a Provider of VersionCodeProvider; calling get on
   * it yields the VersionCodeProvider object, not a version code.
   */
  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  /**
   * Same naming pattern as versionCodeProvider: this is a Provider wrapping a CocosBucketProvider,
   * and get on it returns the bucket provider.
   */
  private final Provider<CocosBucketProvider> cocosBucketProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PclConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PclConfigurationProvider get() {
    // All seven providers are called on every request, and since newInstance uses new, two calls
    // return two distinct configuration objects that may share whatever instances the providers
    // hand back.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), smartInboxViewCounterProvider.get(), cocosBucketProvider.get(), billingUserInventoryProvider.get(), featureManagerProvider.get());
  }

  public static PclConfigurationProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PclConfigurationProvider_Factory(contextProvider, preferencesProvider, versionCodeProvider, smartInboxViewCounterProvider, cocosBucketProvider, billingUserInventoryProvider, featureManagerProvider);
  }

  /**
   * Parameters mirror the constructor one for one; if the constructor's parameter list changes,
   * this signature, the call in get and create must change with it.
   */
  public static PclConfigurationProvider newInstance(Context context, Preferences preferences,
      VersionCodeProvider versionCodeProvider, SmartInboxViewCounter smartInboxViewCounter,
      CocosBucketProvider cocosBucketProvider, BillingUserInventory billingUserInventory,
      FeatureManager featureManager) {
    return new PclConfigurationProvider(context, preferences, versionCodeProvider, smartInboxViewCounter, cocosBucketProvider, billingUserInventory, featureManager);
  }
}
