/*
 * Builds UpsellingLabelBuilder objects for dependency injection from two providers, a Context and
 * an UpsellingConfig. create() stores the providers. Each get() asks both providers for a value,
 * in that order, and hands them to newInstance, which calls the constructor, so every get()
 * returns a new builder.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingLabelBuilder_Factory implements Factory<UpsellingLabelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingLabelBuilder_Factory(Provider<Context> contextProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    this.contextProvider = contextProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  @Override
  public UpsellingLabelBuilder get() {
    return newInstance(contextProvider.get(), upsellingConfigProvider.get());
  }

  public static UpsellingLabelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingLabelBuilder_Factory(contextProvider, upsellingConfigProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both arguments.
   */
  public static UpsellingLabelBuilder newInstance(Context context,
      UpsellingConfig upsellingConfig) {
    return new UpsellingLabelBuilder(context, upsellingConfig);
  }
}
