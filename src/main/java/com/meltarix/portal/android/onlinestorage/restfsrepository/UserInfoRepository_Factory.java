/*
 * Creates UserInfoRepository objects from a UserInfoDbAccessor and an OnlineStorageAccountManager.
 * get resolves both providers, accessor first, and hands them to newInstance, which calls the
 * repository constructor in that order. Each get builds a new repository.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public UserInfoRepository_Factory(Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public UserInfoRepository get() {
    return newInstance(userInfoDbAccessorProvider.get(), accountManagerProvider.get());
  }

  public static UserInfoRepository_Factory create(
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new UserInfoRepository_Factory(userInfoDbAccessorProvider, accountManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies. Nothing here checks
   * the arguments, and they go to the constructor exactly as given.
   */
  public static UserInfoRepository newInstance(UserInfoDbAccessor userInfoDbAccessor,
      OnlineStorageAccountManager accountManager) {
    return new UserInfoRepository(userInfoDbAccessor, accountManager);
  }
}
