/*
 * Supplies the module's NetworkCommunicatorProvider, which the component feeds, together with the
 * OkHttp client and context, into the NetID network communicator provider. get holds no state and
 * calls the module on each call; the component adds DoubleCheck caching.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
public final class NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider(module);
  }

  public static NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null, so the network
   * communicator wiring never sees a null input.
   */
  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      NetIdInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkCommunicatorProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
