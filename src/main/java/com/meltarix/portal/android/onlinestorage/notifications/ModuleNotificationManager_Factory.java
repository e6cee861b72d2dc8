/*
 * Supplies `ModuleNotificationManager` instances for dependency injection through the Dagger
 * `Factory` interface. The constructor and `create` only store the two providers. Each `get()`
 * asks both providers for a value and passes them to the constructor, file manager first and share
 * manager second. `newInstance` skips the providers and builds directly from ready-made arguments.
 */
package com.meltarix.portal.android.onlinestorage.notifications;

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleNotificationManager_Factory implements Factory<ModuleNotificationManager> {
  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  public ModuleNotificationManager_Factory(
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  @Override
  public ModuleNotificationManager get() {
    // A new manager is created on every call. Whether the two dependencies are shared between
    // calls depends only on how the providers are scoped.
    return new ModuleNotificationManager(
        fileNotificationManagerProvider.get(), shareNotificationsManagerProvider.get());
  }

  public static ModuleNotificationManager_Factory create(
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new ModuleNotificationManager_Factory(
        fileNotificationManagerProvider, shareNotificationsManagerProvider);
  }

  /** Proxies {@link ModuleNotificationManager#ModuleNotificationManager}. */
  public static ModuleNotificationManager newInstance(
      FileNotificationManager fileNotificationManager,
      ShareNotificationsManager shareNotificationsManager) {
    return new ModuleNotificationManager(fileNotificationManager, shareNotificationsManager);
  }
}
