/*
 * Supplies PreferencesToRxJavaConverter objects, which need no dependencies, so a single shared
 * factory instance serves all callers.
 */
package com.meltarix.portal.android.onlinestorage.config;

import dagger.internal.Factory;

public final class PreferencesToRxJavaConverter_Factory implements Factory<PreferencesToRxJavaConverter> {
  private static final PreferencesToRxJavaConverter_Factory INSTANCE = new PreferencesToRxJavaConverter_Factory();

  @Override
  public PreferencesToRxJavaConverter get() {
    return newInstance();
  }

  public static PreferencesToRxJavaConverter_Factory create() {
    // The same factory comes back each time, yet get() still builds a new converter per call.
    return INSTANCE;
  }

  public static PreferencesToRxJavaConverter newInstance() {
    return new PreferencesToRxJavaConverter();
  }
}
