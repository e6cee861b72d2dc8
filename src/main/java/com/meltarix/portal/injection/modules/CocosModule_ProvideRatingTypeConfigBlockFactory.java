package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideRatingTypeConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideRatingTypeConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  public CocosModule_ProvideRatingTypeConfigBlockFactory(CocosModule module, Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider) {
    this.module = module;
    this.ratingTypeConfigBlockProvider = ratingTypeConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideRatingTypeConfigBlock(module, ratingTypeConfigBlockProvider.get());
  }

  public static CocosModule_ProvideRatingTypeConfigBlockFactory create(CocosModule module, Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider) {
    return new CocosModule_ProvideRatingTypeConfigBlockFactory(module, ratingTypeConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(CocosModule instance, RatingTypeConfigBlock ratingTypeConfigBlock) {
    return Preconditions.checkNotNull(instance.provideRatingTypeConfigBlock(ratingTypeConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
