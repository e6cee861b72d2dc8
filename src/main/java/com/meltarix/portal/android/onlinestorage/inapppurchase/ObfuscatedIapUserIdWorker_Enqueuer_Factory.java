/*
 * Supplies the worker's nested Enqueuer type, which is built from a Context and the account
 * manager. get() resolves both providers and delegates to newInstance, which calls the Enqueuer
 * constructor. create wraps the providers in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObfuscatedIapUserIdWorker_Enqueuer_Factory implements Factory<ObfuscatedIapUserIdWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_Enqueuer_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ObfuscatedIapUserIdWorker.Enqueuer get() {
    // Nothing is stored between calls, so each get() constructs a separate Enqueuer from whatever
    // the two providers return at that moment.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ObfuscatedIapUserIdWorker_Enqueuer_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_Enqueuer_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  public static ObfuscatedIapUserIdWorker.Enqueuer newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // The Enqueuer constructor must be reachable from this package for this call to compile.
    return new ObfuscatedIapUserIdWorker.Enqueuer(context, onlineStorageAccountManager);
  }
}
