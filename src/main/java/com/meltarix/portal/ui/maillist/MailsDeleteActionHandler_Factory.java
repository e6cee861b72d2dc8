/*
 * Produces MailsDeleteActionHandler objects from a PersistentCommandEnqueuer provider and a
 * MailRepository provider. Each get() takes one value from each, the enqueuer first, and builds a
 * new handler through newInstance; MailListActionProvider_Factory consumes this product through
 * its delete-handler provider.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailsDeleteActionHandler_Factory implements Factory<MailsDeleteActionHandler> {
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public MailsDeleteActionHandler_Factory(
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public MailsDeleteActionHandler get() {
    // The enqueuer provider is asked before the repository one, so if it throws, the repository is
    // never requested.
    return newInstance(persistentCommandEnqueuerProvider.get(), mailRepositoryProvider.get());
  }

  public static MailsDeleteActionHandler_Factory create(
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MailsDeleteActionHandler_Factory(persistentCommandEnqueuerProvider, mailRepositoryProvider);
  }

  /**
   * For callers that already hold both dependencies; no providers are involved.
   */
  public static MailsDeleteActionHandler newInstance(
      PersistentCommandEnqueuer persistentCommandEnqueuer, MailRepository mailRepository) {
    return new MailsDeleteActionHandler(persistentCommandEnqueuer, mailRepository);
  }
}
