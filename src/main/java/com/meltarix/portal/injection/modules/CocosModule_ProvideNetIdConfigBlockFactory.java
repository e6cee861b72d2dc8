package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NetIdConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideNetIdConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideNetIdConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  public CocosModule_ProvideNetIdConfigBlockFactory(CocosModule module, Provider<NetIdConfigBlock> netIdConfigBlockProvider) {
    this.module = module;
    this.netIdConfigBlockProvider = netIdConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNetIdConfigBlock(module, netIdConfigBlockProvider.get());
  }

  public static CocosModule_ProvideNetIdConfigBlockFactory create(CocosModule module, Provider<NetIdConfigBlock> netIdConfigBlockProvider) {
    return new CocosModule_ProvideNetIdConfigBlockFactory(module, netIdConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNetIdConfigBlock(CocosModule instance, NetIdConfigBlock netIdConfigBlock) {
    return Preconditions.checkNotNull(instance.provideNetIdConfigBlock(netIdConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
