/*
 * Builds ActivityLifecycleTracker instances from a single Tracker provider. Each get() call
 * creates a new tracker and gives it a Lazy wrapper, so the Tracker is only requested when the
 * tracker first asks for it.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleTracker_Factory implements Factory<ActivityLifecycleTracker> {
  private final Provider<Tracker> trackerHelperProvider;

  public ActivityLifecycleTracker_Factory(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    // DoubleCheck.lazy makes the first Lazy.get() call trackerHelperProvider, and later calls
    // return that same Tracker; each new tracker gets its own Lazy.
    return newInstance(DoubleCheck.lazy(trackerHelperProvider));
  }

  public static ActivityLifecycleTracker_Factory create(Provider<Tracker> trackerHelperProvider) {
    return new ActivityLifecycleTracker_Factory(trackerHelperProvider);
  }

  public static ActivityLifecycleTracker newInstance(Lazy<Tracker> trackerHelper) {
    return new ActivityLifecycleTracker(trackerHelper);
  }
}
