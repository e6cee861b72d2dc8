/*
 * Builds BackupTrackingHelper instances for Dagger from five providers: the account manager,
 * Tracker, TrackerStore, MediaStoreHelper and CloudAppMonProxy. The constructor and create only
 * keep the providers, and nothing is resolved until get() is called.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupTrackingHelper_Factory implements Factory<BackupTrackingHelper> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  public BackupTrackingHelper_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public BackupTrackingHelper get() {
    // Each call pulls one value from every provider, in the constructor's parameter order, and
    // builds a new helper, so helpers share dependencies only where the providers return shared
    // objects.
    return newInstance(accountManagerProvider.get(), trackerProvider.get(), trackerStoreProvider.get(), mediaStoreHelperProvider.get(), cloudAppMonProxyProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it wraps the providers without calling any
   * of them.
   */
  public static BackupTrackingHelper_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new BackupTrackingHelper_Factory(accountManagerProvider, trackerProvider, trackerStoreProvider, mediaStoreHelperProvider, cloudAppMonProxyProvider);
  }

  /**
   * Constructs a helper from already resolved dependencies, the same path get() takes after
   * pulling from the providers.
   */
  public static BackupTrackingHelper newInstance(OnlineStorageAccountManager accountManager,
      Tracker tracker, TrackerStore trackerStore, MediaStoreHelper mediaStoreHelper,
      CloudAppMonProxy cloudAppMonProxy) {
    return new BackupTrackingHelper(accountManager, tracker, trackerStore, mediaStoreHelper, cloudAppMonProxy);
  }
}
