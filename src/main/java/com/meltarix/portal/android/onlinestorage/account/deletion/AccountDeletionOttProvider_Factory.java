/*
 * Builds an AccountDeletionOttProvider for Dagger from a Context and an OkHttpClient. The
 * constructor and create only keep the two providers, and get() reads each one once per call and
 * hands both to newInstance, the only place the constructor is called.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AccountDeletionOttProvider_Factory implements Factory<AccountDeletionOttProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AccountDeletionOttProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AccountDeletionOttProvider get() {
    // Both providers are asked again on every call, so whether callers share one instance depends
    // on their bindings.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static AccountDeletionOttProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AccountDeletionOttProvider_Factory(contextProvider, okHttpClientProvider);
  }

  public static AccountDeletionOttProvider newInstance(Context context, OkHttpClient okHttpClient) {
    return new AccountDeletionOttProvider(context, okHttpClient);
  }
}
