/*
 * Builds EnterPasswordNotificationManager objects for Dagger from a Context provider and a Tracker
 * provider. get() reads both providers and passes the values to newInstance, which calls the
 * constructor.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPasswordNotificationManager_Factory implements Factory<EnterPasswordNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public EnterPasswordNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public EnterPasswordNotificationManager get() {
    // Arguments are evaluated left to right, so the Context is fetched before the Tracker. Every
    // call builds a new manager, and if either provider throws, none is built.
    return newInstance(contextProvider.get(), trackerHelperProvider.get());
  }

  public static EnterPasswordNotificationManager_Factory create(
      Provider<Context> contextProvider, Provider<Tracker> trackerHelperProvider) {
    return new EnterPasswordNotificationManager_Factory(contextProvider, trackerHelperProvider);
  }

  public static EnterPasswordNotificationManager newInstance(Context context,
      Tracker trackerHelper) {
    return new EnterPasswordNotificationManager(context, trackerHelper);
  }
}
