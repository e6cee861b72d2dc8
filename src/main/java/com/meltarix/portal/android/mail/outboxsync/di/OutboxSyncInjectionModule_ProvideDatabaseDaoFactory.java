package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the outbox mail DAO of the outbox database.
 */
public final class OutboxSyncInjectionModule_ProvideDatabaseDaoFactory implements Factory<OutboxDao> {
  private final OutboxSyncInjectionModule module;

  private final Provider<OutboxDatabase> dbProvider;

  public OutboxSyncInjectionModule_ProvideDatabaseDaoFactory(OutboxSyncInjectionModule module, Provider<OutboxDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OutboxDao get() {
    return provideDatabaseDao(module, dbProvider.get());
  }

  public static OutboxSyncInjectionModule_ProvideDatabaseDaoFactory create(OutboxSyncInjectionModule module, Provider<OutboxDatabase> dbProvider) {
    return new OutboxSyncInjectionModule_ProvideDatabaseDaoFactory(module, dbProvider);
  }

  public static OutboxDao provideDatabaseDao(OutboxSyncInjectionModule instance, OutboxDatabase db) {
    return Preconditions.checkNotNull(instance.provideDatabaseDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
