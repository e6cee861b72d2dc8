/*
 * Supplies the Tracker binding via TrackerModule, which reads it from the tracking component on
 * each call; this factory adds only a null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideTrackerFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static TrackerModule_ProvideTrackerFactory create(TrackerModule module) {
    return new TrackerModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(TrackerModule instance) {
    // Throws NullPointerException with this message when the lookup yields null.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
