package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NewsConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideNewsConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideNewsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<NewsConfigBlock> newsConfigBlockProvider;

  public CocosModule_ProvideNewsConfigBlockFactory(CocosModule module, Provider<NewsConfigBlock> newsConfigBlockProvider) {
    this.module = module;
    this.newsConfigBlockProvider = newsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNewsConfigBlock(module, newsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideNewsConfigBlockFactory create(CocosModule module, Provider<NewsConfigBlock> newsConfigBlockProvider) {
    return new CocosModule_ProvideNewsConfigBlockFactory(module, newsConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNewsConfigBlock(CocosModule instance, NewsConfigBlock newsConfigBlock) {
    return Preconditions.checkNotNull(instance.provideNewsConfigBlock(newsConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
