package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the trustedDialogRepo field of an existing DownloadTrustedDialogConfigWorker.Enqueuer; the instance itself is created
 * elsewhere.
 */
public final class DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector implements MembersInjector<DownloadTrustedDialogConfigWorker.Enqueuer> {
  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  public DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector(Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
  }

  public static MembersInjector<DownloadTrustedDialogConfigWorker.Enqueuer> create(
      Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    return new DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector(trustedDialogRepoProvider);
  }

  @Override
  public void injectMembers(DownloadTrustedDialogConfigWorker.Enqueuer instance) {
    injectTrustedDialogRepo(instance, trustedDialogRepoProvider.get());
  }

  public static void injectTrustedDialogRepo(DownloadTrustedDialogConfigWorker.Enqueuer instance,
      TrustedDialogRepo trustedDialogRepo) {
    instance.trustedDialogRepo = trustedDialogRepo;
  }
}
