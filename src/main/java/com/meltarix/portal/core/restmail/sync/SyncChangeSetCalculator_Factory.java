/*
 * Dagger factory for SyncChangeSetCalculator, whose only dependency is a MailSyncRepository. get()
 * asks the provider on every call and builds a new calculator, so this factory never caches a
 * calculator. newInstance() takes a repository that has already been resolved.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncChangeSetCalculator_Factory implements Factory<SyncChangeSetCalculator> {
  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  public SyncChangeSetCalculator_Factory(Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
  }

  @Override
  public SyncChangeSetCalculator get() {
    return new SyncChangeSetCalculator(mailSyncRepositoryProvider.get());
  }

  public static SyncChangeSetCalculator_Factory create(
      Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    return new SyncChangeSetCalculator_Factory(mailSyncRepositoryProvider);
  }

  public static SyncChangeSetCalculator newInstance(MailSyncRepository mailSyncRepository) {
    return new SyncChangeSetCalculator(mailSyncRepository);
  }
}
