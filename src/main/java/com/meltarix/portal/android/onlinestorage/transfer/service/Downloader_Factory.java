/*
 * Builds Downloader instances for Dagger from nine providers: the executor, queue helper, transfer
 * notification manager, app context, network utilities, account manager, file notification manager
 * and two auto-upload objects. get fetches a value from every provider at that moment and forwards
 * them to newInstance, which calls the Downloader constructor. create is the static way to build
 * the factory from the same providers. The factory keeps no state beyond the providers, so each
 * get call yields a new Downloader.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class Downloader_Factory implements Factory<Downloader> {
  // One provider per constructor parameter, held in the same order in which the Downloader
  // constructor takes them.
  private final Provider<DownloadServiceExecutor> downloadExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TransferNotificationManager> notificationManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Supplies the FileNotificationManager that goes into the channelManager parameter, the seventh
  // one.
  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public Downloader_Factory(Provider<DownloadServiceExecutor> downloadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.downloadExecutorProvider = downloadExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  @Override
  public Downloader get() {
    // Providers are read in declaration order and passed by position; each parameter has a
    // distinct type, so a misordered argument would not compile.
    return newInstance(downloadExecutorProvider.get(), transferQueueHelperProvider.get(), notificationManagerProvider.get(), appContextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), channelManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
  }

  public static Downloader_Factory create(Provider<DownloadServiceExecutor> downloadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    // Static equivalent of the constructor; it keeps the providers and fetches nothing yet.
    return new Downloader_Factory(downloadExecutorProvider, transferQueueHelperProvider, notificationManagerProvider, appContextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, channelManagerProvider, autoUploadManagerProvider, autoUploadUiStateProvider);
  }

  // Plain constructor call that needs no providers, usable when all nine instances are already at
  // hand.
  public static Downloader newInstance(DownloadServiceExecutor downloadExecutor,
      TransferQueueHelper transferQueueHelper, TransferNotificationManager notificationManager,
      Context appContext, NetworkUtils networkUtils,
      OnlineStorageAccountManager onlineStorageAccountManager,
      FileNotificationManager channelManager, AutoUploadManager autoUploadManager,
      AutoUploadUiState autoUploadUiState) {
    return new Downloader(downloadExecutor, transferQueueHelper, notificationManager, appContext, networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState);
  }
}
