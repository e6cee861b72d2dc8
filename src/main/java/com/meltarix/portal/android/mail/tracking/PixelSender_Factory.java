/*
 * Creates a PixelSender from an OkHttpClient and a TimeProvider, resolving both providers on every
 * get() and passing them to newInstance; create() only stores the providers.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PixelSender_Factory implements Factory<PixelSender> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TimeProvider> timeProvider;

  public PixelSender_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<TimeProvider> timeProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PixelSender get() {
    // The client is resolved before the time provider, and each call builds a new PixelSender;
    // whether the client is shared depends on how its provider is bound.
    return newInstance(okHttpClientProvider.get(), timeProvider.get());
  }

  public static PixelSender_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<TimeProvider> timeProvider) {
    return new PixelSender_Factory(okHttpClientProvider, timeProvider);
  }

  public static PixelSender newInstance(OkHttpClient okHttpClient, TimeProvider timeProvider) {
    return new PixelSender(okHttpClient, timeProvider);
  }
}
