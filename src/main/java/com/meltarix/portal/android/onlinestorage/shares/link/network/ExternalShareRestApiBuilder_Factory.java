/*
 * Dagger factory for ExternalShareRestApiBuilder, which needs an Android Context and an
 * OkHttpClient. get pulls both from their providers and constructs a new builder. newInstance does
 * the same with values the caller already has, and create only stores the two providers for later
 * use.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExternalShareRestApiBuilder_Factory implements Factory<ExternalShareRestApiBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ExternalShareRestApiBuilder_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExternalShareRestApiBuilder get() {
    // Both providers are queried again on each call, the context first and then the HTTP client,
    // in constructor-argument order.
    return new ExternalShareRestApiBuilder(contextProvider.get(), okHttpClientProvider.get());
  }

  public static ExternalShareRestApiBuilder_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ExternalShareRestApiBuilder_Factory(contextProvider, okHttpClientProvider);
  }

  public static ExternalShareRestApiBuilder newInstance(Context context,
      OkHttpClient okHttpClient) {
    return new ExternalShareRestApiBuilder(context, okHttpClient);
  }
}
