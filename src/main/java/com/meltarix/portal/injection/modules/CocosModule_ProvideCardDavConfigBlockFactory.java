/*
 * Supplies the CardDav config block to the Dagger graph in the same shape as the CalDav factory.
 * It stores a module and a provider, and get() reads the provider and then delegates to
 * CocosModule.provideCardDavConfigBlock.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CardDavConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideCardDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // This is the target of every provide call. Any CocosModule instance works, since its methods
  // keep no state.
  private final CocosModule module;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  public CocosModule_ProvideCardDavConfigBlockFactory(CocosModule module,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider) {
    this.module = module;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideCardDavConfigBlock(module, cardDavConfigBlockProvider.get());
  }

  public static CocosModule_ProvideCardDavConfigBlockFactory create(CocosModule module,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider) {
    return new CocosModule_ProvideCardDavConfigBlockFactory(module, cardDavConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCardDavConfigBlock(CocosModule instance,
      CardDavConfigBlock cardDavConfigBlock) {
    // The error message names the @Provides contract: the module method must not return null. A
    // null result triggers a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideCardDavConfigBlock(cardDavConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
