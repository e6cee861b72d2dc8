package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdRoomDatabase(module);
  }

  public static MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory(module);
  }

  public static InboxAdRoomDatabase provideInboxAdRoomDatabase(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideInboxAdRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
