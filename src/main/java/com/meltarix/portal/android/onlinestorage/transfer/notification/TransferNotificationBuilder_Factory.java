/*
 * Creates TransferNotificationBuilder instances for the dependency graph. get() builds through the
 * no-arg constructor, then assigns the four fields via
 * TransferNotificationBuilder_MembersInjector's static setters in order: context, file
 * notification manager, proxy, folder opener. Each get() call yields a new instance and asks every
 * provider again.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferNotificationBuilder_Factory implements Factory<TransferNotificationBuilder> {
  /**
   * The four providers are held as given and called only inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  public TransferNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  @Override
  public TransferNotificationBuilder get() {
    // The constructor already asks ComponentProvider's application component to inject, so that
    // component must exist. The assignments below then overwrite those fields with this factory's
    // provider values.
    TransferNotificationBuilder instance = newInstance();
    TransferNotificationBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; no provider is called until get().
   */
  public static TransferNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new TransferNotificationBuilder_Factory(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
  }

  /**
   * Bypasses the providers, so the result holds only what the constructor's own component
   * injection filled in.
   */
  public static TransferNotificationBuilder newInstance() {
    return new TransferNotificationBuilder();
  }
}
