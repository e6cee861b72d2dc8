/*
 * Dagger factory that builds an AdPlacementProvider from an AdvertisementConfigBlock provider. The
 * provider is resolved on each get() call, so every call yields a new AdPlacementProvider that
 * reads whichever config block the provider returns at that moment. create() only wraps the
 * provider, and newInstance() takes an already resolved block.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdPlacementProvider_Factory implements Factory<AdPlacementProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public AdPlacementProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public AdPlacementProvider get() {
    return new AdPlacementProvider(advertisementConfigBlockProvider.get());
  }

  public static AdPlacementProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new AdPlacementProvider_Factory(advertisementConfigBlockProvider);
  }

  public static AdPlacementProvider newInstance(
      AdvertisementConfigBlock advertisementConfigBlock) {
    return new AdPlacementProvider(advertisementConfigBlock);
  }
}
