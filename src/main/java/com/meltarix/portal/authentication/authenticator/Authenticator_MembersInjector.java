package com.meltarix.portal.authentication.authenticator;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Sets the injected fields of an Authenticator built by AuthenticationService; the fields must stay
 * non-private for these direct assignments to compile.
 */
public final class Authenticator_MembersInjector implements MembersInjector<Authenticator> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DataStoreProvider> dataStoreProvider;

  public Authenticator_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<Authenticator> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<DataStoreProvider> dataStoreProvider) {
    return new Authenticator_MembersInjector(okHttpClientProvider, moduleAdapterProvider,
        accountManagerProvider, trackerProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(Authenticator instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDataStoreProvider(instance, dataStoreProvider.get());
  }

  public static void injectOkHttpClient(Authenticator instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectModuleAdapter(Authenticator instance,
      AuthenticationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  public static void injectAccountManager(Authenticator instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectTracker(Authenticator instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDataStoreProvider(Authenticator instance,
      DataStoreProvider dataStoreProvider) {
    instance.dataStoreProvider = dataStoreProvider;
  }
}
