/*
 * Dagger members injector for AutoUploadWorker. injectMembers reads the AutoUploadManager from its
 * provider once per call and assigns it directly to the worker's autoUploadManager field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUploadWorker_MembersInjector implements MembersInjector<AutoUploadWorker> {
  // The provider is queried on each injection rather than cached.
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadWorker instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  // Can be called on its own to set the field without a provider.
  public static void injectAutoUploadManager(AutoUploadWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
