/*
 * Dagger factory that creates a new OTTProvider on each get call, passing it the Application and
 * the OkHttpClient taken from its two providers, in that order.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OTTProvider_Factory implements Factory<OTTProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OTTProvider_Factory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OTTProvider get() {
    // Both providers are asked again on every call, so whether the Application or the client is
    // shared between OTTProvider instances depends on those providers, not on this factory.
    return newInstance(applicationProvider.get(), okHttpClientProvider.get());
  }

  public static OTTProvider_Factory create(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OTTProvider_Factory(applicationProvider, okHttpClientProvider);
  }

  public static OTTProvider newInstance(Application application, OkHttpClient okHttpClient) {
    return new OTTProvider(application, okHttpClient);
  }
}
