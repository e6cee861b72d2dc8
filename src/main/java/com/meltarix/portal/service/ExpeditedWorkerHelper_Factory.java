/*
 * Creates ExpeditedWorkerHelper instances for Dagger, resolving a Context from its provider on
 * each get call and handing it to the helper constructor.
 */
package com.meltarix.portal.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpeditedWorkerHelper_Factory implements Factory<ExpeditedWorkerHelper> {
  private final Provider<Context> contextProvider;

  public ExpeditedWorkerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpeditedWorkerHelper get() {
    // A new helper is built per call, each with whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static ExpeditedWorkerHelper_Factory create(Provider<Context> contextProvider) {
    return new ExpeditedWorkerHelper_Factory(contextProvider);
  }

  public static ExpeditedWorkerHelper newInstance(Context context) {
    return new ExpeditedWorkerHelper(context);
  }
}
