package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideSwipe2UpsellConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideSwipe2UpsellConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  public CocosModule_ProvideSwipe2UpsellConfigBlockFactory(CocosModule module, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider) {
    this.module = module;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSwipe2UpsellConfigBlock(module, swipe2UpsellConfigBlockProvider.get());
  }

  public static CocosModule_ProvideSwipe2UpsellConfigBlockFactory create(CocosModule module, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider) {
    return new CocosModule_ProvideSwipe2UpsellConfigBlockFactory(module, swipe2UpsellConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(CocosModule instance, Swipe2UpsellConfigBlock swipe2UpsellConfigBlock) {
    return Preconditions.checkNotNull(instance.provideSwipe2UpsellConfigBlock(swipe2UpsellConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
