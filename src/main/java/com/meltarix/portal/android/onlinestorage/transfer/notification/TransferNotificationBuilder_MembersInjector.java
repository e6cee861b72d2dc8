/*
 * Assigns TransferNotificationBuilder's four package-visible @Inject fields. injectMembers takes
 * one value from each provider and writes it through a static setter.
 * TransferNotificationBuilder_Factory also calls those setters directly with its own providers.
 * The setters can reach the fields only because the fields are not private and this class shares
 * their package.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferNotificationBuilder_MembersInjector implements MembersInjector<TransferNotificationBuilder> {
  /**
   * Each provider is kept as given and read only in injectMembers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  public TransferNotificationBuilder_MembersInjector(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  /**
   * Only wraps the providers into a new injector; nothing is read until injectMembers.
   */
  public static MembersInjector<TransferNotificationBuilder> create(
      Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new TransferNotificationBuilder_MembersInjector(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
  }

  /**
   * Every provider is read again on each call, so injecting the same instance twice can store new
   * objects whenever a provider returns fresh ones.
   */
  @Override
  public void injectMembers(TransferNotificationBuilder instance) {
    injectContext(instance, contextProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  /**
   * Plain field write with no null check; a null argument is stored as is.
   */
  public static void injectContext(TransferNotificationBuilder instance, Context context) {
    instance.context = context;
  }

  /**
   * Replaces the builder source that every notification built afterward uses.
   */
  public static void injectFileNotificationManager(TransferNotificationBuilder instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  /**
   * Replaces the object that every later notify and cancel call goes through.
   */
  public static void injectNotificationManagerProxy(TransferNotificationBuilder instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }

  /**
   * Replaces the source of the download success tap intent.
   */
  public static void injectFolderManagerOpener(TransferNotificationBuilder instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }
}
