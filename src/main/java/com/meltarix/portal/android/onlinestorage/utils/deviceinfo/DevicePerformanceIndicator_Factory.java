/*
 * Dagger factory that supplies DevicePerformanceIndicator objects from a context provider.
 * create() returns a new factory holding that provider.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePerformanceIndicator_Factory implements Factory<DevicePerformanceIndicator> {
  private final Provider<Context> contextProvider;

  public DevicePerformanceIndicator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePerformanceIndicator get() {
    // The context is resolved on each get() and a new indicator is built each time, while
    // newInstance allows direct construction.
    return newInstance(contextProvider.get());
  }

  public static DevicePerformanceIndicator_Factory create(Provider<Context> contextProvider) {
    return new DevicePerformanceIndicator_Factory(contextProvider);
  }

  public static DevicePerformanceIndicator newInstance(Context context) {
    return new DevicePerformanceIndicator(context);
  }
}
