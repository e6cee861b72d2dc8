/*
 * Dagger factory that builds an OutboxDeletionActionHandler from an OutboxRepo provider. Each
 * get() call fetches a repo from the provider and constructs a new handler through newInstance.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxDeletionActionHandler_Factory implements Factory<OutboxDeletionActionHandler> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  public OutboxDeletionActionHandler_Factory(Provider<OutboxRepo> outboxRepoProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
  }

  @Override
  public OutboxDeletionActionHandler get() {
    return newInstance(outboxRepoProvider.get());
  }

  public static OutboxDeletionActionHandler_Factory create(Provider<OutboxRepo> outboxRepoProvider) {
    return new OutboxDeletionActionHandler_Factory(outboxRepoProvider);
  }

  /**
   * Lets callers build the handler from a repo they already hold, with no provider involved.
   */
  public static OutboxDeletionActionHandler newInstance(OutboxRepo outboxRepo) {
    return new OutboxDeletionActionHandler(outboxRepo);
  }
}
