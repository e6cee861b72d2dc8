/*
 * Builds the advertisement config block for the Dagger graph. On every call, get() fetches an
 * AdvertisementConfigBlock from the held Provider and passes it through
 * CocosModule.provideAdvertisementConfigBlock. The static helper makes the same call for callers
 * that already hold an instance, and turns a null result into a NullPointerException carrying the
 * message shown.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideAdvertisementConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public CocosModule_ProvideAdvertisementConfigBlockFactory(CocosModule module,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.module = module;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Nothing is cached here: each get() asks the provider again, so whether instances repeat
    // depends on that provider's own scope.
    return provideAdvertisementConfigBlock(module, advertisementConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAdvertisementConfigBlockFactory create(CocosModule module,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new CocosModule_ProvideAdvertisementConfigBlockFactory(module, advertisementConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(CocosModule instance,
      AdvertisementConfigBlock advertisementConfigBlock) {
    // checkNotNull returns its first argument when it is non-null and otherwise throws.
    return Preconditions.checkNotNull(instance.provideAdvertisementConfigBlock(advertisementConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
