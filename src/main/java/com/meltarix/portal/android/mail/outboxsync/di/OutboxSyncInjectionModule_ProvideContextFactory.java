package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context handed to the module.
 */
public final class OutboxSyncInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final OutboxSyncInjectionModule module;

  public OutboxSyncInjectionModule_ProvideContextFactory(OutboxSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static OutboxSyncInjectionModule_ProvideContextFactory create(OutboxSyncInjectionModule module) {
    return new OutboxSyncInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(OutboxSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
