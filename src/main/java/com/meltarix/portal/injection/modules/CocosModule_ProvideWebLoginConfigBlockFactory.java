package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideWebLoginConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideWebLoginConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

  public CocosModule_ProvideWebLoginConfigBlockFactory(CocosModule module, Provider<WebLoginConfigBlock> webLoginConfigBlockProvider) {
    this.module = module;
    this.webLoginConfigBlockProvider = webLoginConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideWebLoginConfigBlock(module, webLoginConfigBlockProvider.get());
  }

  public static CocosModule_ProvideWebLoginConfigBlockFactory create(CocosModule module, Provider<WebLoginConfigBlock> webLoginConfigBlockProvider) {
    return new CocosModule_ProvideWebLoginConfigBlockFactory(module, webLoginConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideWebLoginConfigBlock(CocosModule instance, WebLoginConfigBlock webLoginConfigBlock) {
    return Preconditions.checkNotNull(instance.provideWebLoginConfigBlock(webLoginConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
