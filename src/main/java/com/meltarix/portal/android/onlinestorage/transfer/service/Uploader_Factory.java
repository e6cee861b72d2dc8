/*
 * Builds Uploader objects for Dagger from ten providers. They cover the upload executor, transfer
 * queue helper, usage monitoring, transfer notifications, the application Context, network
 * utilities, the account manager, file notifications, and the auto upload manager and its UI
 * state. The constructor and create only store the providers. Each get call reads one value from
 * every provider and passes them to newInstance, which calls the Uploader constructor. newInstance
 * can also be called directly with ready values, skipping the providers.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class holds no state besides the providers, so one factory can serve any number of get
 * calls.
 */
public final class Uploader_Factory implements Factory<Uploader> {
  private final Provider<UploadServiceExecutor> uploadExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<UsageMonitoring> usageMonitoringProvider;

  /**
   * This provider carries the TransferNotificationManager, while channelManagerProvider carries
   * the FileNotificationManager. Tell them apart by type, not by name, when editing the argument
   * lists.
   */
  private final Provider<TransferNotificationManager> notificationManagerProvider;

  /**
   * The Context is injected like any other dependency and reaches Uploader as its appContext
   * parameter.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public Uploader_Factory(Provider<UploadServiceExecutor> uploadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<UsageMonitoring> usageMonitoringProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.uploadExecutorProvider = uploadExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.usageMonitoringProvider = usageMonitoringProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  @Override
  public Uploader get() {
    // All ten providers are read on every call, in constructor order. A provider that throws stops
    // the build, even though the values before it have already been fetched.
    return newInstance(uploadExecutorProvider.get(), transferQueueHelperProvider.get(), usageMonitoringProvider.get(), notificationManagerProvider.get(), appContextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), channelManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
  }

  public static Uploader_Factory create(Provider<UploadServiceExecutor> uploadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<UsageMonitoring> usageMonitoringProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    // The new factory keeps the providers themselves, so none of them is resolved until get runs.
    return new Uploader_Factory(uploadExecutorProvider, transferQueueHelperProvider, usageMonitoringProvider, notificationManagerProvider, appContextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, channelManagerProvider, autoUploadManagerProvider, autoUploadUiStateProvider);
  }

  /**
   * The ten parameters map one to one, in order, onto the Uploader constructor. The argument list
   * in get must follow the same order, so any change here has to be made in all three places
   * together.
   */
  public static Uploader newInstance(UploadServiceExecutor uploadExecutor,
      TransferQueueHelper transferQueueHelper, UsageMonitoring usageMonitoring,
      TransferNotificationManager notificationManager, Context appContext,
      NetworkUtils networkUtils, OnlineStorageAccountManager onlineStorageAccountManager,
      FileNotificationManager channelManager, AutoUploadManager autoUploadManager,
      AutoUploadUiState autoUploadUiState) {
    return new Uploader(uploadExecutor, transferQueueHelper, usageMonitoring, notificationManager, appContext, networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState);
  }
}
