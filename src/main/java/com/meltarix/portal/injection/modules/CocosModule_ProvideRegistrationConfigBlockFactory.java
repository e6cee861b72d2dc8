package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideRegistrationConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideRegistrationConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

  public CocosModule_ProvideRegistrationConfigBlockFactory(CocosModule module, Provider<RegistrationConfigBlock> registrationConfigBlockProvider) {
    this.module = module;
    this.registrationConfigBlockProvider = registrationConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideRegistrationConfigBlock(module, registrationConfigBlockProvider.get());
  }

  public static CocosModule_ProvideRegistrationConfigBlockFactory create(CocosModule module, Provider<RegistrationConfigBlock> registrationConfigBlockProvider) {
    return new CocosModule_ProvideRegistrationConfigBlockFactory(module, registrationConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(CocosModule instance, RegistrationConfigBlock registrationConfigBlock) {
    return Preconditions.checkNotNull(instance.provideRegistrationConfigBlock(registrationConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
