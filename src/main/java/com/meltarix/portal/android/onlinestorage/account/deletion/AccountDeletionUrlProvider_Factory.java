/*
 * Supplies Dagger with an AccountDeletionUrlProvider built from an AccountDeletionOttProvider, the
 * OnlineStorageAccountManager and a CoroutineDispatcher. The constructor and create only store the
 * three providers, and none is read until get(), which calls each once and passes the values in a
 * fixed order to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountDeletionUrlProvider_Factory implements Factory<AccountDeletionUrlProvider> {
  private final Provider<AccountDeletionOttProvider> accountDeletionOttProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Yields the value that becomes the constructor's third argument, named backgroundDispatcher in
   * newInstance.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountDeletionUrlProvider_Factory(
      Provider<AccountDeletionOttProvider> accountDeletionOttProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.accountDeletionOttProvider = accountDeletionOttProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AccountDeletionUrlProvider get() {
    // The argument order must match newInstance; the three types are distinct, so a swap would
    // fail to compile rather than mix values up.
    return newInstance(accountDeletionOttProvider.get(), onlineStorageAccountManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AccountDeletionUrlProvider_Factory create(
      Provider<AccountDeletionOttProvider> accountDeletionOttProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountDeletionUrlProvider_Factory(accountDeletionOttProvider, onlineStorageAccountManagerProvider, backgroundDispatcherProvider);
  }

  /**
   * Being static, it builds the object from plain values without a factory or any Provider
   * wrapper, and it returns a new object on every call.
   */
  public static AccountDeletionUrlProvider newInstance(AccountDeletionOttProvider accountDeletionOttProvider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new AccountDeletionUrlProvider(accountDeletionOttProvider, onlineStorageAccountManager, backgroundDispatcher);
  }
}
