/*
 * Supplies Tracker objects by delegating each get() to TrackerModule.provideTrackerHelper. That
 * method takes no inputs, so this factory holds only the module reference and no providers.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerModule_ProvideTrackerHelperFactory implements Factory<Tracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideTrackerHelperFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTrackerHelper(module);
  }

  public static TrackerModule_ProvideTrackerHelperFactory create(TrackerModule module) {
    return new TrackerModule_ProvideTrackerHelperFactory(module);
  }

  /**
   * Any null from the module becomes a NullPointerException with the message below instead of
   * being passed on to the caller.
   */
  public static Tracker provideTrackerHelper(TrackerModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
