package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideOutboxRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static MailListInjectionModule_ProvideOutboxRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideOutboxRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
