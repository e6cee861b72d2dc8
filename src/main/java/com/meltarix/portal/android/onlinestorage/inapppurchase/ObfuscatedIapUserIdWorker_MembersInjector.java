/*
 * Sets the dependencies of an already-created worker by writing its fields, since the worker is
 * not built by this injector. injectMembers resolves two providers and assigns each value through
 * a static helper. The static helpers can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObfuscatedIapUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedIapUserIdWorker> {
  private final Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_MembersInjector(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<ObfuscatedIapUserIdWorker> create(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_MembersInjector(requestExecutorProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(ObfuscatedIapUserIdWorker instance) {
    // Each call asks the providers again, so injecting two workers may give them different
    // executor objects, depending on the provider.
    injectRequestExecutor(instance, requestExecutorProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static void injectRequestExecutor(ObfuscatedIapUserIdWorker instance,
      ObfuscatedIapUserIdNetworkExecutor requestExecutor) {
    // Assigns the field directly with no null check, so the field has to stay non-private and
    // visible to this package.
    instance.requestExecutor = requestExecutor;
  }

  public static void injectOnlineStorageAccountManager(ObfuscatedIapUserIdWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Overwrites any value the worker already holds. The worker should be injected before it reads
    // this field.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
