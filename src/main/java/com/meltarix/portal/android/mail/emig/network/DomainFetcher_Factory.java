/*
 * Builds DomainFetcher objects for Dagger: get takes a TrustedDomainUriProvider and an
 * OkHttpClient from the injected providers and passes them to newInstance, which calls the
 * constructor directly, so every get call returns a new DomainFetcher.
 */
package com.meltarix.portal.android.mail.emig.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DomainFetcher_Factory implements Factory<DomainFetcher> {
  private final Provider<TrustedDomainUriProvider> trustedDomainUriProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DomainFetcher_Factory(Provider<TrustedDomainUriProvider> trustedDomainUriProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.trustedDomainUriProvider = trustedDomainUriProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DomainFetcher get() {
    // Providers are resolved here rather than in the constructor, so the dependencies are fetched
    // only when a fetcher is actually requested.
    return newInstance(trustedDomainUriProvider.get(), okHttpClientProvider.get());
  }

  public static DomainFetcher_Factory create(
      Provider<TrustedDomainUriProvider> trustedDomainUriProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DomainFetcher_Factory(trustedDomainUriProvider, okHttpClientProvider);
  }

  public static DomainFetcher newInstance(TrustedDomainUriProvider trustedDomainUriProvider,
      OkHttpClient okHttpClient) {
    return new DomainFetcher(trustedDomainUriProvider, okHttpClient);
  }
}
