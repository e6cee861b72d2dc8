package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideLoginWizardConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideLoginWizardConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  public CocosModule_ProvideLoginWizardConfigBlockFactory(CocosModule module, Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    this.module = module;
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideLoginWizardConfigBlock(module, loginWizardConfigBlockProvider.get());
  }

  public static CocosModule_ProvideLoginWizardConfigBlockFactory create(CocosModule module, Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    return new CocosModule_ProvideLoginWizardConfigBlockFactory(module, loginWizardConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(CocosModule instance, LoginWizardConfigBlock loginWizardConfigBlock) {
    return Preconditions.checkNotNull(instance.provideLoginWizardConfigBlock(loginWizardConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
