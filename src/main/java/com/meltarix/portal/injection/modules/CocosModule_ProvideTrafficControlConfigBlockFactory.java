package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTrafficControlConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideTrafficControlConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

  public CocosModule_ProvideTrafficControlConfigBlockFactory(CocosModule module, Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider) {
    this.module = module;
    this.trafficControlConfigBlockProvider = trafficControlConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrafficControlConfigBlock(module, trafficControlConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTrafficControlConfigBlockFactory create(CocosModule module, Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider) {
    return new CocosModule_ProvideTrafficControlConfigBlockFactory(module, trafficControlConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(CocosModule instance, TrafficControlConfigBlock trafficControlConfigBlock) {
    return Preconditions.checkNotNull(instance.provideTrafficControlConfigBlock(trafficControlConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
