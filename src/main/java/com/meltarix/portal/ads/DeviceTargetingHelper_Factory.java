/*
 * Builds DeviceTargetingHelper objects for Dagger: create wraps the two providers in a factory,
 * and each get call asks both providers for a value and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.meltarix.portal.ads;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTargetingHelper_Factory implements Factory<DeviceTargetingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public DeviceTargetingHelper_Factory(Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.contextProvider = contextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public DeviceTargetingHelper get() {
    // A new helper comes from each call; the constructor reads the application context and display
    // metrics from the given context, so a null context throws NullPointerException here.
    return newInstance(contextProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static DeviceTargetingHelper_Factory create(Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new DeviceTargetingHelper_Factory(contextProvider, connectivityManagerWrapperProvider);
  }

  public static DeviceTargetingHelper newInstance(Context context,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    return new DeviceTargetingHelper(context, connectivityManagerWrapper);
  }
}
