/*
 * Dagger factory for MailCommunicatorProvider. It holds one provider per dependency, and each
 * get() resolves five of them eagerly, wraps the NetworkCommunicatorProvider provider in a Lazy
 * and calls NetworkModule.provideMailCommunicatorProvider through the static helper, which rejects
 * a null result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMailCommunicatorProviderFactory implements Factory<MailCommunicatorProvider> {
  private final NetworkModule module;

  /**
   * Kept as a plain Provider and wrapped in a Lazy only inside get(), so constructing this factory
   * resolves nothing.
   */
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  /**
   * Resolves to the unqualified client, the one that carries the multibound interceptors.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TrafficControlProvider> trafficControlProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Preferences> preferencesProvider;

  public NetworkModule_ProvideMailCommunicatorProviderFactory(
      NetworkModule module,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider,
      Provider<TrafficControlProvider> trafficControlProvider,
      Provider<TimeProvider> timeProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.trafficControlProvider = trafficControlProvider;
    this.timeProvider = timeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailCommunicatorProvider get() {
    // DoubleCheck.lazy creates a new Lazy on each get(); that Lazy calls
    // networkCommunicatorProvider at most once, on its own first get(), and then caches the
    // result. The other five dependencies are resolved right here, on every call.
    return provideMailCommunicatorProvider(module, DoubleCheck.lazy(networkCommunicatorProvider), okHttpClientProvider.get(), applicationContextProvider.get(), trafficControlProvider.get(), timeProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same seven arguments in the same order.
   */
  public static NetworkModule_ProvideMailCommunicatorProviderFactory create(NetworkModule module,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider,
      Provider<TrafficControlProvider> trafficControlProvider,
      Provider<TimeProvider> timeProvider,
      Provider<Preferences> preferencesProvider) {
    return new NetworkModule_ProvideMailCommunicatorProviderFactory(module, networkCommunicatorProvider, okHttpClientProvider, applicationContextProvider, trafficControlProvider, timeProvider, preferencesProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the provider without a factory
   * instance; that caller must supply the Lazy itself.
   */
  public static MailCommunicatorProvider provideMailCommunicatorProvider(NetworkModule instance,
      Lazy<NetworkCommunicatorProvider> networkCommunicatorProvider, OkHttpClient okHttpClient,
      Context applicationContext, TrafficControlProvider trafficControlProvider,
      TimeProvider timeProvider, Preferences preferences) {
    // A null return from the module method raises NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideMailCommunicatorProvider(networkCommunicatorProvider, okHttpClient, applicationContext, trafficControlProvider, timeProvider, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
