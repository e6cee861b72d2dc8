/*
 * Supplies AdvertisementModule instances built from a Context and an AdvertisementConfigBlock.
 * get() is for provider-based creation and newInstance() is for direct values.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementModule_Factory implements Factory<AdvertisementModule> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public AdvertisementModule_Factory(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public AdvertisementModule get() {
    // Both dependencies are fetched eagerly, Context first, and each call constructs a fresh
    // AdvertisementModule. Two get() calls therefore return two distinct modules, even if the
    // providers hand back the same Context and config block.
    return new AdvertisementModule(contextProvider.get(), advertisementConfigBlockProvider.get());
  }

  /**
   * Keeps the two providers unresolved until get() is called.
   */
  public static AdvertisementModule_Factory create(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new AdvertisementModule_Factory(contextProvider, advertisementConfigBlockProvider);
  }

  public static AdvertisementModule newInstance(Context context,
      AdvertisementConfigBlock advertisementConfigBlock) {
    return new AdvertisementModule(context, advertisementConfigBlock);
  }
}
