/*
 * Creates AppLifecycleTracker instances from one Tracker provider, giving each new instance a Lazy
 * view of the Tracker so it is not requested at construction time.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleTracker_Factory implements Factory<AppLifecycleTracker> {
  private final Provider<Tracker> trackerProvider;

  public AppLifecycleTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppLifecycleTracker get() {
    // Every get() builds a new Lazy whose first get() queries trackerProvider and caches the
    // result.
    return newInstance(DoubleCheck.lazy(trackerProvider));
  }

  public static AppLifecycleTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new AppLifecycleTracker_Factory(trackerProvider);
  }

  public static AppLifecycleTracker newInstance(Lazy<Tracker> tracker) {
    return new AppLifecycleTracker(tracker);
  }
}
