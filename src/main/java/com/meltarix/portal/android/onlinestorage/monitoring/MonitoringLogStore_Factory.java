/*
 * Creates MonitoringLogStore objects from an Android Context, reading the context provider only
 * inside get(), so creating the factory does not resolve a Context.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MonitoringLogStore_Factory implements Factory<MonitoringLogStore> {
  private final Provider<Context> contextProvider;

  public MonitoringLogStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MonitoringLogStore get() {
    // Every call returns a newly constructed store around whatever Context the provider yields at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static MonitoringLogStore_Factory create(Provider<Context> contextProvider) {
    return new MonitoringLogStore_Factory(contextProvider);
  }

  public static MonitoringLogStore newInstance(Context context) {
    return new MonitoringLogStore(context);
  }
}
