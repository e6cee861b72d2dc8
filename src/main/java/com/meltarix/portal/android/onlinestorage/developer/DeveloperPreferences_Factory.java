/*
 * Creates DeveloperPreferences from a Context Provider. get asks the Provider for a Context on
 * each call and passes it to newInstance, which calls the constructor, while create wraps the
 * Provider in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperPreferences_Factory implements Factory<DeveloperPreferences> {
  private final Provider<Context> contextProvider;

  public DeveloperPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DeveloperPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeveloperPreferences_Factory(contextProvider);
  }

  public static DeveloperPreferences newInstance(Context context) {
    return new DeveloperPreferences(context);
  }
}
