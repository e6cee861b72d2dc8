package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the tracker handed to the module.
 */
public final class ComposeInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideTrackerFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static ComposeInjectionModule_ProvideTrackerFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(ComposeInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
