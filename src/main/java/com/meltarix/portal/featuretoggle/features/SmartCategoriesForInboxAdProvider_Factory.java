/*
 * Lets dagger build SmartCategoriesForInboxAdProvider objects from two handles, the advertisement
 * configuration block and the Android Context. The constructor and create just keep the handles;
 * each get call resolves both and passes them to newInstance, which constructs a new provider
 * every time.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartCategoriesForInboxAdProvider_Factory implements Factory<SmartCategoriesForInboxAdProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Context> contextProvider;

  public SmartCategoriesForInboxAdProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartCategoriesForInboxAdProvider get() {
    // The advertisement block is requested before the context, matching the constructor order; if
    // the first handle throws, the context is never requested.
    return newInstance(advertisementConfigBlockProvider.get(), contextProvider.get());
  }

  public static SmartCategoriesForInboxAdProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    return new SmartCategoriesForInboxAdProvider_Factory(advertisementConfigBlockProvider, contextProvider);
  }

  public static SmartCategoriesForInboxAdProvider newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, Context context) {
    return new SmartCategoriesForInboxAdProvider(advertisementConfigBlock, context);
  }
}
