/*
 * Builds MailProviderClient objects from an application Context and a VirtualFolderQueryProvider.
 * get() pulls both values from their providers on every call. create() wraps providers into a
 * reusable factory, and newInstance() builds one client from values already in hand.
 */
package com.meltarix.portal.database.providers.clients;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailProviderClient_Factory implements Factory<MailProviderClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

  public MailProviderClient_Factory(Provider<Context> appContextProvider,
      Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    this.appContextProvider = appContextProvider;
    this.virtualFolderQueryProvider = virtualFolderQueryProvider;
  }

  @Override
  public MailProviderClient get() {
    // Both providers are asked again on each call, so every get() constructs a new client; whether
    // the Context or the query provider is shared depends on how those providers are bound.
    return new MailProviderClient(appContextProvider.get(), virtualFolderQueryProvider.get());
  }

  public static MailProviderClient_Factory create(Provider<Context> appContextProvider,
      Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    return new MailProviderClient_Factory(appContextProvider, virtualFolderQueryProvider);
  }

  public static MailProviderClient newInstance(Context appContext,
      VirtualFolderQueryProvider virtualFolderQueryProvider) {
    return new MailProviderClient(appContext, virtualFolderQueryProvider);
  }
}
