/*
 * Supplies the OutboxSyncOperationProvider binding from the outbox sync module; get() and the
 * static provide method follow one path, so the null check applies whichever entry point is used.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory implements Factory<OutboxSyncOperationProvider> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(
      OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncOperationProvider get() {
    // No value is stored in this factory, so each get() asks the module again.
    return provideOutboxSyncOperationProvider(module);
  }

  public static OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory create(
      OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(module);
  }

  public static OutboxSyncOperationProvider provideOutboxSyncOperationProvider(
      OutboxSyncDaggerModule instance) {
    // A null return fails fast with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOutboxSyncOperationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
