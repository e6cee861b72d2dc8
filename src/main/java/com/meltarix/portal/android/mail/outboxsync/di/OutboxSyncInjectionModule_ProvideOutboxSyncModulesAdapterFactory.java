package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the host adapter handed to the module.
 */
public final class OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory implements Factory<OutboxSyncModuleAdapter> {
  private final OutboxSyncInjectionModule module;

  public OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory(OutboxSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncModuleAdapter get() {
    return provideOutboxSyncModulesAdapter(module);
  }

  public static OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory create(OutboxSyncInjectionModule module) {
    return new OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory(module);
  }

  public static OutboxSyncModuleAdapter provideOutboxSyncModulesAdapter(OutboxSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideOutboxSyncModulesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
