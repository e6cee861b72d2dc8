package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideSpamSettingsConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideSpamSettingsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  public CocosModule_ProvideSpamSettingsConfigBlockFactory(CocosModule module, Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    this.module = module;
    this.spamSettingsConfigBlockProvider = spamSettingsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSpamSettingsConfigBlock(module, spamSettingsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideSpamSettingsConfigBlockFactory create(CocosModule module, Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    return new CocosModule_ProvideSpamSettingsConfigBlockFactory(module, spamSettingsConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(CocosModule instance, SpamSettingsConfigBlock spamSettingsConfigBlock) {
    return Preconditions.checkNotNull(instance.provideSpamSettingsConfigBlock(spamSettingsConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
