/*
 * Builds WritableSharePushDataHandler from a ShareNotificationsManager, the
 * OnlineStorageAccountManager and a ResourceRepository. create keeps one provider per dependency,
 * get resolves them and calls the constructor, and newInstance takes resolved objects. The type it
 * produces is the single dependency of PushMessageHandler_Factory. Its first argument is the type
 * ShareNotificationsManager_Factory builds.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WritableSharePushDataHandler_Factory implements Factory<WritableSharePushDataHandler> {
  /**
   * Yields ShareNotificationsManager objects, the first constructor argument of the handler.
   */
  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public WritableSharePushDataHandler_Factory(
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public WritableSharePushDataHandler get() {
    // Resolves the three providers left to right on every call and returns a new handler. A null
    // provider given to create surfaces here as a NullPointerException.
    return new WritableSharePushDataHandler(shareNotificationsManagerProvider.get(), onlineStorageAccountManagerProvider.get(), resourceRepositoryProvider.get());
  }

  public static WritableSharePushDataHandler_Factory create(
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new WritableSharePushDataHandler_Factory(shareNotificationsManagerProvider, onlineStorageAccountManagerProvider, resourceRepositoryProvider);
  }

  public static WritableSharePushDataHandler newInstance(
      ShareNotificationsManager shareNotificationsManager,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ResourceRepository resourceRepository) {
    return new WritableSharePushDataHandler(shareNotificationsManager, onlineStorageAccountManager, resourceRepository);
  }
}
