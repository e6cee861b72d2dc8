/*
 * Gives Dagger a way to build OneInboxPreferences from a provided Android Context, resolving the
 * Context again on each get and constructing a new preferences object every time.
 */
package com.meltarix.portal.oneinbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxPreferences_Factory implements Factory<OneInboxPreferences> {
  private final Provider<Context> contextProvider;

  public OneInboxPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxPreferences get() {
    // The Context provider is consulted only here, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static OneInboxPreferences_Factory create(Provider<Context> contextProvider) {
    return new OneInboxPreferences_Factory(contextProvider);
  }

  public static OneInboxPreferences newInstance(Context context) {
    return new OneInboxPreferences(context);
  }
}
