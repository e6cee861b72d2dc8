/*
 * Creates a FaqConfig from a Context: get reads the context provider once per call and passes it
 * to newInstance, so each call returns a new FaqConfig built around whatever context the provider
 * returns.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqConfig_Factory implements Factory<FaqConfig> {
  private final Provider<Context> contextProvider;

  public FaqConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqConfig get() {
    return newInstance(contextProvider.get());
  }

  public static FaqConfig_Factory create(Provider<Context> contextProvider) {
    return new FaqConfig_Factory(contextProvider);
  }

  public static FaqConfig newInstance(Context context) {
    return new FaqConfig(context);
  }
}
