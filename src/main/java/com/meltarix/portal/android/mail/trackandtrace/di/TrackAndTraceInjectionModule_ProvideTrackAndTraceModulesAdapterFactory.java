/*
 * Supplies a TrackAndTraceModuleAdapter to the dependency graph by asking the wrapped
 * TrackAndTraceInjectionModule for it on each get() call, with no caching of its own; create()
 * builds the factory and the static provide method makes the null-checked call.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory implements Factory<TrackAndTraceModuleAdapter> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(
      TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public TrackAndTraceModuleAdapter get() {
    return provideTrackAndTraceModulesAdapter(module);
  }

  public static TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory create(
      TrackAndTraceInjectionModule module) {
    return new TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(module);
  }

  /**
   * Usable without a factory instance; if the module returns null, Preconditions.checkNotNull
   * throws a NullPointerException with the given message instead of passing null on.
   */
  public static TrackAndTraceModuleAdapter provideTrackAndTraceModulesAdapter(
      TrackAndTraceInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackAndTraceModulesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
