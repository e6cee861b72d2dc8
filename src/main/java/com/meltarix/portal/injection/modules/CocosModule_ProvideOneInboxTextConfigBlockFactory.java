package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideOneInboxTextConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideOneInboxTextConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  public CocosModule_ProvideOneInboxTextConfigBlockFactory(CocosModule module, Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    this.module = module;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideOneInboxTextConfigBlock(module, oneInboxTextConfigBlockProvider.get());
  }

  public static CocosModule_ProvideOneInboxTextConfigBlockFactory create(CocosModule module, Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    return new CocosModule_ProvideOneInboxTextConfigBlockFactory(module, oneInboxTextConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(CocosModule instance, OneInboxTextConfigBlock oneInboxTextConfigBlock) {
    return Preconditions.checkNotNull(instance.provideOneInboxTextConfigBlock(oneInboxTextConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
