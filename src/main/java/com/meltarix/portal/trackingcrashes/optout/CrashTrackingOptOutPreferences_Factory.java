/*
 * Dagger factory that builds a new CrashTrackingOptOutPreferences from the provided Context on
 * each get() call. The preferences file itself is opened only when the instance is first read or
 * written.
 */
package com.meltarix.portal.trackingcrashes.optout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingOptOutPreferences_Factory implements Factory<CrashTrackingOptOutPreferences> {
  private final Provider<Context> contextProvider;

  public CrashTrackingOptOutPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingOptOutPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CrashTrackingOptOutPreferences_Factory create(
      Provider<Context> contextProvider) {
    return new CrashTrackingOptOutPreferences_Factory(contextProvider);
  }

  public static CrashTrackingOptOutPreferences newInstance(Context context) {
    return new CrashTrackingOptOutPreferences(context);
  }
}
