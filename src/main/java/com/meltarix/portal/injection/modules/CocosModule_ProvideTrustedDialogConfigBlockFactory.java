package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTrustedDialogConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideTrustedDialogConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

  public CocosModule_ProvideTrustedDialogConfigBlockFactory(CocosModule module, Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    this.module = module;
    this.trustedDialogConfigBlockProvider = trustedDialogConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrustedDialogConfigBlock(module, trustedDialogConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTrustedDialogConfigBlockFactory create(CocosModule module, Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    return new CocosModule_ProvideTrustedDialogConfigBlockFactory(module, trustedDialogConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(CocosModule instance, TrustedDialogConfigBlock trustedDialogConfigBlock) {
    return Preconditions.checkNotNull(instance.provideTrustedDialogConfigBlock(trustedDialogConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
