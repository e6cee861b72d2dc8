/*
 * Dagger factory for the unqualified OkHttpClient. Each get() resolves the "base" client and the
 * merged interceptor set and passes both to NetworkModule.provideOkHttpClient, which appends the
 * set's interceptors to a copy of the base client.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the client bound under the name "base", as the module method's parameter is qualified
   * that way.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The set is resolved on each call, so contributions that read feature flags are evaluated
    // again each time a client is built.
    return provideOkHttpClient(module, clientProvider.get(), interceptorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, clientProvider, interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient client,
      Set<Interceptor> interceptorsSet) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(client, interceptorsSet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
