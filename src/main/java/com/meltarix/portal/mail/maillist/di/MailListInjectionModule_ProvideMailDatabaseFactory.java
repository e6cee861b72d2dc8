package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideMailDatabaseFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static MailListInjectionModule_ProvideMailDatabaseFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideMailDatabaseFactory(module);
  }

  public static MailDatabase provideMailDatabase(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideMailDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
