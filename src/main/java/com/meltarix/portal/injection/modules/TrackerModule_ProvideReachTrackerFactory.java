/*
 * Supplies the ReachTracker binding from TrackerModule, which in turn reads it from the tracking
 * component on each call; a null result is rejected.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerModule_ProvideReachTrackerFactory implements Factory<ReachTracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideReachTrackerFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public ReachTracker get() {
    return provideReachTracker(module);
  }

  public static TrackerModule_ProvideReachTrackerFactory create(TrackerModule module) {
    return new TrackerModule_ProvideReachTrackerFactory(module);
  }

  public static ReachTracker provideReachTracker(TrackerModule instance) {
    // NullPointerException with this message if the tracking component returns null.
    return Preconditions.checkNotNull(instance.provideReachTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
