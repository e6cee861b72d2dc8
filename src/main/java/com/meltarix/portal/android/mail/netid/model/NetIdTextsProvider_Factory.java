/*
 * Builds NetIdTextsProvider instances for Dagger. get() pulls a module adapter and an application
 * Context from the two providers stored at construction, and passes them to the constructor in
 * that order. create() wraps the providers into a factory, while newInstance() takes values that
 * are already resolved.
 */
package com.meltarix.portal.android.mail.netid.model;

import android.content.Context;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdTextsProvider_Factory implements Factory<NetIdTextsProvider> {
  private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  private final Provider<Context> appContextProvider;

  public NetIdTextsProvider_Factory(Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<Context> appContextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetIdTextsProvider get() {
    // Each call asks both providers again and builds a new object, so whether the adapter or
    // context is shared depends only on how those providers are scoped.
    return new NetIdTextsProvider(moduleAdapterProvider.get(), appContextProvider.get());
  }

  public static NetIdTextsProvider_Factory create(Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<Context> appContextProvider) {
    return new NetIdTextsProvider_Factory(moduleAdapterProvider, appContextProvider);
  }

  public static NetIdTextsProvider newInstance(NetIdModuleAdapter moduleAdapter,
      Context appContext) {
    return new NetIdTextsProvider(moduleAdapter, appContext);
  }
}
