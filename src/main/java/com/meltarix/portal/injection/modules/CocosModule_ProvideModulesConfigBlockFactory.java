package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ModulesConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideModulesConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideModulesConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<ModulesConfigBlock> modulesConfigBlockProvider;

  public CocosModule_ProvideModulesConfigBlockFactory(CocosModule module, Provider<ModulesConfigBlock> modulesConfigBlockProvider) {
    this.module = module;
    this.modulesConfigBlockProvider = modulesConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideModulesConfigBlock(module, modulesConfigBlockProvider.get());
  }

  public static CocosModule_ProvideModulesConfigBlockFactory create(CocosModule module, Provider<ModulesConfigBlock> modulesConfigBlockProvider) {
    return new CocosModule_ProvideModulesConfigBlockFactory(module, modulesConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideModulesConfigBlock(CocosModule instance, ModulesConfigBlock modulesConfigBlock) {
    return Preconditions.checkNotNull(instance.provideModulesConfigBlock(modulesConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
