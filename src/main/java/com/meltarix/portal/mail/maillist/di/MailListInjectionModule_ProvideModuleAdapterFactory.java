package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideModuleAdapterFactory implements Factory<MailListModuleAdapter> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideModuleAdapterFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailListModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static MailListInjectionModule_ProvideModuleAdapterFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static MailListModuleAdapter provideModuleAdapter(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
