/*
 * Dagger factory for the "nonRedirect" OkHttpClient. Each get() resolves the input client and
 * passes it through the static helper to NetworkModule.provideNonRedirectOkHttpClient, which
 * copies that client with redirect following disabled.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the unqualified client of NetworkModule.provideOkHttpClient, because the module
   * method's parameter has no qualifier.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideNonRedirectOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolving the input client on each call builds a new derived client each time; the derived
    // clients still share the base connection pool.
    return provideNonRedirectOkHttpClient(module, clientProvider.get());
  }

  public static NetworkModule_ProvideNonRedirectOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideNonRedirectOkHttpClientFactory(module, clientProvider);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(NetworkModule instance,
      OkHttpClient client) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNonRedirectOkHttpClient(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
