package com.meltarix.portal.mail.maillist.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCoroutineDispatcherFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher(module);
  }

  public static MailListInjectionModule_ProvideCoroutineDispatcherFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCoroutineDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideCoroutineDispatcher(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
