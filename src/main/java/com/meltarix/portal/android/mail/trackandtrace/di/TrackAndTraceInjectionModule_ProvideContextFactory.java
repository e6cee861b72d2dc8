/*
 * Wraps the module's provideContext as a Factory. Each get() calls the module, and the component
 * caches the result with SingleCheck before passing it to the database factory and the repo.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideContextFactory(TrackAndTraceInjectionModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TrackAndTraceInjectionModule_ProvideContextFactory create(
      TrackAndTraceInjectionModule moduleParam) {
    return new TrackAndTraceInjectionModule_ProvideContextFactory(moduleParam);
  }

  public static Context provideContext(TrackAndTraceInjectionModule instance) {
    // A null context from the module fails here with NullPointerException. Without this check, the
    // failure would surface later in database creation.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
