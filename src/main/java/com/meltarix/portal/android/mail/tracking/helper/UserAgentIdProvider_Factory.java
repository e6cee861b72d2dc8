/*
 * Dagger factory that builds a new UserAgentIdProvider from the Context supplied by the injected
 * provider, once for each get call.
 */
package com.meltarix.portal.android.mail.tracking.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentIdProvider_Factory implements Factory<UserAgentIdProvider> {
  private final Provider<Context> contextProvider;

  public UserAgentIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentIdProvider get() {
    // The context is fetched from the provider on each call, not once at construction.
    return newInstance(contextProvider.get());
  }

  public static UserAgentIdProvider_Factory create(Provider<Context> contextProvider) {
    return new UserAgentIdProvider_Factory(contextProvider);
  }

  public static UserAgentIdProvider newInstance(Context context) {
    return new UserAgentIdProvider(context);
  }
}
