/*
 * Builds InAppUpdateHelper objects for Dagger from three providers: the AppUpdateManager, the
 * background CoroutineDispatcher and the Tracker. get() asks each provider for a value on every
 * call and passes the three values to newInstance, so this factory caches nothing.
 */
package com.meltarix.portal.helper.update;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InAppUpdateHelper_Factory implements Factory<InAppUpdateHelper> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<CoroutineDispatcher> bgDispatcherProvider;

  private final Provider<Tracker> trackerProvider;

  public InAppUpdateHelper_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider, Provider<Tracker> trackerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.bgDispatcherProvider = bgDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InAppUpdateHelper get() {
    // Each provider is queried again on every call, so whether the three dependencies are shared
    // depends on how those providers are scoped.
    return newInstance(appUpdateManagerProvider.get(), bgDispatcherProvider.get(), trackerProvider.get());
  }

  public static InAppUpdateHelper_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider, Provider<Tracker> trackerProvider) {
    return new InAppUpdateHelper_Factory(appUpdateManagerProvider, bgDispatcherProvider, trackerProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold all three dependencies.
   */
  public static InAppUpdateHelper newInstance(AppUpdateManager appUpdateManager,
      CoroutineDispatcher bgDispatcher, Tracker tracker) {
    return new InAppUpdateHelper(appUpdateManager, bgDispatcher, tracker);
  }
}
