package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideInterceptionsConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideInterceptionsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

  public CocosModule_ProvideInterceptionsConfigBlockFactory(CocosModule module, Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider) {
    this.module = module;
    this.interceptionsConfigBlockProvider = interceptionsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideInterceptionsConfigBlock(module, interceptionsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideInterceptionsConfigBlockFactory create(CocosModule module, Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider) {
    return new CocosModule_ProvideInterceptionsConfigBlockFactory(module, interceptionsConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(CocosModule instance, InterceptionsConfigBlock interceptionsConfigBlock) {
    return Preconditions.checkNotNull(instance.provideInterceptionsConfigBlock(interceptionsConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
