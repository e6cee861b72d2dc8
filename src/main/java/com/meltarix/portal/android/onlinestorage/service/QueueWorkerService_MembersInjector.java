/*
 * Fills the three @Inject fields of QueueWorkerService from providers stored at construction time.
 * injectMembers pulls one value from each provider per call and hands it to a static setter. The
 * setters write the fields directly, which works only because both classes share a package and the
 * fields are not private.
 */
package com.meltarix.portal.android.onlinestorage.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueueWorkerService_MembersInjector implements MembersInjector<QueueWorkerService> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  /**
   * Stores providers rather than values, so the dependencies are fetched when injectMembers runs,
   * not when the injector is built.
   */
  public QueueWorkerService_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<QueueWorkerService> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider) {
    return new QueueWorkerService_MembersInjector(networkUtilsProvider, onlineStorageAccountManagerProvider, fileNotificationManagerProvider);
  }

  @Override
  public void injectMembers(QueueWorkerService instance) {
    // None of the three assignments depends on another, so their order carries no meaning.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
  }

  /**
   * Each static setter can set its field on its own, without touching the other providers.
   */
  public static void injectNetworkUtils(QueueWorkerService instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectOnlineStorageAccountManager(QueueWorkerService instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectFileNotificationManager(QueueWorkerService instance, FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }
}
