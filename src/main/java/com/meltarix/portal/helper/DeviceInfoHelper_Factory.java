/*
 * Dagger factory for DeviceInfoHelper. create() wraps a context provider in a new factory, and
 * each get() asks that provider for a context and passes it to a new DeviceInfoHelper. newInstance
 * takes the context directly.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoHelper_Factory implements Factory<DeviceInfoHelper> {
  private final Provider<Context> contextProvider;

  public DeviceInfoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    return new DeviceInfoHelper(contextProvider.get());
  }

  public static DeviceInfoHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoHelper_Factory(contextProvider);
  }

  public static DeviceInfoHelper newInstance(Context context) {
    return new DeviceInfoHelper(context);
  }
}
