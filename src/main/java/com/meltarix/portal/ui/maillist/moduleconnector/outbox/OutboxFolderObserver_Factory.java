/*
 * Dagger factory for OutboxFolderObserver. Each get() fetches an OutboxRepo from the stored
 * provider and hands it to newInstance, which constructs a new observer.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxFolderObserver_Factory implements Factory<OutboxFolderObserver> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  public OutboxFolderObserver_Factory(Provider<OutboxRepo> outboxRepoProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
  }

  @Override
  public OutboxFolderObserver get() {
    return newInstance(outboxRepoProvider.get());
  }

  public static OutboxFolderObserver_Factory create(Provider<OutboxRepo> outboxRepoProvider) {
    return new OutboxFolderObserver_Factory(outboxRepoProvider);
  }

  /**
   * Builds the observer from a repo the caller already holds, bypassing providers.
   */
  public static OutboxFolderObserver newInstance(OutboxRepo outboxRepo) {
    return new OutboxFolderObserver(outboxRepo);
  }
}
