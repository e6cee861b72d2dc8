/*
 * Builds DownloadUrlRepository objects for Dagger from three providers. get() pulls each
 * dependency from its provider at call time, while the static newInstance takes ready dependencies
 * and calls the constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUrlRepository_Factory implements Factory<DownloadUrlRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  /**
   * Supplies the object passed as the repository's share-context lookup parameter.
   */
  private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  public DownloadUrlRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
  }

  /**
   * Fetches current values from all three providers and constructs a new repository, so every call
   * yields a separate instance with its own empty download-Uri cache.
   */
  @Override
  public DownloadUrlRepository get() {
    return newInstance(onlineStorageAccountManagerProvider.get(), externalShareNetworkRequestProvider.get(), externalShareContextLookupProvider.get());
  }

  /**
   * Only stores the providers, and nothing is requested from them until get() runs.
   */
  public static DownloadUrlRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider) {
    return new DownloadUrlRepository_Factory(onlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextLookupProvider);
  }

  /**
   * Skips the providers entirely and constructs the repository from the given objects.
   */
  public static DownloadUrlRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareNetworkRequest externalShareNetworkRequest,
      ExternalShareContextProvider externalShareContextLookup) {
    return new DownloadUrlRepository(onlineStorageAccountManager, externalShareNetworkRequest, externalShareContextLookup);
  }
}
