/*
 * Builds SpotlightManager instances from three providers: the store, the account manager and the
 * user info repository. create wraps the providers in a factory, and get resolves each provider
 * and passes the results to newInstance, which calls the constructor. newInstance can also be
 * called directly when the caller already holds the three objects.
 */
package com.meltarix.portal.android.onlinestorage.spotlight;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotlightManager_Factory implements Factory<SpotlightManager> {
  /**
   * Providers are stored unresolved, so no dependency is created until get runs.
   */
  private final Provider<SpotlightStore> storeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public SpotlightManager_Factory(
      Provider<SpotlightStore> storeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public SpotlightManager get() {
    // Each get call asks every provider again and builds a new SpotlightManager; whether the
    // dependencies are shared across calls depends only on how each provider is scoped.
    return newInstance(
        storeProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        userInfoRepositoryProvider.get());
  }

  public static SpotlightManager_Factory create(
      Provider<SpotlightStore> storeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new SpotlightManager_Factory(storeProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider);
  }

  public static SpotlightManager newInstance(
      SpotlightStore store, OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository) {
    return new SpotlightManager(store, onlineStorageAccountManager, userInfoRepository);
  }
}
