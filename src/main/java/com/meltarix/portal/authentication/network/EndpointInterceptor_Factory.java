package com.meltarix.portal.authentication.network;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EndpointInterceptor; the communicator provider is handed on as a provider and
 * read by the interceptor on each request.
 */
public final class EndpointInterceptor_Factory implements Factory<EndpointInterceptor> {
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public EndpointInterceptor_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public EndpointInterceptor get() {
    return newInstance(networkCommunicatorProvider, accountManagerProvider.get());
  }

  public static EndpointInterceptor_Factory create(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new EndpointInterceptor_Factory(networkCommunicatorProvider, accountManagerProvider);
  }

  public static EndpointInterceptor newInstance(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      AccountManager accountManager) {
    return new EndpointInterceptor(networkCommunicatorProvider, accountManager);
  }
}
