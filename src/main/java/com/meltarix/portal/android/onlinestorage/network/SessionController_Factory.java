/*
 * Provides SessionController objects from a single OnlineStorageAccountManager provider. get()
 * reads the provider and constructs a new controller each time; create wraps a provider and
 * newInstance takes a manager directly.
 */
package com.meltarix.portal.android.onlinestorage.network;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionController_Factory implements Factory<SessionController> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public SessionController_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public SessionController get() {
    // A new controller is created on every call, so whether the network executors share one
    // depends on the providers given to their factories.
    return new SessionController(onlineStorageAccountManagerProvider.get());
  }

  public static SessionController_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new SessionController_Factory(onlineStorageAccountManagerProvider);
  }

  public static SessionController newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new SessionController(onlineStorageAccountManager);
  }
}
