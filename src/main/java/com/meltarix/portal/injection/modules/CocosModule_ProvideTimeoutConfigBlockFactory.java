package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTimeoutConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideTimeoutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

  public CocosModule_ProvideTimeoutConfigBlockFactory(CocosModule module, Provider<TimeoutConfigBlock> timeoutConfigBlockProvider) {
    this.module = module;
    this.timeoutConfigBlockProvider = timeoutConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTimeoutConfigBlock(module, timeoutConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTimeoutConfigBlockFactory create(CocosModule module, Provider<TimeoutConfigBlock> timeoutConfigBlockProvider) {
    return new CocosModule_ProvideTimeoutConfigBlockFactory(module, timeoutConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(CocosModule instance, TimeoutConfigBlock timeoutConfigBlock) {
    return Preconditions.checkNotNull(instance.provideTimeoutConfigBlock(timeoutConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
