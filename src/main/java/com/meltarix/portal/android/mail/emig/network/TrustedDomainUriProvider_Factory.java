/*
 * Supplies TrustedDomainUriProvider objects to Dagger by pairing an AccountManager with a
 * NetworkCommunicatorProvider. create wraps the two providers once, and get resolves both on each
 * call. It then hands them to newInstance, which invokes the constructor directly and can also be
 * called without any providers.
 */
package com.meltarix.portal.android.mail.emig.network;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDomainUriProvider_Factory implements Factory<TrustedDomainUriProvider> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public TrustedDomainUriProvider_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
  }

  @Override
  public TrustedDomainUriProvider get() {
    // Arguments follow the constructor's order, account manager first and then the network
    // communicator provider, and each call builds a fresh instance.
    return newInstance(accountManagerProvider.get(), networkCommunicatorProvider.get());
  }

  public static TrustedDomainUriProvider_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider) {
    return new TrustedDomainUriProvider_Factory(accountManagerProvider, networkCommunicatorProvider);
  }

  public static TrustedDomainUriProvider newInstance(AccountManager accountManager,
      NetworkCommunicatorProvider networkCommunicatorProvider) {
    return new TrustedDomainUriProvider(accountManager, networkCommunicatorProvider);
  }
}
