/*
 * Dagger factory that builds LoginHelper from three providers. The providers are stored at
 * construction and queried only inside get(). Each get() call therefore fetches the host API,
 * account manager and navigation store again and builds a new LoginHelper from them. Whether those
 * dependencies are shared depends on the providers' own scoping. create() wraps the providers in a
 * new factory, while newInstance() takes already-resolved dependencies directly.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<NavigationStore> navigationStoreProvider;

  public LoginHelper_Factory(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NavigationStore> navigationStoreProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.navigationStoreProvider = navigationStoreProvider;
  }

  @Override
  public LoginHelper get() {
    // Arguments follow LoginHelper's constructor order (host API, account manager, navigation
    // store), which differs from the order of its fields.
    return new LoginHelper(hostApiProvider.get(), onlineStorageAccountManagerProvider.get(), navigationStoreProvider.get());
  }

  public static LoginHelper_Factory create(Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NavigationStore> navigationStoreProvider) {
    return new LoginHelper_Factory(hostApiProvider, onlineStorageAccountManagerProvider, navigationStoreProvider);
  }

  public static LoginHelper newInstance(HostApi hostApi,
      OnlineStorageAccountManager onlineStorageAccountManager, NavigationStore navigationStore) {
    return new LoginHelper(hostApi, onlineStorageAccountManager, navigationStore);
  }
}
