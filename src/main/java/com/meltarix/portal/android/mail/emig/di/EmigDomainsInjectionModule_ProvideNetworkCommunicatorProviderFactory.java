/*
 * Supplies the NetworkCommunicatorProvider from the module: each get delegates to the static
 * helper, which calls the module and turns a null result into a NullPointerException with a fixed
 * message. The component uses this factory unscoped as an input to TrustedDomainUriProvider, so
 * each new URI provider triggers a fresh module call.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory
    implements Factory<NetworkCommunicatorProvider> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory(
      EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider(module);
  }

  public static EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory(module);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      EmigDomainsInjectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkCommunicatorProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
