/*
 * Provides JsonAuthorityConfigFactoryFactory to Dagger from a single Context provider; create()
 * stores the provider, and each get() reads it and builds a new instance through newInstance().
 */
package com.meltarix.portal.authorities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonAuthorityConfigFactoryFactory_Factory implements Factory<JsonAuthorityConfigFactoryFactory> {
  private final Provider<Context> contextProvider;

  public JsonAuthorityConfigFactoryFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JsonAuthorityConfigFactoryFactory get() {
    // The context is read on each call, so each instance gets whatever the provider supplies at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static JsonAuthorityConfigFactoryFactory_Factory create(Provider<Context> contextProvider) {
    return new JsonAuthorityConfigFactoryFactory_Factory(contextProvider);
  }

  public static JsonAuthorityConfigFactoryFactory newInstance(Context context) {
    return new JsonAuthorityConfigFactoryFactory(context);
  }
}
