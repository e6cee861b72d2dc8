/*
 * Creates RegistrationConfig objects from a Context provider kept for the factory's lifetime.
 * get() resolves the Context and passes it to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfig_Factory implements Factory<RegistrationConfig> {
  private final Provider<Context> contextProvider;

  public RegistrationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationConfig get() {
    return newInstance(contextProvider.get());
  }

  public static RegistrationConfig_Factory create(Provider<Context> contextProvider) {
    return new RegistrationConfig_Factory(contextProvider);
  }

  /**
   * Builds a new config straight from a ready Context, without going through a provider.
   */
  public static RegistrationConfig newInstance(Context context) {
    return new RegistrationConfig(context);
  }
}
