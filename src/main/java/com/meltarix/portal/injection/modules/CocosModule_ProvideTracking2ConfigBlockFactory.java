package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTracking2ConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideTracking2ConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

  public CocosModule_ProvideTracking2ConfigBlockFactory(CocosModule module, Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider) {
    this.module = module;
    this.tracking2ConfigBlockProvider = tracking2ConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTracking2ConfigBlock(module, tracking2ConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTracking2ConfigBlockFactory create(CocosModule module, Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider) {
    return new CocosModule_ProvideTracking2ConfigBlockFactory(module, tracking2ConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTracking2ConfigBlock(CocosModule instance, Tracking2ConfigBlock tracking2ConfigBlock) {
    return Preconditions.checkNotNull(instance.provideTracking2ConfigBlock(tracking2ConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
