/*
 * Creates LegacyLoginController objects for Dagger: create() stores a Context provider and an
 * OkHttpClient provider, and each get() reads both and calls the constructor through
 * newInstance().
 */
package com.meltarix.portal.authentication.login.legacy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LegacyLoginController_Factory implements Factory<LegacyLoginController> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LegacyLoginController_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LegacyLoginController get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static LegacyLoginController_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LegacyLoginController_Factory(contextProvider, okHttpClientProvider);
  }

  /**
   * Static path that skips the providers, so code already holding a Context and a client can build
   * the controller directly; the context comes first, matching the constructor.
   */
  public static LegacyLoginController newInstance(Context context, OkHttpClient okHttpClient) {
    return new LegacyLoginController(context, okHttpClient);
  }
}
