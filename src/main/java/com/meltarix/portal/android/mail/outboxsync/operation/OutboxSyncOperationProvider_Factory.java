/*
 * Produces OutboxSyncOperationProvider instances in two steps: it builds one with the no-argument
 * constructor, then fills its outboxSyncOperation field through
 * OutboxSyncOperationProvider_MembersInjector.
 */
package com.meltarix.portal.android.mail.outboxsync.operation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxSyncOperationProvider_Factory implements Factory<OutboxSyncOperationProvider> {
  private final Provider<OutboxSyncOperation> outboxSyncOperationProvider;

  public OutboxSyncOperationProvider_Factory(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    this.outboxSyncOperationProvider = outboxSyncOperationProvider;
  }

  @Override
  public OutboxSyncOperationProvider get() {
    OutboxSyncOperationProvider provider = new OutboxSyncOperationProvider();
    // Injection has to follow construction because the field belongs to the object just made. The
    // operation is fetched from the provider on every get().
    OutboxSyncOperationProvider_MembersInjector.injectOutboxSyncOperation(provider,
        outboxSyncOperationProvider.get());
    return provider;
  }

  public static OutboxSyncOperationProvider_Factory create(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    return new OutboxSyncOperationProvider_Factory(outboxSyncOperationProvider);
  }

  /**
   * Returns the object without setting outboxSyncOperation; pair it with injectOutboxSyncOperation
   * to get what get() returns.
   */
  public static OutboxSyncOperationProvider newInstance() {
    return new OutboxSyncOperationProvider();
  }
}
