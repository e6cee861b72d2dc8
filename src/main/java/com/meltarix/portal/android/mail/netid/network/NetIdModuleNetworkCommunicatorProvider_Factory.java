/*
 * Creates NetIdModuleNetworkCommunicatorProvider instances by combining a
 * NetworkCommunicatorProvider, an OkHttpClient and an application Context. The three providers are
 * captured at construction and queried only inside get(), so dependencies are resolved when an
 * instance is requested, not when the factory is built. create() mirrors the constructor, and
 * newInstance() mirrors the concrete constructor call.
 */
package com.meltarix.portal.android.mail.netid.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetIdModuleNetworkCommunicatorProvider_Factory implements Factory<NetIdModuleNetworkCommunicatorProvider> {
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public NetIdModuleNetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NetIdModuleNetworkCommunicatorProvider get() {
    // Each get() resolves all three providers in declaration order and returns a fresh object.
    // Nothing is memoised, so any scoping is decided by the providers themselves.
    return new NetIdModuleNetworkCommunicatorProvider(networkCommunicatorProvider.get(), okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static NetIdModuleNetworkCommunicatorProvider_Factory create(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new NetIdModuleNetworkCommunicatorProvider_Factory(networkCommunicatorProvider, okHttpClientProvider, applicationContextProvider);
  }

  public static NetIdModuleNetworkCommunicatorProvider newInstance(
      NetworkCommunicatorProvider networkCommunicatorProvider, OkHttpClient okHttpClient,
      Context applicationContext) {
    return new NetIdModuleNetworkCommunicatorProvider(networkCommunicatorProvider, okHttpClient, applicationContext);
  }
}
