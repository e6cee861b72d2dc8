/*
 * Dagger factory for PushProblemTracker that builds a new tracker from the current Context on
 * every get() call; newInstance does the same from a given Context without a provider.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushProblemTracker_Factory implements Factory<PushProblemTracker> {
  private final Provider<Context> contextProvider;

  public PushProblemTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushProblemTracker get() {
    return new PushProblemTracker(contextProvider.get());
  }

  public static PushProblemTracker_Factory create(Provider<Context> contextProvider) {
    return new PushProblemTracker_Factory(contextProvider);
  }

  public static PushProblemTracker newInstance(Context context) {
    return new PushProblemTracker(context);
  }
}
