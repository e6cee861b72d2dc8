/*
 * Supplies FollowUriBuilder objects to Dagger, building each one around a
 * NetIdModuleNetworkCommunicatorProvider taken from the stored provider. get() resolves that
 * dependency on every call, whereas newInstance() lets callers pass a ready instance directly.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowUriBuilder_Factory implements Factory<FollowUriBuilder> {
  private final Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  public FollowUriBuilder_Factory(Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider) {
    this.netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider;
  }

  @Override
  public FollowUriBuilder get() {
    // Nothing is cached here, so two get() calls yield two distinct builders.
    return new FollowUriBuilder(netIdModuleNetworkCommunicatorProvider.get());
  }

  public static FollowUriBuilder_Factory create(Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider) {
    return new FollowUriBuilder_Factory(netIdModuleNetworkCommunicatorProvider);
  }

  public static FollowUriBuilder newInstance(
      NetIdModuleNetworkCommunicatorProvider netIdModuleNetworkCommunicatorProvider) {
    return new FollowUriBuilder(netIdModuleNetworkCommunicatorProvider);
  }
}
