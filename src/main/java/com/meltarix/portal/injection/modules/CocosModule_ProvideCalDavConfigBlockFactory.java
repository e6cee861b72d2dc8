/*
 * Supplies the CalDav config block to the Dagger graph. The constructor stores a CocosModule and a
 * Provider<CalDavConfigBlock>, and get() combines them by calling the module's
 * provideCalDavConfigBlock with a value freshly taken from the provider. The class holds only
 * these two final references, so one instance can serve repeated requests.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CalDavConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideCalDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  public CocosModule_ProvideCalDavConfigBlockFactory(CocosModule module,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider) {
    this.module = module;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideCalDavConfigBlock(module, calDavConfigBlockProvider.get());
  }

  public static CocosModule_ProvideCalDavConfigBlockFactory create(CocosModule module,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider) {
    return new CocosModule_ProvideCalDavConfigBlockFactory(module, calDavConfigBlockProvider);
  }

  // Static, so it can run without a factory object. It still needs the CocosModule instance whose
  // method it calls, and it fails with a NullPointerException on a null result.
  public static ConfigBlock<ConfigDocument> provideCalDavConfigBlock(CocosModule instance,
      CalDavConfigBlock calDavConfigBlock) {
    return Preconditions.checkNotNull(instance.provideCalDavConfigBlock(calDavConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
