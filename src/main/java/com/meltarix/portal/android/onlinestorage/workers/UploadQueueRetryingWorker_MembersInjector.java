/*
 * Dagger members injector for UploadQueueRetryingWorker. injectMembers fetches a
 * TransferQueueHelper and then an AutoUploadManager from their providers and assigns them directly
 * to the worker's fields. The worker must have both fields populated this way before it uses them,
 * since nothing else here sets them.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadQueueRetryingWorker_MembersInjector implements MembersInjector<UploadQueueRetryingWorker> {
  // The providers are kept rather than their values, so each call to injectMembers pulls current
  // instances.
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public UploadQueueRetryingWorker_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<UploadQueueRetryingWorker> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new UploadQueueRetryingWorker_MembersInjector(transferQueueHelperProvider, autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(UploadQueueRetryingWorker instance) {
    // The transfer helper is injected first and the upload manager second. Neither setter depends
    // on the other, so the order has no effect on the result.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  // The static setters let a caller fill one field directly, for example when it already holds the
  // object.
  public static void injectTransferQueueHelper(UploadQueueRetryingWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectAutoUploadManager(UploadQueueRetryingWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
