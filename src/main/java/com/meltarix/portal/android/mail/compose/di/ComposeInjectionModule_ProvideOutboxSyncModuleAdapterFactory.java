package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the outbox sync adapter handed to the module.
 */
public final class ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory implements Factory<OutboxSyncModuleAdapter> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncModuleAdapter get() {
    return provideOutboxSyncModuleAdapter(module);
  }

  public static ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory(module);
  }

  public static OutboxSyncModuleAdapter provideOutboxSyncModuleAdapter(ComposeInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideOutboxSyncModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
