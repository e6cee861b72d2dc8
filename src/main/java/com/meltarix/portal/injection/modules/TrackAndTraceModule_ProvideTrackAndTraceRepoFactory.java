/*
 * Supplies the TrackAndTraceRepo binding by calling the track-and-trace module's provide method on
 * every get(), so any sharing of one repo is up to the module, and throws when that method yields
 * null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceModule_ProvideTrackAndTraceRepoFactory implements Factory<TrackAndTraceRepo> {
  private final TrackAndTraceModule module;

  public TrackAndTraceModule_ProvideTrackAndTraceRepoFactory(TrackAndTraceModule module) {
    this.module = module;
  }

  @Override
  public TrackAndTraceRepo get() {
    return provideTrackAndTraceRepo(module);
  }

  public static TrackAndTraceModule_ProvideTrackAndTraceRepoFactory create(
      TrackAndTraceModule module) {
    return new TrackAndTraceModule_ProvideTrackAndTraceRepoFactory(module);
  }

  public static TrackAndTraceRepo provideTrackAndTraceRepo(TrackAndTraceModule instance) {
    // Null results raise NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackAndTraceRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
