package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the trustedDialogRepo field of an existing DownloadTrustedDialogConfigWorker; the instance itself is created
 * elsewhere.
 */
public final class DownloadTrustedDialogConfigWorker_MembersInjector implements MembersInjector<DownloadTrustedDialogConfigWorker> {
  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  public DownloadTrustedDialogConfigWorker_MembersInjector(Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
  }

  public static MembersInjector<DownloadTrustedDialogConfigWorker> create(
      Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    return new DownloadTrustedDialogConfigWorker_MembersInjector(trustedDialogRepoProvider);
  }

  @Override
  public void injectMembers(DownloadTrustedDialogConfigWorker instance) {
    injectTrustedDialogRepo(instance, trustedDialogRepoProvider.get());
  }

  public static void injectTrustedDialogRepo(DownloadTrustedDialogConfigWorker instance,
      TrustedDialogRepo trustedDialogRepo) {
    instance.trustedDialogRepo = trustedDialogRepo;
  }
}
