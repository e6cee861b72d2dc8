/*
 * Dagger factory whose get() asks NetworkModule for the NetworkCommunicatorProvider and rejects a
 * null result; it needs no dependency providers because the module obtains the instance from the
 * authentication component.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkCommunicatorProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    // Asks the module again on every call, so whether callers share one instance depends on the
    // authentication component.
    return provideNetworkCommunicatorProvider(module);
  }

  public static NetworkModule_ProvideNetworkCommunicatorProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkCommunicatorProviderFactory(module);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(NetworkModule instance) {
    // Throws NullPointerException with this message if the authentication component returns null.
    return Preconditions.checkNotNull(instance.provideNetworkCommunicatorProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
