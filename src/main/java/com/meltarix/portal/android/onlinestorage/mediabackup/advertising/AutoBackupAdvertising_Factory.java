/*
 * Dagger factory that builds AutoBackupAdvertising from five dependencies: its preferences,
 * NetworkUtils, the advertising notification, AutoUploadManager and
 * AutoBackupAdvertisingMediaStore. The constructor and create() only store the five providers.
 * get() asks each provider once per call and passes the results to newInstance in constructor
 * order. newInstance is the single place that calls the AutoBackupAdvertising constructor, so if
 * that constructor's parameters change, the fields, create(), get() and newInstance must all
 * change in step.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoBackupAdvertising_Factory implements Factory<AutoBackupAdvertising> {
  private final Provider<AutoBackupAdvertisingPreferences> preferencesProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AutoBackupAdvertisingNotification> advertisingNotificationProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public AutoBackupAdvertising_Factory(Provider<AutoBackupAdvertisingPreferences> preferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> advertisingNotificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.advertisingNotificationProvider = advertisingNotificationProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoBackupAdvertisingMediaStoreProvider = autoBackupAdvertisingMediaStoreProvider;
  }

  @Override
  public AutoBackupAdvertising get() {
    // Calls each provider in field order: preferences, network utils, notification, upload
    // manager, media store. This produces one new AutoBackupAdvertising on each call.
    return newInstance(preferencesProvider.get(), networkUtilsProvider.get(), advertisingNotificationProvider.get(), autoUploadManagerProvider.get(), autoBackupAdvertisingMediaStoreProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static AutoBackupAdvertising_Factory create(
      Provider<AutoBackupAdvertisingPreferences> preferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> advertisingNotificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider) {
    return new AutoBackupAdvertising_Factory(preferencesProvider, networkUtilsProvider, advertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider);
  }

  /**
   * The argument order must match the AutoBackupAdvertising constructor exactly, because
   * neighbouring parameters are matched by position, not by name.
   */
  public static AutoBackupAdvertising newInstance(AutoBackupAdvertisingPreferences preferences,
      NetworkUtils networkUtils, AutoBackupAdvertisingNotification advertisingNotification,
      AutoUploadManager autoUploadManager,
      AutoBackupAdvertisingMediaStore autoBackupAdvertisingMediaStore) {
    return new AutoBackupAdvertising(preferences, networkUtils, advertisingNotification, autoUploadManager, autoBackupAdvertisingMediaStore);
  }
}
