/*
 * Builds AppMessageDispatcher instances for Dagger, taking the Context from a Provider.
 */
package com.meltarix.portal.event.stream;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMessageDispatcher_Factory implements Factory<AppMessageDispatcher> {
  private final Provider<Context> contextProvider;

  public AppMessageDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMessageDispatcher get() {
    return new AppMessageDispatcher(contextProvider.get());
  }

  public static AppMessageDispatcher_Factory create(Provider<Context> contextProvider) {
    return new AppMessageDispatcher_Factory(contextProvider);
  }

  /** Proxies {@link AppMessageDispatcher#AppMessageDispatcher(Context)}. */
  public static AppMessageDispatcher newInstance(Context context) {
    return new AppMessageDispatcher(context);
  }
}
