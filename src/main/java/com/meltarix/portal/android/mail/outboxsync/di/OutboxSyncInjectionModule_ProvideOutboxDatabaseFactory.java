package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Opens the outbox database; the component keeps one per graph.
 */
public final class OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory implements Factory<OutboxDatabase> {
  private final OutboxSyncInjectionModule module;

  private final Provider<Context> contextProvider;

  public OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory(OutboxSyncInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OutboxDatabase get() {
    return provideOutboxDatabase(module, contextProvider.get());
  }

  public static OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory create(OutboxSyncInjectionModule module, Provider<Context> contextProvider) {
    return new OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory(module, contextProvider);
  }

  public static OutboxDatabase provideOutboxDatabase(OutboxSyncInjectionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOutboxDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
