/*
 * Dagger factory for the OkHttpClient bound under the name "base". Each get() resolves the Context
 * and passes it through the static helper to NetworkModule.providesBaseOkHttpClient, which builds
 * a new client with its own connection pool, the fixed timeouts and a RequestsInterceptor.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the Context that the module method hands to RequestsInterceptor.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesBaseOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new base client with a new connection pool, since nothing is cached here.
    return providesBaseOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesBaseOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesBaseOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient providesBaseOkHttpClient(NetworkModule instance, Context context) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBaseOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
