/*
 * Gives Dagger an AccountInfoActivityViewModelFactory made from a Tracker, an
 * AccountDeletionUrlProvider and a HostApi. The constructor and create only keep the three
 * providers; get() reads each once per call and passes the values in a fixed order to newInstance,
 * which is the only place the target's constructor is called.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoActivityViewModelFactory_Factory implements Factory<AccountInfoActivityViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider;

  private final Provider<HostApi> hostApiProvider;

  public AccountInfoActivityViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider) {
    this.trackerProvider = trackerProvider;
    this.accountDeletionUrlProvider = accountDeletionUrlProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public AccountInfoActivityViewModelFactory get() {
    // Each call returns a new factory object from newInstance, whatever scope its three inputs
    // have.
    return newInstance(trackerProvider.get(), accountDeletionUrlProvider.get(), hostApiProvider.get());
  }

  public static AccountInfoActivityViewModelFactory_Factory create(
      Provider<Tracker> trackerProvider,
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider) {
    return new AccountInfoActivityViewModelFactory_Factory(trackerProvider, accountDeletionUrlProvider, hostApiProvider);
  }

  /**
   * Static, so code holding the three plain values can build the factory directly, without
   * providers.
   */
  public static AccountInfoActivityViewModelFactory newInstance(Tracker tracker,
      AccountDeletionUrlProvider accountDeletionUrlProvider, HostApi hostApi) {
    return new AccountInfoActivityViewModelFactory(tracker, accountDeletionUrlProvider, hostApi);
  }
}
