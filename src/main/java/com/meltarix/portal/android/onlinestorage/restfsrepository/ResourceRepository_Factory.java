/*
 * Creates ResourceRepository objects from three dependencies: an OnlineStorageAccountManager, a
 * Context and a ResourceHelper. The constructor and create only store the providers. get resolves
 * all three and passes them to newInstance, which calls the repository constructor with them in
 * that order. The factory holds no repository, so each get yields a new one.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ResourceRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ResourceRepository get() {
    // Providers are resolved left to right, starting with the account manager, and if any of them
    // throws, no repository is built.
    return newInstance(onlineStorageAccountManagerProvider.get(), contextProvider.get(), resourceHelperProvider.get());
  }

  public static ResourceRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new ResourceRepository_Factory(onlineStorageAccountManagerProvider, contextProvider, resourceHelperProvider);
  }

  /**
   * Direct route for callers that already hold the dependencies; the argument order must match the
   * ResourceRepository constructor.
   */
  public static ResourceRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager, Context context,
      ResourceHelper resourceHelper) {
    return new ResourceRepository(onlineStorageAccountManager, context, resourceHelper);
  }
}
