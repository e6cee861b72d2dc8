/*
 * Supplies NetworkWatcherWrapper instances to the Dagger graph from a Context provider. create
 * wraps the provider, and get resolves it on every call and hands the Context to newInstance,
 * which builds a new wrapper each time.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkWatcherWrapper_Factory implements Factory<NetworkWatcherWrapper> {
  private final Provider<Context> contextProvider;

  public NetworkWatcherWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkWatcherWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkWatcherWrapper_Factory create(Provider<Context> contextProvider) {
    return new NetworkWatcherWrapper_Factory(contextProvider);
  }

  public static NetworkWatcherWrapper newInstance(Context context) {
    return new NetworkWatcherWrapper(context);
  }
}
