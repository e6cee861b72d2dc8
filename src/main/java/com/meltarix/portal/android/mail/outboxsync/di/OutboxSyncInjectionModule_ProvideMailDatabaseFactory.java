package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.database.room.MailDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the mail database the old outbox is migrated from.
 */
public final class OutboxSyncInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final OutboxSyncInjectionModule module;

  public OutboxSyncInjectionModule_ProvideMailDatabaseFactory(OutboxSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static OutboxSyncInjectionModule_ProvideMailDatabaseFactory create(OutboxSyncInjectionModule module) {
    return new OutboxSyncInjectionModule_ProvideMailDatabaseFactory(module);
  }

  public static MailDatabase provideMailDatabase(OutboxSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideMailDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
