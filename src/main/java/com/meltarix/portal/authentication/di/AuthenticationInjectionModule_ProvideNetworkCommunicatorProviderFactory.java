/*
 * Supplies a NetworkCommunicatorProvider by passing a Context, an OkHttpClient and an
 * AccountManager, each from its own provider, to the module's provideNetworkCommunicatorProvider.
 * Nothing is fetched until get runs. Each get reads all three providers again and makes the module
 * build the result anew. A null from the module ends in NullPointerException.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final AuthenticationInjectionModule module;

  private final Provider<Context> contextProvider;

  /**
   * The module offers both provideOkHttpClient and provideNonRedirectOkHttpClient; which one feeds
   * this provider is settled where the factory is created, not here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    // Arguments are evaluated left to right: context, then HTTP client, then account manager.
    return provideNetworkCommunicatorProvider(module, contextProvider.get(), okHttpClientProvider.get(), accountManagerProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory create(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory(module, contextProvider, okHttpClientProvider, accountManagerProvider);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      AuthenticationInjectionModule instance, Context context, OkHttpClient okHttpClient,
      AccountManager accountManager) {
    return Preconditions.checkNotNull(instance.provideNetworkCommunicatorProvider(context, okHttpClient, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
