package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AppMonConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideAppMonConfigBlock binding of AppMonModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppMonModule_ProvideAppMonConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final AppMonModule module;

  private final Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  public AppMonModule_ProvideAppMonConfigBlockFactory(AppMonModule module, Provider<AppMonConfigBlock> appMonConfigBlockProvider) {
    this.module = module;
    this.appMonConfigBlockProvider = appMonConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideAppMonConfigBlock(module, appMonConfigBlockProvider.get());
  }

  public static AppMonModule_ProvideAppMonConfigBlockFactory create(AppMonModule module, Provider<AppMonConfigBlock> appMonConfigBlockProvider) {
    return new AppMonModule_ProvideAppMonConfigBlockFactory(module, appMonConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAppMonConfigBlock(AppMonModule instance, AppMonConfigBlock appMonConfigBlock) {
    return Preconditions.checkNotNull(instance.provideAppMonConfigBlock(appMonConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
