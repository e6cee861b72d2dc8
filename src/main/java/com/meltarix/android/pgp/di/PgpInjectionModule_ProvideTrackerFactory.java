/*
 * Supplies a Tracker from a PgpInjectionModule; the component calls the static provide method for
 * each of the three dialog fragments it injects.
 */
package com.meltarix.android.pgp.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PgpInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final PgpInjectionModule module;

  public PgpInjectionModule_ProvideTrackerFactory(PgpInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static PgpInjectionModule_ProvideTrackerFactory create(PgpInjectionModule module) {
    return new PgpInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(PgpInjectionModule instance) {
    // A null tracker from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
