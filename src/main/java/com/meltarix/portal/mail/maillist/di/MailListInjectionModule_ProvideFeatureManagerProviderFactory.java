package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideFeatureManagerProviderFactory implements Factory<FeatureManagerModuleAdapter> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideFeatureManagerProviderFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public FeatureManagerModuleAdapter get() {
    return provideFeatureManagerProvider(module);
  }

  public static MailListInjectionModule_ProvideFeatureManagerProviderFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideFeatureManagerProviderFactory(module);
  }

  public static FeatureManagerModuleAdapter provideFeatureManagerProvider(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideFeatureManagerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
