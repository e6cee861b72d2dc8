/*
 * Builds UploadRepository objects for Dagger from five providers: an account manager, an external
 * share event bus, an external share network request, a backup folder manager and a media store
 * helper. create wraps the providers in a new factory. get pulls one value from each provider at
 * call time and hands them to newInstance, which calls the UploadRepository constructor. Only the
 * providers are stored, so no dependency is resolved until get runs.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new UploadRepository. Whether its dependencies are shared between
 * repositories depends on how the supplied providers are bound, not on this class.
 */
public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<BackupFolderManager> backupFolderManagerProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  public UploadRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<BackupFolderManager> backupFolderManagerProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.backupFolderManagerProvider = backupFolderManagerProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  @Override
  public UploadRepository get() {
    // Every provider's get runs on each call, in constructor order. If one of them throws, the
    // exception leaves this method and no repository is built.
    return newInstance(onlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), externalShareNetworkRequestProvider.get(), backupFolderManagerProvider.get(), mediaStoreHelperProvider.get());
  }

  public static UploadRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<BackupFolderManager> backupFolderManagerProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new UploadRepository_Factory(onlineStorageAccountManagerProvider, externalShareAlteredEventBusProvider, externalShareNetworkRequestProvider, backupFolderManagerProvider, mediaStoreHelperProvider);
  }

  /**
   * Builds the repository straight from ready values, which lets callers such as tests skip the
   * providers. The arguments reach the constructor in the same order they are listed here.
   */
  public static UploadRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      ExternalShareNetworkRequest externalShareNetworkRequest,
      BackupFolderManager backupFolderManager, MediaStoreHelper mediaStoreHelper) {
    return new UploadRepository(onlineStorageAccountManager, externalShareAlteredEventBus, externalShareNetworkRequest, backupFolderManager, mediaStoreHelper);
  }
}
