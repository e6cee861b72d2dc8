/*
 * Supplies ShareUrlConstructor instances built from the session controller and the account
 * manager. get looks up both providers on each call and constructs a new object. create and
 * newInstance are static shortcuts that build the factory and the object, respectively.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareUrlConstructor_Factory implements Factory<ShareUrlConstructor> {
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ShareUrlConstructor_Factory(Provider<SessionController> sessionControllerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ShareUrlConstructor get() {
    // The provider order mirrors the ShareUrlConstructor constructor, session controller first and
    // account manager second; because the two types differ, swapping them would not compile.
    return new ShareUrlConstructor(sessionControllerProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ShareUrlConstructor_Factory create(
      Provider<SessionController> sessionControllerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ShareUrlConstructor_Factory(sessionControllerProvider, onlineStorageAccountManagerProvider);
  }

  public static ShareUrlConstructor newInstance(
      SessionController sessionController,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new ShareUrlConstructor(sessionController, onlineStorageAccountManager);
  }
}
