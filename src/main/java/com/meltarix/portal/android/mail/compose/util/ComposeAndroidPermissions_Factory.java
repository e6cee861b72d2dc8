/*
 * Supplies ComposeAndroidPermissions objects for dependency injection, each built from an
 * application Context taken from a provider.
 */
package com.meltarix.portal.android.mail.compose.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeAndroidPermissions_Factory implements Factory<ComposeAndroidPermissions> {
  private final Provider<Context> appContextProvider;

  public ComposeAndroidPermissions_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ComposeAndroidPermissions get() {
    // Reads the Context provider on every call, so each call builds a new instance instead of
    // returning a cached one.
    return newInstance(appContextProvider.get());
  }

  public static ComposeAndroidPermissions_Factory create(Provider<Context> appContextProvider) {
    return new ComposeAndroidPermissions_Factory(appContextProvider);
  }

  public static ComposeAndroidPermissions newInstance(Context appContext) {
    return new ComposeAndroidPermissions(appContext);
  }
}
