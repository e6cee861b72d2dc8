package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideFeatureConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideFeatureConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  public CocosModule_ProvideFeatureConfigBlockFactory(CocosModule module, Provider<FeaturesConfigBlock> featuresConfigBlockProvider) {
    this.module = module;
    this.featuresConfigBlockProvider = featuresConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideFeatureConfigBlock(module, featuresConfigBlockProvider.get());
  }

  public static CocosModule_ProvideFeatureConfigBlockFactory create(CocosModule module, Provider<FeaturesConfigBlock> featuresConfigBlockProvider) {
    return new CocosModule_ProvideFeatureConfigBlockFactory(module, featuresConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideFeatureConfigBlock(CocosModule instance, FeaturesConfigBlock featuresConfigBlock) {
    return Preconditions.checkNotNull(instance.provideFeatureConfigBlock(featuresConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
