/*
 * Builds a DayAndNightModeHelper from a Context supplied by a Dagger provider.
 */
package com.meltarix.portal.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayAndNightModeHelper_Factory implements Factory<DayAndNightModeHelper> {
  private final Provider<Context> contextProvider;

  public DayAndNightModeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DayAndNightModeHelper get() {
    // Asks the provider for a Context on every call and builds a new helper each time; this
    // factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static DayAndNightModeHelper_Factory create(Provider<Context> contextProvider) {
    return new DayAndNightModeHelper_Factory(contextProvider);
  }

  /**
   * Lets callers build the helper from a Context they already hold, bypassing the provider.
   */
  public static DayAndNightModeHelper newInstance(Context context) {
    return new DayAndNightModeHelper(context);
  }
}
