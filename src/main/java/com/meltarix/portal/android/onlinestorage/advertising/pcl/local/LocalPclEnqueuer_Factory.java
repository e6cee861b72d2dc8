/*
 * Builds a LocalPclEnqueuer for Dagger from a stored Context provider, which is only read when
 * get() runs.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPclEnqueuer_Factory implements Factory<LocalPclEnqueuer> {
  private final Provider<Context> contextProvider;

  public LocalPclEnqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalPclEnqueuer get() {
    // Every call constructs a new LocalPclEnqueuer and caches nothing, so any single-instance
    // behaviour has to come from outside this factory.
    return newInstance(contextProvider.get());
  }

  public static LocalPclEnqueuer_Factory create(Provider<Context> contextProvider) {
    return new LocalPclEnqueuer_Factory(contextProvider);
  }

  public static LocalPclEnqueuer newInstance(Context context) {
    return new LocalPclEnqueuer(context);
  }
}
