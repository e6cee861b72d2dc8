/*
 * Sets the outboxSyncOperation field on an existing OutboxSyncOperationProvider. The value comes
 * from a stored provider through injectMembers, or is passed straight to the static
 * injectOutboxSyncOperation, which OutboxSyncOperationProvider_Factory also calls.
 */
package com.meltarix.portal.android.mail.outboxsync.operation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutboxSyncOperationProvider_MembersInjector implements MembersInjector<OutboxSyncOperationProvider> {
  private final Provider<OutboxSyncOperation> outboxSyncOperationProvider;

  public OutboxSyncOperationProvider_MembersInjector(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    this.outboxSyncOperationProvider = outboxSyncOperationProvider;
  }

  public static MembersInjector<OutboxSyncOperationProvider> create(
      Provider<OutboxSyncOperation> outboxSyncOperationProvider) {
    return new OutboxSyncOperationProvider_MembersInjector(outboxSyncOperationProvider);
  }

  @Override
  public void injectMembers(OutboxSyncOperationProvider instance) {
    // Fetches a value from the provider on every call, so injecting the same instance twice
    // overwrites the field with whatever the provider returns the second time.
    injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
  }

  public static void injectOutboxSyncOperation(OutboxSyncOperationProvider instance,
      OutboxSyncOperation outboxSyncOperation) {
    // Plain assignment needs the field to be visible from this package, and a null argument is
    // stored as given.
    instance.outboxSyncOperation = outboxSyncOperation;
  }
}
